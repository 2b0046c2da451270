/*
 * Adapts a video-list entry for playback from a video ID plus temporary STS credentials. The
 * player-facing methods build their answers from the stored ID, the inherited title and the shared
 * credentials in Constants.ALIYUN_BEAN.
 */
package com.alranor.alranor.aliyun.bean;

import com.aliyun.player.source.VidSts;
import com.alranor.alranor.aliyun.video.videolist.BaseVideoSourceModel;
import com.alranor.alranor.aliyun.video.videolist.VideoSourceType;
import com.alranor.alranor.model.VideoBean;
import com.alranor.alranor.utils.Constants;

/**
 * Video list item that is played through an STS source,
 * as indicated by {@link #getSourceType}.
 */
public class VideoListBean extends BaseVideoSourceModel {

    // 视频ID
    private String videoId;

    /**
     * Extra model data carried with the entry; nothing in this class reads it for playback.
     */
    private  VideoBean videoBean;

    @Override
    public VideoSourceType getSourceType() {
        return VideoSourceType.TYPE_STS;
    }

    /**
     * Builds a new VidSts on every call, so credential changes in Constants.ALIYUN_BEAN show up on
     * the next call. When that holder is null, only the vid and title are set.
     */
    @Override
    public VidSts getVidStsSource() {
        VidSts vidSts = new VidSts();
        if (Constants.ALIYUN_BEAN != null) {
            vidSts.setAccessKeyId(Constants.ALIYUN_BEAN.getAccessKeyId());
            vidSts.setAccessKeySecret(Constants.ALIYUN_BEAN.getAccessKeySecret());
            vidSts.setSecurityToken(Constants.ALIYUN_BEAN.getSecurityToken());
            vidSts.setRegion(Constants.ALIYUN_BEAN.getRegion());
        }
        vidSts.setVid(videoId);
        vidSts.setTitle(getTitle());
        return vidSts;
    }

    /**
     * The video ID doubles as the unique key, so it is null until setVideoId is called.
     */
    @Override
    public String getUUID() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }
}
