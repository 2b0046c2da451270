/*
 * Exposes the account requests to the view layer and hands each one to AccountModel, which
 * performs it and reports back to the view. Every method checks isAttached() first, so calls made
 * while no view is attached do nothing.
 */
package com.alranor.alranor.mvp.Account;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class AccountPresenter extends BasePresenter<AccountContract.view, AccountModel> implements AccountContract.presenter {
    @Override
    public void accountInfo() {
        if (isAttached()) {
            getModel().accountInfo();
        }
    }
    @Override
    public void accountForget(String phone, String code, String password) {
        if (isAttached()) {
            getModel().accountForget(phone, code, password);
        }
    }

    @Override
    public void accountForgetSendCode(String phone) {
        if (isAttached()) {
            getModel().accountForgetSendCode(phone);
        }
    }

    @Override
    public void accountModifyInfo(String field, String value) {
        if (isAttached()) {
            getModel().accountModifyInfo(field, value);
        }
    }
}
