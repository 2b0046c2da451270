/*
 * Supplies empty account contract callbacks, so a subclass overrides only the account results it
 * handles.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Account.AccountContract;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IChangePwdA extends BaseView implements AccountContract.view {
    public IChangePwdA(IMvpView iMvpView) {
        super(iMvpView);
    }

    @Override
    public void accountInfoSuccess(MemberBean bean) {

    }

    /**
     * A failed info request passes no data and is ignored unless overridden.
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
    public void accountForgetSuccess(String userName) {

    }
}
