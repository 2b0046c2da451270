/*
 * Runs each login request through NetManager with the current view and maps the result onto that
 * view. Password login and SMS login share the same callbacks, so the view cannot tell which route
 * produced a token or a failure.
 */
package com.alranor.alranor.mvp.Login;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.LoginResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class LoginModel extends BaseModel<LoginContract.view> implements LoginContract.presenter {
    @Override
    public void login(String account, String password) {
        NetManager.login(account, password, getMvpView(), new NetManager.OnSimpleNetListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                // response.getData() is the token string handed to the view; in onFail the message
                // is discarded.
                getMvpView().loginSuccess(response.getData());
            }

            @Override
            public void onFail(String message) {
                getMvpView().loginFail();
            }
        });
    }

    @Override
    public void loginSendCode(String phone) {
        // Sending the code has only a success callback here; onFail is not overridden, so this
        // request never calls loginFail.
        NetManager.loginSendCode(phone, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().loginSendCodeSuccess();
            }
        });
    }

    @Override
    public void smsLogin(String phone, String code) {
        NetManager.smsLogin(phone, code, getMvpView(), new NetManager.OnSimpleNetListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                getMvpView().loginSuccess(response.getData());
            }

            @Override
            public void onFail(String message) {
                getMvpView().loginFail();
            }
        });
    }
}
