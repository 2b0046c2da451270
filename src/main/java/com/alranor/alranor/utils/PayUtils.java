/*
 * Runs a WeChat Pay or Alipay payment picked from a bottom-sheet dialog. A pick records the chosen
 * type string. savePayData then copies the shared Constants.PAY_JSON into that channel's own field
 * and starts payment, while later picks of an already saved channel pay straight from the stored
 * JSON. Each pay method parses its JSON with Gson, returns the transaction number at once and
 * hands the SDK call to a two-thread executor. Outcomes reach payHandler as Messages: Alipay's
 * come from its worker task, and WeChat's come only through wechatSuccess or wechatFail. The
 * handler reports them to the result listener tagged with ALI_PAY or WECHAT_PAY.
 */
package com.alranor.alranor.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.bean.PayResult;
import com.alranor.alranor.net.response.AliPayResponse;
import com.alranor.alranor.net.response.WxPayResponse;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.utils.ViewUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class PayUtils {


    private static final String WECHAT = "wechat";
    private static final String ALIPAY = "alipay";
    //支付结果消息类型
    private static final int ALI_PAY = 273;
    /**
     * Handler message codes, also passed to the listener so callers can tell which channel
     * reported.
     */
    private static final int WECHAT_PAY = 546;
    private Activity mActivity;
    private OnPayResultListener onPayResultListener;
    private OnPayDialogListener onPayDialogListener;
    private IWXAPI wxApi;
    /**
     * Nulled by onDestroy; wechatPaying and aliPaying throw NullPointerException if called after
     * that.
     */
    private ExecutorService payService;
    private String wechatStr;
    private String alipayStr;
    //类型是否保存
    private boolean saveWechatData;
    /**
     * Set by savePayData and not cleared anywhere in this class, so after one save a dialog pick
     * of that channel pays at once instead of calling onGetPayInfo.
     */
    private boolean saveAlipayData;
    //选择的支付类型
    private String btnStr;

    public PayUtils(Activity activity) {
        this.mActivity = activity;
        payService = new ScheduledThreadPoolExecutor(2);
    }

    public PayUtils(Activity activity, OnPayResultListener onPayResultListener) {
        this.mActivity = activity;
        payService = new ScheduledThreadPoolExecutor(2);
        this.onPayResultListener = onPayResultListener;
    }

    public void setOnPayResultListener(OnPayResultListener onPayResultListener) {
        this.onPayResultListener = onPayResultListener;
    }

    public void setOnPayDialogListener(OnPayDialogListener onPayDialogListener) {
        this.onPayDialogListener = onPayDialogListener;
    }

    /**
     * A string containing "wechat" goes to wechatStr, else one containing "alipay" goes to
     * alipayStr, else it is ignored. A later match overwrites an earlier one, e.g. ("wechat_a",
     * "wechat_b") leaves wechatStr as "wechat_b". A null element throws NullPointerException.
     */
    public void setPayType(String... payTypes) {
        if (payTypes == null) {
            MvpLog.e("payTypes is null.");
            return;
        }

        for (String payType : payTypes) {
            if (isWechat(payType)) {
                wechatStr = payType;
            } else if (isAlipay(payType)) {
                alipayStr = payType;
            }
        }
    }

    /**
     * Returns the fragment without showing it. A WeChat or Alipay pick must happen before
     * savePayData, which reads btnStr. If setPayType supplied no matching type, btnStr is null and
     * savePayData throws NullPointerException.
     */
    public BaseDialogFragment showPaymentDialog() {
        BaseDialogFragment paymentBuilder = EasyDialogFragment.newInstance(
                R.layout.dialog_payment,
                (holder, dialogFragment) -> {

                    //各支付方式的选中标记
                    ImageView integralPay_ImageView = holder.getImageView(R.id.iv_integralPay_dp);
                    ImageView aliyunPay_ImageView = holder.getImageView(R.id.iv_aliyunPay_dp);
                    ImageView weChatPay_ImageView = holder.getImageView(R.id.iv_wechatPay_dp);

                    // With the points row gone it can't be clicked, so its listener below takes
                    // effect only if the row is made visible.
                    holder.findViewById(R.id.ll_integralPay_dp).setVisibility(View.GONE);


                    holder.setIdOnClickListener(R.id.ll_integralPay_dp, view -> {
                        unSelect(aliyunPay_ImageView);
                        unSelect(weChatPay_ImageView);
                        select(integralPay_ImageView);

                        if (onPayDialogListener != null) {
                            onPayDialogListener.onIntegral();
                        }
                    });

                    holder.setIdOnClickListener(R.id.ll_wechatPay_dp, view -> {
                        unSelect(aliyunPay_ImageView);
                        select(weChatPay_ImageView);
                        unSelect(integralPay_ImageView);
                        btnStr = wechatStr;

                        // Unsaved channels only hand btnStr to onGetPayInfo; nothing is paid until
                        // savePayData runs.
                        if (saveWechatData) {
                            wechatPaying();
                        } else {
                            if (onPayDialogListener != null) {
                                onPayDialogListener.onGetPayInfo(btnStr);
                            }
                        }

                    });

                    holder.setIdOnClickListener(R.id.ll_aliyunPay_dp, view -> {
                        select(aliyunPay_ImageView);
                        unSelect(weChatPay_ImageView);
                        unSelect(integralPay_ImageView);
                        btnStr = alipayStr;

                        if (saveAlipayData) {
                            aliPaying();
                        } else {
                            if (onPayDialogListener != null) {
                                onPayDialogListener.onGetPayInfo(btnStr);
                            }
                        }

                    });

                    holder.setIdOnClickListener(R.id.iv_close_dp, view -> {
                        if (onPayDialogListener != null) {
                            onPayDialogListener.onClose();
                        }
                    });

                    holder.setIdOnClickListener(R.id.iv_help_dp, view -> {
                        if (onPayDialogListener != null) {
                            onPayDialogListener.onHelp();
                        }
                    });
                }
        );
        // Outside taps don't dismiss it. The close icon only reports onClose, so dismissing is
        // left to the listener.
        paymentBuilder.setWidth(ViewUtils.getScreenWidth(mActivity))
                .setGravity(Gravity.BOTTOM)
                .setTransparent(true)
                .setWindowAnimations(R.style.BottomAnim)
                .setCloseOnTouchOutside(false);

        return paymentBuilder;
    }

    private void select(ImageView imageView) {
        GlideUtils.imageDefault(mActivity, imageView, R.mipmap.select_point);
    }

    private void unSelect(ImageView imageView) {
        GlideUtils.imageDefault(mActivity, imageView, R.mipmap.unselect_point);
    }

    /**
     * Substring match, so any type containing "wechat" counts; a null type throws
     * NullPointerException.
     */
    public boolean isWechat(String payType) {
        return payType.contains(WECHAT);
    }

    public boolean isAlipay(String payType) {
        return payType.contains(ALIPAY);
    }

    public String getWechatStr() {
        return wechatStr;
    }

    public String getAlipayStr() {
        return alipayStr;
    }


    /**
     * Created during construction with the Handler constructor that takes no Looper, so it binds
     * to the constructing thread's Looper, which must exist. Listener callbacks therefore run on
     * that thread even for results posted from the executor. Returning false also lets the
     * default, empty handleMessage run.
     */
    private Handler payHandler = new Handler(msg -> {
        switch (msg.what) {
            case ALI_PAY:
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only "9000" counts as success. "6001", and any other status with empty
                // resultInfo, report the alPayCancel text, while other statuses append resultInfo
                // to alPayCancel2.
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (onPayResultListener != null) {
                        onPayResultListener.onSuccess(ALI_PAY);
                    }
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    if (onPayResultListener != null) {
                        onPayResultListener.onFail(ALI_PAY, mActivity.getString(R.string.alPayCancel));
                    }
                } else if (!TextUtils.isEmpty(resultInfo)) {
                    if (onPayResultListener != null) {
                        onPayResultListener.onFail(ALI_PAY, mActivity.getString(R.string.alPayCancel2) + resultInfo);
                    }
                } else {
                    if (onPayResultListener != null) {
                        onPayResultListener.onFail(ALI_PAY, mActivity.getString(R.string.alPayCancel));
                    }
                }
                break;
            case WECHAT_PAY:
                // arg1 is 0 from wechatSuccess or the parsed code from wechatFail; a non-zero code
                // is passed on as its decimal string, e.g. -2 becomes "-2".
                int errorCode = msg.arg1;
                if (errorCode == 0) {
                    if (onPayResultListener != null) {
                        onPayResultListener.onSuccess(WECHAT_PAY);
                    }
                } else {
                    if (onPayResultListener != null) {
                        onPayResultListener.onFail(WECHAT_PAY, String.valueOf(errorCode));
                    }
                }

                break;
        }
        return false;
    });

    /**
     * Copies whatever Constants.PAY_JSON holds at this moment, so it must already contain the
     * chosen channel's response. Returns that payment's transaction number, or "" when btnStr
     * matches neither keyword, in which case nothing is saved or started.
     */
    public String savePayData() {
        String orNumber = "";
        if (isWechat(btnStr)) {//是否微信支付
            saveWechatData = true;
            Constants.WX_PAY_JSON = Constants.PAY_JSON;
            orNumber = wechatPaying();
        } else if (isAlipay(btnStr)) {//是否阿里支付
            saveAlipayData = true;
            Constants.AL_PAY_JSON = Constants.PAY_JSON;
            orNumber = aliPaying();
        }
        return orNumber;
    }

    public void wechatSuccess() {
        Message message = new Message();
        message.what = WECHAT_PAY;
        message.arg1 = 0;
        payHandler.sendMessage(message);
    }

    public void wechatFail(String error) {
        Message message = new Message();
        message.what = WECHAT_PAY;
        // A non-numeric error throws NumberFormatException here, and no message is sent.
        message.arg1 = Integer.parseInt(error);
        payHandler.sendMessage(message);
    }

    /**
     * The app id is registered and stored in Constants.WECHAT_PAY_ID before the request is queued.
     * The returned transaction number says nothing about the outcome, since sendReq runs later on
     * the executor.
     */
    public String wechatPaying() {
        Gson gson = new Gson();
        WxPayResponse wxPayResponse = gson.fromJson(Constants.WX_PAY_JSON, WxPayResponse.class);
        final WxPayResponse.DataBean data = wxPayResponse.getData();
        String orNumber = data.getPaymentTransactionSn();//订单号
        wxApi = WXAPIFactory.createWXAPI(mActivity, data.getBody().getAppid(), false);
        wxApi.registerApp(data.getBody().getAppid());

        Constants.WECHAT_PAY_ID = data.getBody().getAppid();
        payService.execute(() -> {
            PayReq payReq = new PayReq();
            payReq.appId = data.getBody().getAppid();
            payReq.partnerId = data.getBody().getPartnerid();
            payReq.prepayId = data.getBody().getPrepayid();
            payReq.nonceStr = data.getBody().getNoncestr();
            payReq.timeStamp = data.getBody().getTimestamp();
            payReq.packageValue = data.getBody().getPackageX();
            payReq.sign = data.getBody().getSign();
            wxApi.sendReq(payReq);
        });

        return orNumber;
    }

    public String aliPaying() {
        Gson gson = new Gson();
        AliPayResponse aliPayResponse = gson.fromJson(Constants.AL_PAY_JSON, AliPayResponse.class);
        final AliPayResponse.DataBean data = aliPayResponse.getData();
        String orNumber = data.getPaymentTransactionSn();//订单号

        // payV2 blocks until the Alipay flow ends, so it runs off the calling thread, and its
        // result map is posted to payHandler as ALI_PAY.
        payService.execute(() -> {
            PayTask payTask = new PayTask(mActivity);
            Map<String, String> payInfo = payTask.payV2(data.getBody(), true);
            Message message = new Message();
            message.what = ALI_PAY;
            message.obj = payInfo;
            payHandler.sendMessage(message);
        });
        return orNumber;
    }

    public void onDestroy() {
        if (payService != null) {
            // Interrupts running tasks, but messages already queued on payHandler are not removed,
            // so the result listener can still be called afterwards.
            payService.shutdownNow();
            payService = null;
        }
    }

    /**
     * info is user-facing text for Alipay and, for WeChat, the numeric error code as a string.
     */
    public interface OnPayResultListener {
        void onSuccess(int what);

        void onFail(int what, String info);
    }

    /**
     * onGetPayInfo gets the picked type string, which is null when setPayType supplied none for
     * that channel.
     */
    public interface OnPayDialogListener {
        void onHelp();

        void onIntegral();

        void onGetPayInfo(String btnStr);

        void onClose();
    }


}
