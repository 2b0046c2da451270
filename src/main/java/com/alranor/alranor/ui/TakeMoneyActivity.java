/*
 * Runs the withdrawal screen. It loads the total and not-yet-withdrawable balances through
 * MemberCashPresenter and lets the user pick Alipay or WeChat in a bottom dialog. After checking
 * the entered account and amount, it requests an SMS code and opens a code dialog whose apply
 * button submits a MemberCashOutVO. Presenter results return through the ITakeMoneyA object built
 * in getMvpView. WeChat can be chosen only once bound; otherwise the app links to WeChat, the
 * authorisation code returns over RxBus, and a successful binding selects WeChat. The fields
 * selectType, account, timeNum and isCanSend carry state between the dialogs, the timer and these
 * callbacks.
 */
package com.alranor.alranor.ui;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.ITakeMoneyA;
import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.utils.ThreadUtils;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.MemberCashOutVO;
import com.alranor.alranor.mvp.MemberCash.MemberCashPresenter;
import com.alranor.alranor.mvp.WxLogin.WxLoginPresenter;
import com.alranor.alranor.net.response.MemberCashApplyForResponse;
import com.alranor.alranor.net.response.MemberCashOutInfoResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.LinkWxUtils;
import com.alranor.alranor.utils.UrlTokenUtils;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.widget.VerificationCodeView;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.easytool.utils.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@BindPresenters({MemberCashPresenter.class, WxLoginPresenter.class})
public class TakeMoneyActivity extends BaseMActivity {


    // These are the two values selectType and the VO's method take; the switches in checkSmsSelect
    // and checkChooseSelect match only these strings, so any other value leaves the views
    // unchanged.
    public static final String ALIPAY = "aliPay";
    public static final String WECHATPAY = "wechatPay";
    /**
     * 提现type
     */
    private String selectType = ALIPAY;
    /**
     * 提现的账号
     */
    private String account;
    /**
     * 选择账户类型弹窗
     */
    private BaseDialogFragment chooseCashTypeDialog;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 验证码弹窗
     */
    private BaseDialogFragment smsCodeDialog;

    // Main-screen views assigned by TakeMoneyActivity_ViewBinding; etAccountAtm is the Alipay
    // account input, and while WeChat is selected it becomes a disabled field showing
    // wxAccountStr.
    ImageView ivPayImgAtm;
    TextView tvPayNameAtm;
    EditText etAccountAtm;
    EditText etPriceAtm;
    // Selection markers inside the account-type dialog; they are assigned only when
    // showChooseCashTypeDialog builds it, and checkChooseSelect writes to them.
    ImageView ivAliPay, ivWechatPay;

    // Views of the SMS-code dialog, reassigned each time showSmsCodeDialog builds it; btnCode is
    // also written by the timer's onTick and onFinish.
    TextView tvType;
    TextView tvAccount;
    TextView tvAmount;
    VerificationCodeView vcvCode;
    TextView tvTip;
    Button btnCode;
    TextView tvNoMoneyAtm;
    // noMoney is the amount not yet withdrawable and allAmount the total, both set in
    // memberCashOutInfoSuccess; getCachMoney returns their difference.
    private double noMoney;
    private double allAmount;
    /**
     * 提现金额
     */
    private double amount;
    /***
     * 提现方式
     */
    private String method;
    /**
     * 短信验证码
     */
    private String smsCode;
    /**
     * 提现方式集合
     */
    private List<String> cashType;
    /**
     * 是否可以选择微信
     */
    private boolean isCanSelect;
    /**
     * 是否可以发送验证码
     */
    private boolean isCanSend;
    /**
     * 验证码倒计时
     */
    private int timeNum;
    // Built once in initData, started when the code dialog opens or a resend is made, and
    // cancelled by the dialog's back button, by a dialog cancel and in onDestroy.
    private CountDownTimer timer;

    @BindPresenter
    MemberCashPresenter memberCashPresenter;


    @BindPresenter
    WxLoginPresenter wxLoginPresenter;

