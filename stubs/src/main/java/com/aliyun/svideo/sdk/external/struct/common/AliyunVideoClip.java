// Stand-in for the Aliyun short-video SDK's AliyunVideoClip (not served by any registry): a video file span.
package com.aliyun.svideo.sdk.external.struct.common;

public class AliyunVideoClip {
    private String source;
    private long startTime, endTime;

    public String getSource() { return source; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }

    public static class Builder {
        private final AliyunVideoClip clip = new AliyunVideoClip();

        public Builder source(String source) { clip.source = source; return this; }
        public Builder startTime(long startTime) { clip.startTime = startTime; return this; }
        public Builder endTime(long endTime) { clip.endTime = endTime; return this; }
        public AliyunVideoClip build() { return clip; }
    }
}
