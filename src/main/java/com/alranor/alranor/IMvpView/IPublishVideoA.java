/*
 * Provides one abstract base covering four contract view interfaces (file, video upload, video
 * type and video) with empty callback bodies. A subclass can therefore receive file, upload, type
 * and video results in one place and override only the callbacks it needs. The IMvpView goes to
 * BaseView, and no state is held here.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.VideoBean;
import com.alranor.alranor.mvp.File.FileContract;
import com.alranor.alranor.mvp.Video.VideoContract;
import com.alranor.alranor.mvp.VideoType.VideoTypeContract;
import com.alranor.alranor.mvp.VideoUpload.VideoUploadContract;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.alranor.alranor.net.response.VideoListResponse;
import com.alranor.alranor.net.response.VideoTypeListResponse;
import com.alranor.alranor.net.response.VideoTypeViewResponse;
import com.alranor.alranor.net.response.VideoUploadAuthInfoResponse;
import com.alranor.alranor.net.response.VideoUploadInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

/**
 * Abstract with no abstract methods, so a subclass is required. If any of the four contracts gains
 * a method, each concrete subclass must implement it unless an empty override is added here.
 */
public abstract class IPublishVideoA extends BaseView
        implements FileContract.view, VideoUploadContract.view, VideoTypeContract.view, VideoContract.view {

    public IPublishVideoA(IMvpView view) {
        super(view);
    }

    @Override
    public void fileTokenSuccess(FileTokenResponse.DataBean dataBean) {

    }

    /**
     * File token and vod info failures carry no message and do nothing here, so a subclass must
     * override them to react when a step fails.
     */
    @Override
    public void fileTokenFail() {

    }

    @Override
    public void fileVodInfoSuccess(FileVodInfoResponse.DataBean dataBean) {

    }

    @Override
    public void fileVodInfoFail() {

    }

    /**
     * Receives an int progress value and ignores it, so a subclass must override this to show
     * upload progress.
     */
    @Override
    public void videoUploadSuccess(int progress) {

    }

    @Override
    public void videoUploadAuthInfoSuccess(VideoUploadAuthInfoResponse.DataBean dataBean) {

    }

    @Override
    public void videoUploadInfoSuccess(VideoUploadInfoResponse.DataBean dataBean) {

    }

    /**
     * The video types arrive as a plain List of data beans, and the separate videoTypeListFail
     * callback handles failure.
     */
    @Override
    public void videoTypeListSuccess(List<VideoTypeListResponse.DataBean> videoTypeBeans) {

    }

    @Override
    public void videoTypeListFail() {

    }

    @Override
    public void videoTypeViewSuccess(VideoTypeViewResponse.DataBean dataBean) {

    }

    @Override
    public void videoSaveSuccess() {

    }

    @Override
    public void videoDeleteSuccess() {

    }

    @Override
    public void videoViewSuccess(VideoBean videoBean) {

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
    public void videoLikeSuccess() {

    }

    @Override
    public void videoCancelLikeSuccess() {

    }

    @Override
    public void videoRecordVisitSuccess() {

    }

    @Override
    public void videoRecordShareSuccess() {

    }

    /**
     * Like the other callbacks, this does nothing unless overridden by a subclass.
     */
    @Override
    public void videoRelevanceProductSuccess() {

    }
}
