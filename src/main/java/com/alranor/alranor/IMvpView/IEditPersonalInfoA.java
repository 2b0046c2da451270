/*
 * Backs a personal-info editing screen by implementing the account, WeChat login and file view
 * contracts with empty callbacks. A subclass overrides only the results it acts on. The
 * constructor passes its IMvpView to BaseView, and no fields are kept.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Account.AccountContract;
import com.alranor.alranor.mvp.File.FileContract;
import com.alranor.alranor.mvp.WxLogin.WxLoginContract;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.alranor.alranor.net.response.WxAuthLoginResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IEditPersonalInfoA  extends BaseView implements AccountContract.view, WxLoginContract.view
        , FileContract.view {
    public IEditPersonalInfoA(IMvpView v) {
        super(v);
    }


    @Override
    public void accountModifyInfoSuccess() {

    }

    @Override
    public void accountForgetSendCodeSuccess() {

    }

    /**
     * The forgot-password result is delivered as a bare String with no parsing. What it holds is
     * left entirely to the overriding method.
     */
    @Override
    public void accountForgetSuccess(String data) {

    }

    @Override
    public void accountInfoSuccess(MemberBean data) {

    }

    /**
     * Account info failure carries no message, unlike the success path, which delivers a
     * MemberBean.
     */
    @Override
    public void accountInfoFail() {

    }

    @Override
    public void wxSendCodeSuccess() {

    }

    /**
     * Binding login success yields a String, while its failure counterpart below carries nothing.
     * A subclass should override both if it shows progress between them.
     */
    @Override
    public void wxBindingLoginSuccess(String data) {

    }

    @Override
    public void wxAuthLoginSuccess(WxAuthLoginResponse.DataBean data) {

    }

    @Override
    public void wxBindingLoginFail() {

    }

    @Override
    public void fileTokenSuccess(FileTokenResponse.DataBean data) {

    }

    @Override
    public void fileTokenFail() {

    }

    @Override
    public void fileVodInfoSuccess(FileVodInfoResponse.DataBean data) {

    }

    @Override
    public void fileVodInfoFail() {

    }

    /**
     * bindingWechatSuccess is declared by one of the three implemented interfaces. Like the
     * others, it does nothing unless overridden.
     */
    @Override
    public void bindingWechatSuccess() {

    }
}
