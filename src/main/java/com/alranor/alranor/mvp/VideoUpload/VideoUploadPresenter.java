/*
 * Checks that a view is attached before delegating each upload request to VideoUploadModel, so
 * requests from a detached screen are not passed on.
 */
package com.alranor.alranor.mvp.VideoUpload;

import com.alranor.alranor.model.VodUploadInfo;
import com.gjn.easytool.easymvp.base.BasePresenter;

public class VideoUploadPresenter extends BasePresenter<VideoUploadContract.view, VideoUploadModel>implements VideoUploadContract.presenter {


    @Override
    public void videoUpload(String type) {
        if(isAttached()){
            getModel().videoUpload(type);
        }
    }

    @Override
    public void videoUploadInfo() {
        if(isAttached()){
            getModel().videoUploadInfo();
        }
    }

    @Override
    public void videoUploadAuthInfo(VodUploadInfo vodUploadInfo) {
        if(isAttached()){
            getModel().videoUploadAuthInfo(vodUploadInfo);
        }
    }
}
