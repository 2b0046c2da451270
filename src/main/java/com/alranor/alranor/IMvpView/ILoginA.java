/*
 * Combines the login, register and WxLogin view contracts in one view. Each callback below has an
 * empty body for subclasses to override as needed.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.mvp.Login.LoginContract;
import com.alranor.alranor.mvp.Register.RegisterContract;
import com.alranor.alranor.mvp.WxLogin.WxLoginContract;
import com.alranor.alranor.net.response.WxAuthLoginResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class ILoginA extends BaseView implements LoginContract.view, RegisterContract.view, WxLoginContract.view {
    public ILoginA(IMvpView iMvpView) {
        super(iMvpView);
    }

    /**
     * loginSuccess, registerSubmitSuccess and wxBindingLoginSuccess each hand over a token string,
     * and nothing is kept here, so the override decides what to do with it.
     */
    @Override
    public void loginSuccess(String token) {

    }

    @Override
    public void loginFail() {

    }

    @Override
    public void loginSendCodeSuccess() {

    }

    @Override
    public void registerSubmitSuccess(String token) {

    }

    @Override
    public void registerSendCodeSuccess() {

    }

    @Override
    public void registerCheckMobileSuccess() {

    }

    /**
     * wxAuthLoginSuccess receives a full response DataBean rather than a bare token string, unlike
     * the other login success paths.
     */
    @Override
    public void wxAuthLoginSuccess(WxAuthLoginResponse.DataBean res) {

    }

    @Override
    public void wxBindingLoginSuccess(String token) {

    }

    /**
     * Only loginFail and wxBindingLoginFail report failure, and neither carries a reason.
     */
    @Override
    public void wxBindingLoginFail() {

    }

    @Override
    public void wxSendCodeSuccess() {

    }

    @Override
    public void bindingWechatSuccess() {

    }
}
