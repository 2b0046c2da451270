/*
 * Contract for password login, sending an SMS code and SMS login; both login routes end in
 * loginSuccess with a token string or in loginFail.
 */
package com.alranor.alranor.mvp.Login;

import com.gjn.easytool.easymvp.Interface.IMvpView;

public interface LoginContract {
    interface view extends IMvpView{
        void loginSuccess(String token);
        void loginSendCodeSuccess();
        void loginFail();
    }
    interface presenter{
        void login(String account,String password);
        void loginSendCode(String phone);
        void smsLogin(String phone,String code);
    }
}
