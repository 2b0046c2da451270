/*
 * Declares the video upload feature, which fetches upload info, requests upload authorization for
 * a VodUploadInfo, and submits a URL string. Each request is answered by a success callback on the
 * view.
 */
package com.alranor.alranor.mvp.VideoUpload;

import com.alranor.alranor.model.VodUploadInfo;
import com.alranor.alranor.net.response.VideoUploadAuthInfoResponse;
import com.alranor.alranor.net.response.VideoUploadInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

public interface VideoUploadContract {

    interface presenter {
        void videoUpload(String url);

        void videoUploadInfo();

        void videoUploadAuthInfo(VodUploadInfo vodUploadInfo);
    }

    interface view extends IMvpView {
        /**
         * The upload result arrives as an int id taken from the response data.
         */
        void videoUploadSuccess(int id);

        void videoUploadInfoSuccess(VideoUploadInfoResponse.DataBean dataBean);

        void videoUploadAuthInfoSuccess(VideoUploadAuthInfoResponse.DataBean dataBean);

    }

}
