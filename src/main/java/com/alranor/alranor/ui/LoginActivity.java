/*
 * Drives the login screen. Taps on the main layout open a password or SMS login dialog, start
 * WeChat authorization or open the agreement pages, and each dialog checks its inputs before
 * calling one of three presenters. Every request method shows a loading indicator, and the
 * matching success callback in the ILoginA view from getMvpView hides it again. Successful login,
 * registration and WeChat binding all end in toMain. A WeChat result arrives over RxBus and either
 * logs in directly or opens the binding dialog, while all dialogs share the etName, etCode and
 * etPwd fields.
 */
package com.alranor.alranor.ui;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.ILoginA;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.mvp.Login.LoginPresenter;
import com.alranor.alranor.mvp.Register.RegisterPresenter;
import com.alranor.alranor.mvp.WxLogin.WxLoginPresenter;
import com.alranor.alranor.net.response.WxAuthLoginResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.LinkWxUtils;
import com.alranor.alranor.utils.UrlTokenUtils;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;
import com.gjn.easytool.utils.ViewUtils;

import io.reactivex.disposables.Disposable;

/**
 * 登录页
 */
@BindPresenters({LoginPresenter.class, RegisterPresenter.class, WxLoginPresenter.class})
public class LoginActivity extends BaseMActivity {
  /** 倒计时 **/
  public static final int TIME = 1000;
  // Countdown length in milliseconds; with TIME as a one-second tick it gives a 59-second wait,
  // shown as 60 at the start (see startTimer).
  public static final int ALL_TIME = 59000;
  @BindPresenter
  LoginPresenter loginPresenter;
  @BindPresenter
  RegisterPresenter registerPresenter;
  @BindPresenter
  WxLoginPresenter wxLoginPresenter;
  // Each show method builds a new dialog, stores it here and shows it, replacing any earlier
  // reference.
  private BaseDialogFragment loginDialog;
  private BaseDialogFragment registeredDialog;
  private BaseDialogFragment bindDialog;
  /** 公共 **/
  private EditText etName;
  // The register and bind dialogs and bindLoginFields all reassign these inputs, so they refer to
  // whichever dialog's views were assigned last.
  private EditText etCode;
  private EditText etPwd;
  /** 密码验证登录 **/
  private ImageView ivHelp;
  private TextView tvLoginCode;
  // true selects password login and false SMS-code login; initData sets it to true, the switch
  // link flips it, and both login and checkLoginStatus branch on it.
  private boolean isPwd;
  private TextView tvChange;
  /** 享旅宝注册 **/
  private TextView tvRegCode;

