/*
 * Runs the version check through NetManager and passes the reply's data object straight to the
 * view's appVersionCheckSuccess; only the success path is handled here, and the view is called
 * without a null check.
 */
package com.alranor.alranor.mvp.AppVersion;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.AppVersionCheckResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class AppVersionModel extends BaseModel<AppVersionContract.view> implements AppVersionContract.presenter {
    @Override
    public void appVersionCheck() {
        NetManager.appVersionCheck(getMvpView(), new NetManager.OnSimpleNetListener<AppVersionCheckResponse>(){
            @Override
            public void onSuccess(AppVersionCheckResponse response) {
                getMvpView().appVersionCheckSuccess(response.getData());
            }
        });
    }
}
