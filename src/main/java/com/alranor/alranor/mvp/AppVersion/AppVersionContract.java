/*
 * Defines the version-check exchange: the presenter starts a check with no arguments and the view
 * receives the reply's AppVersionCheckResponse.DataBean.
 */
package com.alranor.alranor.mvp.AppVersion;

import com.alranor.alranor.net.response.AppVersionCheckResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

public interface AppVersionContract {
    interface view extends IMvpView {
        /**
         * 版本检测请求成功
         * @param data
         */
        void appVersionCheckSuccess(AppVersionCheckResponse.DataBean data);
    }

    interface presenter {
        /**
         * 版本检测
         */
        void appVersionCheck();
    }
}
