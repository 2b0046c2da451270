/*
 * Supplies empty default bodies for every account view callback, so a subclass overrides only the
 * account results it needs. The IMvpView goes to BaseView unchanged.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Account.AccountContract;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IUserF extends BaseView implements AccountContract.view {
    public IUserF(IMvpView iMvpView) {
        super(iMvpView);
    }

    @Override
    public void accountInfoSuccess(MemberBean data) {

    }

    @Override
    public void accountModifyInfoSuccess() {

    }

    @Override
    public void accountForgetSuccess(String s) {

    }

    /**
     * The failure callback is a no-op too unless a subclass overrides it.
     */
    @Override
    public void accountInfoFail() {

    }

    @Override
    public void accountForgetSendCodeSuccess() {

    }

}
