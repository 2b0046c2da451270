/*
 * Combines the member-cash and WeChat-login view contracts into one abstract base whose callbacks
 * all have empty bodies. A concrete subclass overrides only the results it reacts to and silently
 * ignores the rest. The wrapped IMvpView is handed to BaseView at construction.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.CashRecordBean;
import com.alranor.alranor.mvp.MemberCash.MemberCashContract;
import com.alranor.alranor.mvp.WxLogin.WxLoginContract;
import com.alranor.alranor.net.response.MemberCashApplyForResponse;
import com.alranor.alranor.net.response.MemberCashLogsResponse;
import com.alranor.alranor.net.response.MemberCashOutInfoResponse;
import com.alranor.alranor.net.response.WxAuthLoginResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class ITakeMoneyA extends BaseView implements MemberCashContract.view, WxLoginContract.view {
    /**
     * The IMvpView goes straight to BaseView, and this class keeps no state of its own.
     */
    public ITakeMoneyA(IMvpView iMvpView) {
        super(iMvpView);
    }

    @Override
    public void memberCashLogsSuccess(MemberCashLogsResponse.DataBean dataBean) {

    }

    @Override
    public void memberCashViewSuccess(CashRecordBean data) {

    }

    @Override
    public void memberCashApplyForSuccess(MemberCashApplyForResponse.DataBean dataBean) {

    }

    @Override
    public void memberCashSendCodeSuccess() {

    }

    @Override
    public void memberCashOutInfoSuccess(MemberCashOutInfoResponse.DataBean dataBean) {

    }

    @Override
    public void wxAuthLoginSuccess(WxAuthLoginResponse.DataBean dataBean) {

    }

    @Override
    public void bindingWechatSuccess() {

    }

    @Override
    public void wxBindingLoginSuccess(String authorization) {

    }

    /**
     * This is the only failure callback here, and like the rest it ignores the event unless a
     * subclass overrides it.
     */
    @Override
    public void wxBindingLoginFail() {

    }

    @Override
    public void wxSendCodeSuccess() {

    }
}
