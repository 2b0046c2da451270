package com.alranor.alranor.mvp.Account;

import com.alranor.alranor.model.MemberBean;
import com.gjn.easytool.easymvp.Interface.IMvpView;

/**
 * Requests and callbacks for the signed-in account, password recovery by verification code, and
 * single-field profile updates.
 */
public interface AccountContract {
    /**
     * Only account info has a failure callback; the other requests report success only.
     */
    interface view extends IMvpView {
        /**
         * 账户信息请求成功
         * @param data
         */
        void accountInfoSuccess(MemberBean data);

        /**
         * 账户信息请求失败
         */
        void accountInfoFail();


        /**
         * 忘记密码请求成功
         * @param data
         */
        void accountForgetSuccess(String data);

        /**
         * 发送验证码请求成功
         */
        void accountForgetSendCodeSuccess();

        /**
         * 用户更新成功
         */
        void accountModifyInfoSuccess();
    }

    interface presenter {
        /**
         * 账户信息
         */
        void accountInfo();

        /**
         * 更新账户信息
         * @param field
         * @param value
         */
        void accountModifyInfo(String field, String value);

        /**
         * 忘记密码
         * @param phone
         * @param code
         * @param password
         */
        void accountForget(String phone, String code, String password);

        /**
         * 忘记密码发送验证码
         * @param phone
         */
        void accountForgetSendCode(String phone);
    }
}
