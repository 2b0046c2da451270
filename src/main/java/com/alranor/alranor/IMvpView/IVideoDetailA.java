/*
 * Joins the video, file and video-comment view contracts in one abstract base, with each callback
 * an empty body, so a subclass overrides only the results it handles. Because the three contracts
 * share this one object, a single subclass receives video, upload and comment results together. No
 * state is held, and the constructor passes the IMvpView to BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.VideoBean;
import com.alranor.alranor.mvp.File.FileContract;
import com.alranor.alranor.mvp.Video.VideoContract;
import com.alranor.alranor.mvp.VideoComment.VideoCommentContract;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.alranor.alranor.net.response.MessageListResponse;
import com.alranor.alranor.net.response.VideoListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IVideoDetailA extends BaseView implements VideoContract.view, FileContract.view, VideoCommentContract.view {

    public IVideoDetailA(IMvpView iMvpView) {
        super(iMvpView);
    }

    /**
     * The file callbacks are the only ones here with Fail variants, while the video and comment
     * callbacks report success only.
     */
    @Override
    public void fileTokenSuccess(FileTokenResponse.DataBean dataBean) {

    }

    @Override
    public void fileTokenFail() {

    }

    @Override
    public void fileVodInfoSuccess(FileVodInfoResponse.DataBean dataBean) {

    }

    @Override
    public void fileVodInfoFail() {

    }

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

    /**
     * This callback gets a single VideoBean, unlike the list callbacks above, which receive
     * VideoListResponse.DataBean.
     */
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
     * Comment list results arrive as MessageListResponse.DataBean.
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
