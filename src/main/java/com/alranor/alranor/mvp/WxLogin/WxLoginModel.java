/*
 * Sends each WeChat login request through NetManager with the current view and forwards the reply
 * to the matching view callback. Auth login passes on the response data, and binding login passes
 * on the login data as a token and also reports failure. Sending a code and binding WeChat pass
 * only a success signal.
 */
package com.alranor.alranor.mvp.WxLogin;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.LoginResponse;
import com.alranor.alranor.net.response.WxAuthLoginResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class WxLoginModel extends BaseModel<WxLoginContract.view> implements WxLoginContract.presenter {

    @Override
    public void wxAuthLogin(String code) {
        // The auth code is sent as given; the view gets the response's data bean, not the code.
        NetManager.wxAuthLogin(code, getMvpView(), new NetManager.OnSimpleNetListener<WxAuthLoginResponse>() {
            @Override
            public void onSuccess(WxAuthLoginResponse wxAuthLoginResponse) {
                getMvpView().wxAuthLoginSuccess(wxAuthLoginResponse.getData());
            }
        });
    }

    @Override
    public void wxBindingLogin(String phone, String authCode, String unionid) {
        NetManager.wxBindingLogin(phone, authCode, unionid, getMvpView(), new NetManager.OnSimpleNetListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                // The data of the LoginResponse goes straight to wxBindingLoginSuccess, which
                // takes a String, so here the data is the token itself.
                getMvpView().wxBindingLoginSuccess(loginResponse.getData());
            }

            @Override
            public void onFail(String errorMsg) {
                getMvpView().wxBindingLoginFail();
            }
        });
    }

    @Override
    public void wxSendCode(String phone) {
        NetManager.wxSendCode(phone, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().wxSendCodeSuccess();
            }
        });
    }

    @Override
    public void bindingWechat(String unionid) {
        NetManager.bindingWechat(unionid, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().bindingWechatSuccess();
            }
        });
    }
}
