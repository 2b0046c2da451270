/*
 * Implements only the video view contract with empty callback bodies, so a subclass overrides just
 * the video results it uses; comment and file callbacks are not part of this base. The IMvpView
 * goes straight to BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.VideoBean;
import com.alranor.alranor.mvp.Video.VideoContract;
import com.alranor.alranor.net.response.VideoListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IWorksF extends BaseView implements VideoContract.view {
    public IWorksF(IMvpView iMvpView) {
        super(iMvpView);
    }

    @Override
    public void videoListSuccess(VideoListResponse.DataBean data) {

    }

    @Override
    public void videoMyListSuccess(VideoListResponse.DataBean dataBean) {

    }

    @Override
    public void videoMemberListSuccess(VideoListResponse.DataBean data) {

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
     * This callback receives a single VideoBean, whereas the list callbacks above receive
     * VideoListResponse.DataBean. Every body here does nothing until a subclass overrides it.
     */
    @Override
    public void videoViewSuccess(VideoBean videoBean) {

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

}
