/*
 * Delegates each WeChat login step to WxLoginModel only while a view is attached. Calls made
 * otherwise are dropped, so the view gets neither a success nor a failure callback.
 */
package com.alranor.alranor.mvp.WxLogin;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class WxLoginPresenter extends BasePresenter<WxLoginContract.view, WxLoginModel> implements WxLoginContract.presenter {


    @Override
    public void wxAuthLogin(String code) {
        if (isAttached()) {
            getModel().wxAuthLogin(code);
        }
    }

    @Override
    public void wxBindingLogin(String phone, String authCode, String unionid) {
        if (isAttached()) {
            getModel().wxBindingLogin(phone, authCode, unionid);
        }
    }

    @Override
    public void wxSendCode(String phone) {
        if (isAttached()) {
            getModel().wxSendCode(phone);
        }
    }

    @Override
    public void bindingWechat(String code) {
        if (isAttached()) {
            getModel().bindingWechat(code);
        }
    }
}
