/*
 * Passes the version check on to AppVersionModel only while a view is attached; otherwise the call
 * does nothing.
 */
package com.alranor.alranor.mvp.AppVersion;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class AppVersionPresenter extends BasePresenter<AppVersionContract.view, AppVersionModel> implements AppVersionContract.presenter {
    @Override
    public void appVersionCheck() {
        if (isAttached()) {
            getModel().appVersionCheck();
        }
    }
}
