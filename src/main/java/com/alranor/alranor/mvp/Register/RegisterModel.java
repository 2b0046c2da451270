/*
 * Runs the three registration requests through NetManager and calls the matching view method when
 * each one succeeds. The order of check, send code and submit is left to the caller. Nothing here
 * enforces that order or keeps state between calls.
 */
package com.alranor.alranor.mvp.Register;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.LoginResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class RegisterModel extends BaseModel<RegisterContract.view> implements RegisterContract.presenter {

    @Override
    public void registerCheckMobile(String mobilePhone) {
        NetManager.registerCheckMobile(mobilePhone, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().registerCheckMobileSuccess();
            }
        });
    }

    @Override
    public void registerSendCode(String mobilePhone) {
        NetManager.registerSendCode(mobilePhone, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().registerSendCodeSuccess();
            }
        });
    }

    @Override
    public void registerSubmit(String mobilePhone, String password, String code) {
        // Submit is parsed as a LoginResponse. Its data, handed to the view as a String, is the
        // only value this class passes back from registration.
        NetManager.registerSubmit(mobilePhone, password, code, getMvpView(), new NetManager.OnSimpleNetListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                getMvpView().registerSubmitSuccess(response.getData());
            }
        });
    }
}
