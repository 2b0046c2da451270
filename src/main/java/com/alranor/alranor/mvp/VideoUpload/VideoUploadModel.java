/*
 * Sends the three upload requests through NetManager with the current view and, on success, passes
 * the response's data to the matching view callback. Only success is overridden, so failures go to
 * the listener's default handling. The view is fetched again when each reply arrives.
 */
package com.alranor.alranor.mvp.VideoUpload;

import com.alranor.alranor.model.VodUploadInfo;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.VideoUploadAuthInfoResponse;
import com.alranor.alranor.net.response.VideoUploadInfoResponse;
import com.alranor.alranor.net.response.VideoUploadResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class VideoUploadModel extends BaseModel<VideoUploadContract.view> implements VideoUploadContract.presenter {

    @Override
    public void videoUpload(String url) {
        NetManager.videoUpload(url, getMvpView(), new NetManager.OnSimpleNetListener<VideoUploadResponse>() {
            @Override
            public void onSuccess(VideoUploadResponse videoUploadResponse) {
                // The response's data is the int that videoUploadSuccess expects, so this reply
                // carries just an id.
                getMvpView().videoUploadSuccess(videoUploadResponse.getData());
            }
        });
    }

    @Override
    public void videoUploadInfo() {
        NetManager.videoUploadInfo(getMvpView(), new NetManager.OnSimpleNetListener<VideoUploadInfoResponse>() {
            @Override
            public void onSuccess(VideoUploadInfoResponse videoUploadInfoResponse) {
                // The info request takes no arguments, so the data bean comes back as the server
                // returns it.
                getMvpView().videoUploadInfoSuccess(videoUploadInfoResponse.getData());
            }
        });
    }

    @Override
    public void videoUploadAuthInfo(VodUploadInfo vodUploadInfo) {
        // The caller's VodUploadInfo is sent as given; the presenter, not this model, decides when
        // the auth request is made.
        NetManager.videoUploadAuthInfo(vodUploadInfo, getMvpView(), new NetManager.OnSimpleNetListener<VideoUploadAuthInfoResponse>() {
            @Override
            public void onSuccess(VideoUploadAuthInfoResponse videoUploadAuthInfoResponse) {
                getMvpView().videoUploadAuthInfoSuccess(videoUploadAuthInfoResponse.getData());
            }
        });
    }
}
