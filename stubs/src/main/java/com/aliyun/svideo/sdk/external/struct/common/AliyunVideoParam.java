// Stand-in for the Aliyun short-video SDK's AliyunVideoParam (not served by any registry): export parameters.
package com.aliyun.svideo.sdk.external.struct.common;

public class AliyunVideoParam {
    private int frameRate, gop, outputWidth, outputHeight;
    private VideoQuality videoQuality;

    public int getFrameRate() { return frameRate; }
    public int getGop() { return gop; }
    public int getOutputWidth() { return outputWidth; }
    public int getOutputHeight() { return outputHeight; }
    public VideoQuality getVideoQuality() { return videoQuality; }

    /**
     * This stub's builder sets only these five values, while the SDK's builder also takes others,
     * such as bitrate and scale mode.
     */
    public static class Builder {
        private final AliyunVideoParam param = new AliyunVideoParam();

        public Builder frameRate(int frameRate) { param.frameRate = frameRate; return this; }
        public Builder gop(int gop) { param.gop = gop; return this; }
        public Builder outputWidth(int width) { param.outputWidth = width; return this; }
        public Builder outputHeight(int height) { param.outputHeight = height; return this; }
        public Builder videoQuality(VideoQuality quality) { param.videoQuality = quality; return this; }
        public AliyunVideoParam build() { return param; }
    }
}