  // One slot per code button; startTimer restarts a non-null timer passed to it and builds a new
  // one otherwise.
  private CountDownTimer loginTimer;
  private CountDownTimer registeredTimer;
  private CountDownTimer bindWxTimer;
  /** 绑定微信 **/
  private TextView tvWxCode;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void rxinit() {
    // Receives on the main thread, and the Disposable goes into compositeDisposable with the
    // activity's other subscriptions.
    RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {

      @Override
      public void onSubscribe(Disposable d) {
        compositeDisposable.add(d);
      }

      @Override
      public void onNext(RxMsg rxMsg) {
        /** 微信授权回调 **/
        if (rxMsg.code == 65537) {
          // The message text is passed on as the code argument of wxAuthLogin.
          wxLogin(rxMsg.msg);
        }
      }
    });
  }

  @Override
  protected void initData() {
    // The login dialog therefore first opens in password mode.
    isPwd = true;
  }

  // Shared end of every success path: it publishes the token through RxBusUtils.logIn before
  // navigating to MainActivity.
  private void toMain(String token) {
    RxBusUtils.logIn(getClass(), token);
    toNext(MainActivity.class);
  }

  /** 微信授权登录 **/
  private void wxLogin(String code) {
    showLoading();
    wxLoginPresenter.wxAuthLogin(code);
  }

  /** 微信绑定发送验证码 **/
  private void sendWxCode(String moblie) {
    showLoading();
    wxLoginPresenter.wxSendCode(moblie);
  }

  /** 微信绑定提交 **/
  private void bindWx(String moblie, String unionId, String code) {
    showLoading();
    wxLoginPresenter.wxBindingLogin(moblie, unionId, code);
  }

  /** 提交注册 **/
  private void registered(String phone, String pwd, String code) {
    showLoading();
    registerPresenter.registerSubmit(phone, pwd, code);
  }

  /** 注册的发送验证码，先检验手机号码 **/
  private void checkPhone(String phone) {
    showLoading();
    registerPresenter.registerCheckMobile(phone);
  }

  /** 密码登录或验证码登录 **/
  private void login(String moblie, String pwd) {
    showLoading();
    // The second argument is the password in password mode and the SMS code otherwise; the submit
    // handler reads the matching input using the same flag.
    if (isPwd) {
      loginPresenter.login(moblie, pwd);
    } else {
      loginPresenter.smsLogin(moblie, pwd);
    }
  }

  /** 用户协议 **/
  private void openUser() {
    openUrl(Constants.USER_URL, getString(R.string.userAgreement));
  }

  /** 隐私政策 **/
  private void openPrivacy() {
    openUrl(Constants.PRIVACY_AGREEMENT_URL, getString(R.string.privacyPolicy));
  }

  // Called by LoginActivity_ViewBinding, which installs listeners for exactly these four ids; any
  // other id falls through to the empty default.
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_login_al:
        showLoginDialog();
        break;
      case R.id.tv_wx_al:
        LinkWxUtils.linkWx();
        break;
      case R.id.tv_tip1_al:
        openUser();
        break;
      case R.id.tv_tip2_al:
        openPrivacy();
        break;
      default:
        break;
    }
  }

  @Override
  protected BaseView getMvpView() {
    // Presenters report results through this object, and each success method matches a request
    // method above that called showLoading.
    return new ILoginA(this) {

      @Override
      public void loginSuccess(String data) {
        dismissLoading();
        showToast(getString(R.string.loginSuccess));
        toMain(data);
      }

      @Override
      public void loginFail() {
        dismissLoading();
        // Hides the loading indicator and calls RxBusUtils.logOut with this class; no toast is
        // shown.
        RxBusUtils.logOut(getClass());
      }

      /** 重新发送验证码成功 **/
      @Override
      public void loginSendCodeSuccess() {
        dismissLoading();
        showToast(getString(R.string.codeSuccess));
      }

      /** 获取注册验证码，先验证手机号码 **/
      @Override
      public void registerCheckMobileSuccess() {
        // Second step of getting a registration code: loading stays up from checkPhone until
        // registerSendCodeSuccess, and the phone is re-read from etName, which
        // showRegisteredDialog pointed at its own input.
        registerPresenter.registerSendCode(etName.getText().toString().trim());
      }

      /** 获取注册验证码成功 **/
      @Override
      public void registerSendCodeSuccess() {
        dismissLoading();
        showToast(getString(R.string.codeSuccess));
      }

      /** 注册成功 **/
      @Override
      public void registerSubmitSuccess(String data) {
        dismissLoading();
        showToast(getString(R.string.registeredSuccess));
        toMain(data);
      }

      @Override
      public void wxAuthLoginSuccess(WxAuthLoginResponse.DataBean data) {
        dismissLoading();
        // An empty union id (null or "") finishes the login with the returned token; a non-empty
        // one opens the bind dialog, which later submits that id together with a phone and code.
        if (TextUtils.isEmpty(data.getUnionId())) {
          showToast(getString(R.string.loginSuccess));
          toMain(data.getToken());
        } else {
          showToast(getString(R.string.bindTip));
          showBindDialog(data.getUnionId());
        }
      }

      /** 微信绑定提交成功 **/
      @Override
      public void wxBindingLoginSuccess(String data) {
        dismissLoading();
        showToast(getString(R.string.bindSuccess));
        toMain(data);
      }

      /** 微信绑定发送验证码成功 **/
      @Override
      public void wxSendCodeSuccess() {
        dismissLoading();
        showToast(getString(R.string.codeSuccess));
      }
    };
  }

  // <editor-fold defaultstate="collapsed" desc="验证码">
  /** 验证码 **/
  private void startTimer(CountDownTimer timer, TextView tv) {
    // A non-null timer is cancelled and restarted from the full length; for null, a new
    // CountDownTimer of ALL_TIME ms ticking every TIME ms is built and started.
    if (timer != null) {
      timer.cancel();
      timer.start();
    } else {
      timer = new CountDownTimer(ALL_TIME, TIME) {
        @Override
        public void onTick(long l) {
          // Keeps the button disabled and shows the whole seconds left, e.g. 41500 ms remaining
          // gives 41500 / 1000 = 41 followed by the fixed suffix text.
          if (tv != null) {
            tv.setEnabled(false);
            tv.setText(l / TIME + "\u79d2\u540e\u91cd\u8bd5");
          }
        }

        @Override
        public void onFinish() {
          // Once time runs out, the button is enabled again and the get-code label returns.
          if (tv != null) {
            tv.setEnabled(true);
            tv.setText(getString(R.string.getCode));
          }
        }
      };
      timer.start();
      // The label is set at once instead of waiting for a tick: 59000 / 1000 + 1 = 60 is shown at
      // the start.
      tv.setEnabled(false);
      tv.setText((ALL_TIME / TIME + 1) + "\u79d2\u540e\u91cd\u8bd5");
    }
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="注册弹窗">
  /** 注册弹窗 **/
  private void showRegisteredDialog() {
    // The lambda receives the dialog's view holder and points the shared inputs at the register
    // layout, so later reads of etName, including registerCheckMobileSuccess, use this dialog.
    registeredDialog = EasyDialogFragment.newInstance(R.layout.dialog_registered, (holder, mEasyDialogFragment) -> {
      /** 初始化控件 **/
      etName = holder.findViewById(R.id.et_name_dr);
      etPwd = holder.findViewById(R.id.et_pwd_dr);
      etCode = holder.findViewById(R.id.et_code_dr);
      tvRegCode = holder.findViewById(R.id.tv_code_dr);
      /** 发送验证码 **/
      holder.setIdOnClickListener(R.id.tv_code_dr, v -> {
        String phone = etName.getText().toString().trim();
        // An empty phone stops here before any countdown; otherwise the countdown starts before
        // the phone check result returns.
        if (TextUtils.isEmpty(phone)) {
          showToast(getString(R.string.loginPhone));
          return;
        }
        /** 倒计时 **/
        startTimer(registeredTimer, tvRegCode);
        /** 核对手机号是否真的 **/
        checkPhone(phone);
      });
      /** 提交注册 **/
      holder.setIdOnClickListener(R.id.tv_btn_dr, v -> {
        String phone = etName.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          showToast(getString(R.string.loginPhone));
          return;
        }
        if (TextUtils.isEmpty(code)) {
          showToast(getString(R.string.loginCode));
          return;
        }
        // Checks run in the order phone, code, password, so only the first failing field's toast
        // appears; a trimmed password of "abc" is rejected and "abcd" passes.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 4) {
          showToast(getString(R.string.registeredPwdTip));
          return;
        }
        registered(phone, pwd, code);
      });
      /** 用户协议与隐私政策 **/
      holder.setIdOnClickListener(R.id.tv_tip1_dr, v -> {
        openUser();
      });
      holder.setIdOnClickListener(R.id.tv_tip2_dr, v -> {
        openPrivacy();
      });

    });

    // All three dialogs use the same setup: full screen width and height, no dim, a transparent
    // background and the bottom animation style.
    registeredDialog.setDimAmout(0).setTransparent(true)
        .setWindowAnimations(R.style.BottomAnim)
        .setWidth(ViewUtils.getScreenWidth(mActivity))
        .setHeight(ViewUtils.getScreenHeight(mActivity));
    showDialog(registeredDialog);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="登录">
  /** 按登录方式切换控件 **/
  private void checkLoginStatus() {
    // Must run after showLoginDialog has assigned ivHelp, tvLoginCode and tvChange. The hidden
    // input is INVISIBLE rather than GONE, so it keeps its layout space, while the shown input is
    // cleared and focused and tvChange offers the other mode.
    if (isPwd) {
      ivHelp.setVisibility(View.GONE);
      tvLoginCode.setVisibility(View.GONE);
      etPwd.setVisibility(View.VISIBLE);
      etCode.setVisibility(View.INVISIBLE);
      tvChange.setText(getString(R.string.phoneVerificationLogin));
      etPwd.setText("");
      etPwd.requestFocus();
    } else {
      ivHelp.setVisibility(View.VISIBLE);
      tvLoginCode.setVisibility(View.VISIBLE);
      etPwd.setVisibility(View.INVISIBLE);
      etCode.setVisibility(View.VISIBLE);
      tvChange.setText(getString(R.string.accountPwdLogin));
      etCode.setText("");
      etCode.requestFocus();
    }
  }

  /**
   * The register and bind dialogs point the shared fields at their own views, so each login dialog
   * action points them back first.
   */
  private void bindLoginFields(BaseDialogFragment.ViewHolder holder) {
    etName = holder.findViewById(R.id.et_name_dl);
    etPwd = holder.findViewById(R.id.et_pwd_dl);
    etCode = holder.findViewById(R.id.et_code_dl);
  }

  /** 享旅宝登录弹窗 **/
  private void showLoginDialog() {
    loginDialog = EasyDialogFragment.newInstance(R.layout.dialog_login, (holder, mEasyDialogFragment) -> {
      /** 初始化控件 **/
      bindLoginFields(holder);
      ivHelp = holder.findViewById(R.id.iv_help_dl);
      tvChange = holder.findViewById(R.id.tv_change_dl);
      tvLoginCode = holder.findViewById(R.id.tv_code_dl);
      /** 手机号赋值 **/
      etName.setText(UrlTokenUtils.getPhoen());
      etName.setSelection(etName.getText().length());
      /** 密码验证登录 **/
      checkLoginStatus();
      /** 登录提交 **/
      holder.setIdOnClickListener(R.id.tv_btn_dl, v -> {
        bindLoginFields(holder);
        String phone = etName.getText().toString().trim();
        String pwd;
        // The same local holds either the password or the code, depending on isPwd, and feeds
        // either login call.
        if (isPwd) {
          pwd = etPwd.getText().toString().trim();
        } else {
          pwd = etCode.getText().toString().trim();
        }
        if (TextUtils.isEmpty(phone)) {
          showToast(getString(R.string.loginPhone));
          return;
        }
        if (isPwd) {
          if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.loginPwd));
            return;
          }
        } else {
          // SMS mode needs at least 4 characters, so "123" shows the code toast; password mode
          // only rejects empty input.
          if (TextUtils.isEmpty(pwd) || pwd.length() < 4) {
            showToast(getString(R.string.loginCode));
            return;
          }
        }
        login(phone, pwd);
      });
      /** 注册弹窗 **/
      holder.setIdOnClickListener(R.id.tv_registered_dl, v -> {
        showRegisteredDialog();
      });
      /** 发送验证码，验证码登录 **/
      holder.setIdOnClickListener(R.id.tv_code_dl, v -> {
        bindLoginFields(holder);
        String phone = etName.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          showToast(getString(R.string.loginPhone));
          return;
        }
        /** 倒计时 **/
        startTimer(loginTimer, tvLoginCode);
        // Unlike registration there is no phone check first: the code request goes straight to
        // loginPresenter, and loginSendCodeSuccess hides the loading.
        showLoading();
        loginPresenter.loginSendCode(phone);
      });
      /** 密码验证登录的帮助 **/
      holder.setIdOnClickListener(R.id.iv_help_dl, v -> {
        showNext(HelpActivity.class);
      });
      /** 密码验证登录切换 **/
      holder.setIdOnClickListener(R.id.tv_change_dl, v -> {
        // The mode is flipped before the fields are rebound, so checkLoginStatus shows and clears
        // the input for the new mode.
        isPwd = !isPwd;
        bindLoginFields(holder);
        checkLoginStatus();
      });
      /** 用户协议与隐私政策 **/
      holder.setIdOnClickListener(R.id.tv_tip1_dl, v -> {
        openUser();
      });
      holder.setIdOnClickListener(R.id.tv_tip2_dl, v -> {
        openPrivacy();
      });
    });

    loginDialog.setDimAmout(0).setTransparent(true)
        .setWidth(ViewUtils.getScreenWidth(mActivity))
        .setHeight(ViewUtils.getScreenHeight(mActivity))
        .setWindowAnimations(R.style.BottomAnim);
    showDialog(loginDialog);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="微信绑定">
  /** 微信绑定的弹窗 **/
  private void showBindDialog(String unionId) {
    // The submit lambda captures unionId, so the bind request sends the id from the authorization
    // response that opened this dialog.
    bindDialog = EasyDialogFragment.newInstance(R.layout.dialog_bindwx, (holder, mEasyDialogFragment) -> {
      etName = holder.findViewById(R.id.et_name_db);
      etCode = holder.findViewById(R.id.et_code_db);
      tvWxCode = holder.findViewById(R.id.tv_code_db);
      /** 发送验证码 **/
      holder.setIdOnClickListener(R.id.tv_code_db, v -> {
        String phone = etName.getText().toString().trim();
        // An empty phone stops early; otherwise the countdown and the WeChat code request start
        // together.
        if (TextUtils.isEmpty(phone)) {
          showToast(getString(R.string.loginPhone));
          return;
        }
        startTimer(bindWxTimer, tvWxCode);
        sendWxCode(phone);
      });
      /** 微信绑定提交 **/
      holder.setIdOnClickListener(R.id.tv_btn_db, v -> {
        String phone = etName.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          showToast(getString(R.string.loginPhone));
          return;
        }
        // Unlike registration, the code here needs no minimum length, only a non-empty value.
        if (TextUtils.isEmpty(code)) {
          showToast(getString(R.string.loginCode));
          return;
        }
        bindWx(phone, unionId, code);
      });
    });

    bindDialog.setDimAmout(0).setWidth(ViewUtils.getScreenWidth(mActivity))
        .setHeight(ViewUtils.getScreenHeight(mActivity)).setTransparent(true)
        .setWindowAnimations(R.style.BottomAnim);
    showDialog(bindDialog);
  }
  // </editor-fold>
}
