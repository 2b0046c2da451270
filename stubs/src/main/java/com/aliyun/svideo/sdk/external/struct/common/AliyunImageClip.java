// Stand-in for the Aliyun short-video SDK's AliyunImageClip (not served by any registry): a still image shown for a duration.
package com.aliyun.svideo.sdk.external.struct.common;

public class AliyunImageClip {
    private String source;
    private long duration;

    public String getSource() { return source; }
    public long getDuration() { return duration; }

    public static class Builder {
        private final AliyunImageClip clip = new AliyunImageClip();

        public Builder source(String source) { clip.source = source; return this; }
        public Builder duration(long duration) { clip.duration = duration; return this; }
        public AliyunImageClip build() { return clip; }
    }
}
