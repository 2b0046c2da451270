/*
 * Carries out the account requests through NetManager and hands each result to the attached view.
 * Each method passes the current view from getMvpView() along with an anonymous
 * OnSimpleNetListener whose onSuccess forwards the response data, or just a completion signal, to
 * the matching view callback. Every callback checks that getMvpView() is not null first, so a
 * reply that comes back with no view attached is dropped. Only the account-info request overrides
 * onFail; the other three leave failure to the listener's own handling.
 */
package com.alranor.alranor.mvp.Account;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.AccountForgetResponse;
import com.alranor.alranor.net.response.AccountInfoResponse;
import com.alranor.alranor.net.response.BaseResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class AccountModel extends BaseModel<AccountContract.view> implements AccountContract.presenter {
    @Override
    public void accountInfo() {
        NetManager.accountInfo(getMvpView(), new NetManager.OnSimpleNetListener<AccountInfoResponse>() {
            @Override
            public void onSuccess(AccountInfoResponse response) {
                if (getMvpView() != null) {
                    getMvpView().accountInfoSuccess(response.getData());
                }
            }

            // Failure is reduced to accountInfoFail(); the message from NetManager is not passed
            // on to the view.
            @Override
            public void onFail(String msg) {
                if (getMvpView() != null) {
                    getMvpView().accountInfoFail();
                }
            }
        });
    }

    @Override
    public void accountForget(String phone, String code, String password) {
        // The forget-password reply's data reaches the view as a String through
        // accountForgetSuccess.
        NetManager.accountForget(phone, code, password, getMvpView(), new NetManager.OnSimpleNetListener<AccountForgetResponse>() {
            @Override
            public void onSuccess(AccountForgetResponse response) {
                if (getMvpView() != null) {
                    getMvpView().accountForgetSuccess(response.getData());
                }
            }
        });
    }

    @Override
    public void accountForgetSendCode(String phone) {
        NetManager.accountForgetSendCode(phone, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getMvpView() != null) {
                    getMvpView().accountForgetSendCodeSuccess();
                }
            }
        });
    }

    @Override
    public void accountModifyInfo(String field, String value) {
        // field and value go to NetManager unchanged, and success brings no data back to the view.
        NetManager.accountModifyInfo(field, value, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getMvpView() != null) {
                    getMvpView().accountModifyInfoSuccess();
                }
            }
        });
    }
}
