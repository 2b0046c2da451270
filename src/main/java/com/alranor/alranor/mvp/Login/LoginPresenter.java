/*
 * Forwards login, code sending and SMS login to LoginModel only while isAttached() is true. A call
 * made while detached returns at once, with no request and no loginFail callback.
 */
package com.alranor.alranor.mvp.Login;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginContract.view,LoginModel> implements LoginContract.presenter {
    @Override
    public void login(String account, String password) {
        if (isAttached())
            getModel().login(account, password);
    }

    @Override
    public void loginSendCode(String phone) {
        if (isAttached())
            getModel().loginSendCode(phone);
    }

    @Override
    public void smsLogin(String phone, String code) {
        if (isAttached())
            getModel().smsLogin(phone,code);
    }
}
