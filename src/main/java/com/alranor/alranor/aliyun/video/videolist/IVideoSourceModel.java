package com.alranor.alranor.aliyun.video.videolist;

import com.aliyun.player.source.VidSts;

/**
 * One video of AlivcVideoListView.
 */
public interface IVideoSourceModel {
    VideoSourceType getSourceType();

    /**
     * The source handed to the player for TYPE_STS items.
     */
    VidSts getVidStsSource();

    String getUUID();
}
