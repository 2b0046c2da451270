/*
 * Resets the account password using a phone number and a verification code. The screen is opened
 * through change, which puts a login flag in the bundle; initData reads that flag back and fills
 * in the stored phone number. onClick checks the inputs and asks AccountPresenter either to send a
 * code or to submit the reset. The view callbacks dismiss the loading dialog and store the
 * returned token. Depending on the flag, the screen then either signals a login and opens
 * MainActivity or simply closes.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IChangePwdA;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.mvp.Account.AccountPresenter;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.UrlTokenUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

@BindPresenters(AccountPresenter.class)
public class ChangePwdActivity extends BaseMActivity {
    /**
     * Bundle key for the boolean that decides what happens after a successful reset.
     */
    public static final String ISLOGIN = "ISLOGIN";
    @BindPresenter
    AccountPresenter accountPresenter;
    EditText etNameAcp;
    EditText etCodeAcp;
    TextView tvCodeAcp;
    EditText etPwdAcp;
    EditText etPwd2Acp;
    TextView tvBtnAcp;
    TitleBar tbAcp;
    private boolean isLogin;

    /**
     * With isLogin true, a successful reset also publishes a login event and opens MainActivity;
     * with false, the screen just finishes.
     */
    public static void change(Activity activity, boolean isLogin) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ISLOGIN, isLogin);
        ActivityUtils.showNext(activity, ChangePwdActivity.class, bundle);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // If the key is missing, the flag defaults to false and the screen only finishes after
        // success.
        isLogin = mBundle.getBoolean(ISLOGIN, false);
        etNameAcp.setText(UrlTokenUtils.getPhoen());
    }

    /**
     * Handles both text buttons; the switch on the view id picks between sending a code and
     * submitting the reset.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code_acp:
                // Only the phone number is needed to request a code, and spaces are trimmed first.
                String userName = etNameAcp.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    showToast(getString(R.string.loginPhone));
                    return;
                }
                showLoading();
                accountPresenter.accountForgetSendCode(userName);
                break;
            case R.id.tv_btn_acp:
                String phone = etNameAcp.getText().toString().trim();
                String code = etCodeAcp.getText().toString().trim();
                String password = etPwdAcp.getText().toString().trim();
                String password2 = etPwd2Acp.getText().toString().trim();
                // The checks run in order, and only the first one that fails shows its toast.
                // Example: phone "13800000000" with an empty code stops at the code check.
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.loginPhone));
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    showToast(getString(R.string.loginCode));
                    return;
                } else if (TextUtils.isEmpty(password) || password.length() < 4) {
                    showToast(getString(R.string.registeredPwdTip));
                    return;
                } else if (!password2.equals(password)) {
                    showToast(getString(R.string.registeredPwdSame));
                    return;
                }
                showLoading();
                // The presenter takes the arguments in the order phone, password, code, which
                // differs from the order of the fields on screen.
                accountPresenter.accountForget(phone, password, code);
                break;
        }
    }

    @Override
    protected BaseView getMvpView() {
        return new IChangePwdA(this) {

            @Override
            public void accountForgetSuccess(String token) {
                ChangePwdActivity.this.dismissLoading();
                ChangePwdActivity.this.showToast(ChangePwdActivity.this.getString(R.string.changePwdSuccess));
                // The token is saved before the branch so that both outcomes leave the new token
                // stored.
                UrlTokenUtils.saveToken(token);
                if (isLogin) {
                    // Here this.getClass() is the anonymous IChangePwdA subclass, not the
                    // activity, so that is the class passed to the bus.
                    RxBusUtils.logIn(this.getClass(), token);
                    ChangePwdActivity.this.toNext(MainActivity.class);
                } else {
                    ChangePwdActivity.this.finish();
                }
            }

            @Override
            public void accountForgetSendCodeSuccess() {
                ChangePwdActivity.this.dismissLoading();
                ChangePwdActivity.this.showToast(ChangePwdActivity.this.getString(R.string.codeSuccess));
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }
}
