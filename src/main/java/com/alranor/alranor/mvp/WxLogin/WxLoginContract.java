/*
 * Declares the WeChat login flow: exchanging an auth code, logging in by binding a phone number
 * with a verification code and unionid, sending that code, and binding WeChat.
 */
package com.alranor.alranor.mvp.WxLogin;

import com.alranor.alranor.net.response.WxAuthLoginResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

public interface WxLoginContract {

    interface presenter {
        void wxAuthLogin(String code);

        void wxBindingLogin(String phone, String authCode, String unionid);

        void wxSendCode(String phone);

        void bindingWechat(String code);

    }

    interface view extends IMvpView {
        void wxAuthLoginSuccess(WxAuthLoginResponse.DataBean dataBean);

        /**
         * A successful binding login yields a token string.
         */
        void wxBindingLoginSuccess(String token);

        /**
         * Binding login is the only request in this contract with a failure callback.
         */
        void wxBindingLoginFail();

        void wxSendCodeSuccess();

        void bindingWechatSuccess();

    }

}
