/*
 * Declares the registration contract: check a mobile number, send a code to it, then submit
 * number, password and code. The view has one callback for each success.
 */
package com.alranor.alranor.mvp.Register;

import com.gjn.easytool.easymvp.Interface.IMvpView;

public interface RegisterContract {

    interface view extends IMvpView {
        void registerCheckMobileSuccess();

        void registerSendCodeSuccess();

        void registerSubmitSuccess(String data);
    }

    interface presenter {
        void registerCheckMobile(String mobile);

        void registerSendCode(String mobile);

        void registerSubmit(String mobile, String password, String code);
    }
}
