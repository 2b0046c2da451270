/*
 * Presenter for registration that passes mobile, password and code to RegisterModel unchanged
 * whenever isAttached() is true. Otherwise it drops the request without any callback.
 */
package com.alranor.alranor.mvp.Register;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterContract.view, RegisterModel> implements RegisterContract.presenter {

    @Override
    public void registerCheckMobile(String mobile) {
        if (isAttached()) {
            getModel().registerCheckMobile(mobile);
        }
    }

    @Override
    public void registerSendCode(String mobile) {
        if (isAttached()) {
            getModel().registerSendCode(mobile);
        }
    }

    @Override
    public void registerSubmit(String mobile, String password, String code) {
        // The password is forwarded as given, with no trimming or checks on this side.
        if (isAttached()) {
            getModel().registerSubmit(mobile, password, code);
        }
    }
}
