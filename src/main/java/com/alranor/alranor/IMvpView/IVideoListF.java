/*
 * Combines the video and video-comment view contracts into one abstract base whose callbacks all
 * have empty bodies, so a subclass overrides only the results it needs. Unlike IVideoDetailA, it
 * takes no file callbacks. The constructor forwards the IMvpView to BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.VideoBean;
import com.alranor.alranor.mvp.Video.VideoContract;
import com.alranor.alranor.mvp.VideoComment.VideoCommentContract;
import com.alranor.alranor.net.response.MessageListResponse;
import com.alranor.alranor.net.response.VideoListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IVideoListF extends BaseView implements VideoContract.view, VideoCommentContract.view {

    public IVideoListF(IMvpView iMvpView) {
        super(iMvpView);
    }

    /**
     * The three list callbacks share the VideoListResponse.DataBean type, so an override must tell
     * them apart by which method is called, not by the argument.
     */
    @Override
    public void videoListSuccess(VideoListResponse.DataBean dataBean) {

    }

    @Override
    public void videoMyListSuccess(VideoListResponse.DataBean dataBean) {

    }

    @Override
    public void videoMemberListSuccess(VideoListResponse.DataBean dataBean) {

    }

    @Override
    public void videoDeleteSuccess() {

    }


    @Override
    public void videoSaveSuccess() {

    }

    @Override
    public void videoRecordVisitSuccess() {

    }

    @Override
    public void videoRecordShareSuccess() {

    }

    @Override
    public void videoViewSuccess(VideoBean data) {

    }

    @Override
    public void videoRelevanceProductSuccess() {

    }

    @Override
    public void videoLikeSuccess() {

    }

    @Override
    public void videoCancelLikeSuccess() {

    }

    /**
     * Comment callbacks are ignored by default too.
     */
    @Override
    public void videoCommentListSuccess(MessageListResponse.DataBean dataBean) {

    }

    @Override
    public void videoCommentAddSuccess() {

    }

    @Override
    public void videoCommentDeleteSuccess() {

    }
}
