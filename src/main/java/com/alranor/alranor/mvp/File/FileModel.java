/*
 * Fetches a file token or VOD info through NetManager and routes the outcome to the view. Success
 * passes response.getData(), and onFail calls the matching fail callback without passing on the
 * message string.
 */
package com.alranor.alranor.mvp.File;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class FileModel extends BaseModel<FileContract.view> implements FileContract.presenter {

    @Override
    public void fileToken(int type) {
        NetManager.fileToken(type, getMvpView(), new NetManager.OnSimpleNetListener<FileTokenResponse>() {
            @Override
            public void onSuccess(FileTokenResponse response) {
                // The token success callback is skipped when getMvpView() returns null at the time
                // the response arrives.
                if (getMvpView() != null)
                    getMvpView().fileTokenSuccess(response.getData());
            }

            @Override
            public void onFail(String message) {
                getMvpView().fileTokenFail();
            }
        });
    }

    @Override
    public void fileVodInfo() {
        // This request takes no arguments of its own; only the view and the listener are passed.
        NetManager.fileVodInfo(getMvpView(), new NetManager.OnSimpleNetListener<FileVodInfoResponse>() {
            @Override
            public void onSuccess(FileVodInfoResponse response) {
                getMvpView().fileVodInfoSuccess(response.getData());
            }

            @Override
            public void onFail(String message) {
                getMvpView().fileVodInfoFail();
            }
        });
    }
}