    @Override
    protected void rxinit() {
        // Delivers messages on the main thread and adds the subscription to compositeDisposable
        // alongside the activity's other subscriptions; a message whose code is 65537 carries the
        // code that wxLogin sends for WeChat binding.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg rxMsg) {
                // 微信授权回调
                if (rxMsg.code == 65537) {
                    wxLogin(rxMsg.msg);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_money;
    }


    @Override
    protected void initView() {
        // With no member, isCanSelect stays false and phone stays null, so the WeChat row only
        // starts binding and the SMS tip has no number to show.
        if (Constants.MEMBER != null) {
            isCanSelect = Constants.MEMBER.getHasBindingWeChat();
            phone = Constants.MEMBER.getMobile();
        }
        // Prefills the Alipay account saved after the last successful application.
        account = UrlTokenUtils.getZfbId();
    }

    @Override
    protected void initData() {
        cashType = new ArrayList<>();
        cashType.add(WECHATPAY);
        cashType.add(ALIPAY);
        // Runs for 59 s, ticking about once a second; onTick counts timeNum down from the 60 set
        // in sendCode, and onFinish allows a resend again.
        timer = new CountDownTimer(59000, 1000) {
            @Override
            public void onTick(long l) {
                timeNum--;
                btnCode.setText(getString(R.string.smsCodeStr2, timeNum));
            }

            @Override
            public void onFinish() {
                isCanSend = true;
                btnCode.setText(getString(R.string.smsCodeStr3));
            }
        };
        // getView fetches the balances; it does not build a View.
        getView();
    }

    // The loading shown here is dismissed in memberCashOutInfoSuccess, which also fills the amount
    // hint and the not-withdrawable text.
    private void getView() {
        showLoading();
        memberCashPresenter.memberCashOutInfo();
    }

    // The countdown is reset and resending is blocked before the request goes out, so taps on the
    // send button are ignored until onFinish sets isCanSend again.
    private void sendCode() {
        timeNum = 60;
        isCanSend = false;
        showLoading();
        memberCashPresenter.memberCashSendCode();
    }

    // Called from the code dialog's apply button. It rereads the account and amount from the main
    // screen, so the submitted values are whatever they hold at that moment, together with the
    // smsCode last reported by the code view.
    private void applyFor() {
        if (!WECHATPAY.equals(selectType)) {
            account = Utils.getETtxt(etAccountAtm);
        }
        amount = Double.valueOf(Utils.getETtxt(etPriceAtm));
        method = selectType;
        showLoading();
        MemberCashOutVO vo = new MemberCashOutVO();
        // For WeChat the VO carries no account, only the method.
        if (!WECHATPAY.equals(method)) {
            vo.setAccount(account);
        }
        vo.setAmount(amount);
        vo.setMethod(method);
        vo.setSmsCode(smsCode);
        memberCashPresenter.memberCashApplyFor(vo);
    }

    private void wxLogin(String code) {
        showLoading();
        wxLoginPresenter.bindingWechat(code);
    }

    // Checks run before any SMS is requested: Alipay needs a non-empty account and the amount must
    // parse to a non-zero number. WeChat skips the account check because the field then only shows
    // a label.
    private void take() {
        String account = Utils.getETtxt(etAccountAtm);
        if (ALIPAY.equals(selectType) && TextUtils.isEmpty(account)) {
            showToast(getString(R.string.accountStr));
            return;
        }
        String money = Utils.getETtxt(etPriceAtm);
        double value;
        // Text that does not parse, such as "1.2.3", becomes 0 and so gets the same toast as an
        // empty field.
        try {
            value = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (TextUtils.isEmpty(money) || value == 0) {
            showToast(getString(R.string.cashTipStr));
            return;
        }
        // The code request and the dialog start together; the timer is started inside the dialog.
        sendCode();
        showSmsCodeDialog();
    }

    /**
     * 已可提现金额
     */
    public double getCachMoney() {
        // Subtracting through BigDecimal.valueOf works on the decimal forms, so a total of 0.3
        // minus 0.1 pending gives 0.2 rather than the 0.19999999999999998 that plain double
        // subtraction yields.
        return BigDecimal.valueOf(allAmount).subtract(BigDecimal.valueOf(noMoney)).doubleValue();
    }

    // Fills the code dialog's summary with either a fixed bound-WeChat label or the typed Alipay
    // account passed through StringUtils.hideRealPhoneStr.
    private void checkSmsSelect() {
        switch (selectType) {
            case WECHATPAY://微信
                tvType.setText(getString(R.string.wxAccount));
                tvAccount.setText(getString(R.string.bindedWx));
                break;
            case ALIPAY://支付宝
                tvType.setText(getString(R.string.zfbAccount));
                tvAccount.setText(StringUtils.hideRealPhoneStr(Utils.getETtxt(etAccountAtm)));
                break;
        }
    }

    // Used both by the dialog rows and by bindingWechatSuccess: it sets selectType, redraws the
    // selection through checkChooseSelect, and then closes the account-type dialog.
    private void choose(String s) {
        selectType = s;
        checkChooseSelect();
        dismissDialog(chooseCashTypeDialog);
    }

    private void checkChooseSelect() {
        switch (selectType) {
            case WECHATPAY://微信
                // Before the field is overwritten with the WeChat label, the typed Alipay account
                // is saved into account. If the field already holds that label (WeChat picked
                // twice), the save is skipped so the label does not replace the stored account.
                String temAccount = Utils.getETtxt(etAccountAtm);
                if (!TextUtils.equals(getString(R.string.wxAccountStr), temAccount)) {
                    account = temAccount;
                }
                ivAliPay.setImageResource(R.mipmap.unselect_point);
                ivWechatPay.setImageResource(R.mipmap.select_point);
                tvPayNameAtm.setText(getString(R.string.wx));
                ivPayImgAtm.setImageResource(R.mipmap.wx_pay);
                etAccountAtm.setText(getString(R.string.wxAccountStr));
                etAccountAtm.setEnabled(false);
                break;
            case ALIPAY://支付宝
                ivAliPay.setImageResource(R.mipmap.select_point);
                ivWechatPay.setImageResource(R.mipmap.unselect_point);
                tvPayNameAtm.setText(getString(R.string.zfb));
                ivPayImgAtm.setImageResource(R.mipmap.zfb_pay);
                // Restores the account saved when WeChat was picked, or the one preloaded in
                // initView.
                etAccountAtm.setText(account);
                etAccountAtm.setEnabled(true);
                break;
        }
    }

    /**
     * 显示验证码输入弹窗
     */
    private void showSmsCodeDialog() {
        // Views are looked up inside the builder, so the dialog fields are reassigned every time
        // it is shown. timer.start comes after btnCode is set because onTick writes to that
        // button.
        smsCodeDialog = EasyDialogFragment.newInstance(R.layout.dialog_sms_code, (holder, easyDialogFragment) -> {
            tvType = (TextView) holder.findViewById(R.id.tv_type_dsc);
            tvAccount = (TextView) holder.findViewById(R.id.tv_account_dsc);
            tvAmount = (TextView) holder.findViewById(R.id.tv_amount_dsc);
            vcvCode = (VerificationCodeView) holder.findViewById(R.id.vcv_dsc);
            tvTip = (TextView) holder.findViewById(R.id.tv_tip_dsc);
            btnCode = (Button) holder.findViewById(R.id.btn_sendCode_dsc);
            //check
            tvAmount.setText(Utils.doubleMoney(Double.parseDouble(Utils.getETtxt(etPriceAtm))));
            checkSmsSelect();
            tvTip.setText(getString(R.string.smsCodeStr, phone));
            btnCode.setText(getString(R.string.smsCodeStr2, timeNum));
            timer.start();
            //listener
            vcvCode.setOnResultListener(data -> {
                // smsCode keeps its last value until the code view reports a new result, and
                // applyFor sends whatever it holds.
                smsCode = data;
                Utils.showOrHide(mActivity);
            });
            holder.setIdOnClickListener(R.id.btn_sendCode_dsc, view -> {
                // isCanSend is false from sendCode until onFinish, so taps during the countdown do
                // nothing.
                if (isCanSend) {
                    sendCode();
                    btnCode.setText(getString(R.string.smsCodeStr2, timeNum));
                    timer.start();
                }
            });
            holder.setIdOnClickListener(R.id.btn_apply_dsc, view -> {
                applyFor();
            });
            holder.setIdOnClickListener(R.id.iv_back_dsc, view -> {
                timer.cancel();
                dismissDialog(smsCodeDialog);
            });

        });
        // Outside touches do not close the dialog, and its width is four fifths of the screen, for
        // example 864 px on a 1080 px screen.
        smsCodeDialog.setTransparent(true).setCloseOnTouchOutside(false).setWidth(ViewUtils.getScreenWidth(mActivity) * 4 / 5);
        // Stops the countdown when the dialog is cancelled other than through its back button.
        smsCodeDialog.addOnDialogCancelListener(fragment -> {
            timer.cancel();
        });
        showDialog(smsCodeDialog);
        // Calls Utils.showOrHide 500 ms later, giving the dialog time to appear first.
        ThreadUtils.runOnUiThread(() -> {
            Utils.showOrHide(mActivity);
        }, 500);
    }

    /**
     * 选择账户类型弹窗
     */
    private void showChooseCashTypeDialog() {
        chooseCashTypeDialog = EasyDialogFragment.newInstance(R.layout.dialog_cash_type, (holder, easyDialogFragment) -> {
            ivAliPay = holder.getImageView(R.id.iv_aliyunPay_dct);
            ivWechatPay = holder.getImageView(R.id.iv_wechatPay_dct);
            checkChooseSelect();
            holder.setIdOnClickListener(R.id.ll_wechatPay_dct, view -> {
                // Without a bound WeChat account, the row starts linking instead. The
                // authorisation code comes back through rxinit, and bindingWechatSuccess then
                // calls choose(WECHATPAY).
                if (!isCanSelect) {
                    showToast(getString(R.string.bindWxStr));
                    LinkWxUtils.linkWx();
                    return;
                }
                choose(WECHATPAY);
            });
            holder.setIdOnClickListener(R.id.ll_aliyunPay_dct, view -> {
                choose(ALIPAY);
            });
            holder.setIdOnClickListener(R.id.iv_close_dct, view -> {
                dismissDialog(chooseCashTypeDialog);
            });
            holder.setIdOnClickListener(R.id.iv_help_dct, view -> {
            });
        });
        // Full-width dialog at the bottom of the screen that outside taps do not dismiss.
        chooseCashTypeDialog.setGravity(Gravity.BOTTOM).setTransparent(true).setCloseOnTouchOutside(false).setWidth(ViewUtils.getScreenWidth(mActivity));
        showDialog(chooseCashTypeDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to the dialog button after the
        // activity is gone.
        if (timer != null)
            timer.cancel();
    }

    // Target for the five clicks wired in TakeMoneyActivity_ViewBinding, chosen by view id.
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_atm:
                finish();
                break;
            case R.id.iv_selectPay_atm:
                showChooseCashTypeDialog();
                break;
            case R.id.btn_all_atm://全部提现
                // Fills in the whole withdrawable amount; a total of 50 with 20 pending enters 30,
                // formatted by Utils.doublePrice.
                etPriceAtm.setText(Utils.doublePrice(getCachMoney()));
                break;
            case R.id.tv_why_atm://未提现金额原因
                showToast("为什么呢？");
                break;
            case R.id.btn_take_atm:
                take();
                break;
        }
    }

    @Override
    protected BaseView getMvpView() {
        // Each success handler dismisses the loading that the matching request showed.
        return new ITakeMoneyA(TakeMoneyActivity.this) {
            @Override
            public void memberCashApplyForSuccess(MemberCashApplyForResponse.DataBean data) {
                TakeMoneyActivity.this.dismissLoading();
                TakeMoneyActivity.this.dismissDialog(smsCodeDialog);
                // Stores the submitted account as the next default, announces a wallet update
                // through RxBusUtils, and opens the log screen.
                UrlTokenUtils.setZfbId(account);
                RxBusUtils.updateWakket(getClass());
                TakeMoneyActivity.this.toNext(TakeMoneyLogActivity.class);
            }

            @Override
            public void memberCashOutInfoSuccess(MemberCashOutInfoResponse.DataBean data) {
                TakeMoneyActivity.this.dismissLoading();
                // Without data, the member's amount is used with nothing pending, so the whole
                // amount counts as withdrawable.
                if (data != null) {
                    allAmount = data.getAmount();
                    noMoney = data.getNotOutAmount();
                } else {
                    allAmount = Constants.MEMBER.getAmount();
                    noMoney = 0;
                }
                etPriceAtm.setHint(TakeMoneyActivity.this.getString(R.string.takeMoneyStr, Utils.doublePrice(getCachMoney())));
                tvNoMoneyAtm.setText(TakeMoneyActivity.this.getString(R.string.noTakeMoneyStr, Utils.doublePrice(noMoney)));
            }

            @Override
            public void memberCashSendCodeSuccess() {
                TakeMoneyActivity.this.showToast(TakeMoneyActivity.this.getString(R.string.codeSuccess));
                TakeMoneyActivity.this.dismissLoading();
            }

            @Override
            public void bindingWechatSuccess() {
                TakeMoneyActivity.this.dismissLoading();
                // Choosing through choose also redraws the dialog markers and closes the
                // account-type dialog.
                choose(WECHATPAY);
            }
        };
    }


}
