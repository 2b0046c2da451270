/*
 * Gives an abstract account view in which each AccountContract.view callback is empty, so a
 * subclass overrides only the account results it needs. The constructor hands the IMvpView to
 * BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Account.AccountContract;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IMyWalletA extends BaseView implements AccountContract.view {

    public IMyWalletA(IMvpView view) {
        super(view);
    }

    @Override
    public void accountInfoSuccess(MemberBean memberBean) {

    }

    /**
     * Carries no message and does nothing here, so a subclass must override this to react to a
     * failed account fetch.
     */
    @Override
    public void accountInfoFail() {

    }

    @Override
    public void accountModifyInfoSuccess() {

    }

    @Override
    public void accountForgetSendCodeSuccess() {

    }

    @Override
    public void accountForgetSuccess(String token) {

    }
}
