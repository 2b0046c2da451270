/*
 * Shows one after-sale refund record for either the buyer or the seller of an order, and lets that
 * party act on it. The launcher puts the order id and the role into the bundle. initView reads
 * them, initData rejects a missing id, and getView asks the presenter for the refund view. The
 * success callback in getMvpView caches the returned bean, fills the shared fields and derives the
 * status and flags. setAfterSaleStatus then hides every role panel and button and reveals only
 * those for the current status and role. onClick reads the cached bean and flags to pick an
 * action, and the presenter's success callbacks either reload through getView or finish the
 * screen.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IRefundDeatilA;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.KDNBean;
import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.model.OrderRefundBean;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundPresenter;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.AfterSaleUtils;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.statusbarlibrary.StatusBarUtils;
import com.gjn.toolbarlibrary.TitleBar;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

/**
 * 退款详情
 */
@BindPresenters(OrderRefundPresenter.class)
public class RefundDeatilActivity extends BaseMActivity {
    /**
     * Bundle key for the order id. initView reads it with -1 as the fallback, and initData treats
     * -1 as an invalid launch.
     */
    public static final String ID = "ID";
    /**
     * Bundle key for the viewer's role. When it is absent, initView falls back to false, so the
     * screen acts as the seller.
     */
    public static final String ISBUYER = "ISBUYER";

    /**
     * Presenter whose requests report back through the view object built in getMvpView. It is used
     * for loading, traces, intervention checks, agree, complete and close.
     */
    @BindPresenter
    OrderRefundPresenter orderRefundPresenter;

    TitleBar tbArd;
    TextView tvCallArd;
    TextView tvLinkSellerArd;
    ConstraintLayout clStatusArd;
    TextView tvStatusArd;
    TextView tvTipArd;
    ImageView ivOrderPicArd;
    TextView tvOrderNameArd;
    TextView tvOrderNumArd;
    TextView tvOrderPriceArd;
    LinearLayout llBuyerArd;
    LinearLayout llSellerArd;
    /**
     * Shown on its own for statuses 5 and 6, after setAfterSaleStatus has hidden every other
     * panel.
     */
    ConstraintLayout clRefundSuccessArd;
    //退货退款
    LinearLayout llReturnApplyBArd;
    /**
     * Buyer's rejection panel, shown in status 1. Its reason and memo text views are filled only
     * when the bean carries a refusal record.
     */
    LinearLayout llRejectReplyBArd;
    TextView tvRejectReplyReasonBArd;
    TextView tvRejectReplyMemoBArd;
    /**
     * Hidden again on every load and made visible only by orderRefundOrderTracesSuccess when it
     * gets a non-empty traces string. The seller copy below follows the same rule.
     */
    ConstraintLayout clLogisticsProBArd;
    TextView tvLogisticsBArd;
    TextView tvLogisticsBTimeArd;
    //未收到货
    LinearLayout llRejectBArd;
    LinearLayout llRejectApplyBArd;
    //仅退款
    LinearLayout llRefundApplyBArd;
    LinearLayout llRejectApplySArd;
    //同意退货
    LinearLayout llAgreeReturnBArd;
    /**
     * Filled only when the refund has a delivery company. Otherwise it keeps whatever text it had
     * before.
     */
    TextView tvLogisticsNumberBArd;

    //退货退款
    LinearLayout llReturnApplySArd;
    LinearLayout llRejectReplySArd;
    TextView tvLogisticsNumberSArd;
    ConstraintLayout clLogisticsProSArd;
    TextView tvLogisticsSArd;
    TextView tvLogisticsSTimeArd;
    /**
     * Although it is declared among the seller views, onClick handles it as the buyer's
     * fill-logistics button, and setAfterSaleStatus shows it only to the buyer in status 3.
     */
    TextView tvBtnB4Ard;
    //仅退款
    LinearLayout llRefundApplySArd;
    //未收到货
    LinearLayout llRejectSArd;

    //共用
    TextView tvRefundTypeArd;
    TextView tvRefundReasonArd;
    TextView tvRefundPriceArd;
    TextView tvRefundAmountArd;
    TextView tvApplyTimeArd;
    TextView tvRefundNumberArd;
    TextView tvReceiverArd;
    TextView tvReceiverAddressArd;
    /**
     * B buttons belong to the buyer and S buttons to the seller, and each same-numbered pair
     * shares one onClick case. Pair 1 is intervention, pair 2 is cancel or reject, and pair 3 is
     * modify, agree, complete or send address.
     */
    TextView tvBtnB1Ard;
    TextView tvBtnB2Ard;
    TextView tvBtnB3Ard;
    TextView tvBtnS1Ard;
    TextView tvBtnS2Ard;
    TextView tvBtnS3Ard;
    TextView tvNegotiationHistoryArd;

    /**
     * Holds -1 when the bundle had no id. The seller's reject action passes this order id, while
     * the other actions use the refund's own id.
     */
    private int orderId;
    private boolean isBuyer;

    /**
     * Stays null until the first successful load. onClick returns early while it is null, and
     * setAfterSaleStatus dereferences it without checking.
     */
    private OrderRefundBean orderRefundBean;
    /**
     * Index produced by AfterSaleUtils.getStatusCodeForStr. The switch in setAfterSaleStatus
     * handles 0 to 6, and any other value leaves every panel and button hidden.
     */
    private int status;
    private boolean isReturn;//是否退货退款
    /**
     * Derived from the refund status and passed only to SendReturnAddressActivity.
     */
    private boolean isTimeOut;//是否超时
    /**
     * Decides whether the intervention buttons read "look" or "apply". In several statuses it also
     * reveals the intervention button and hides the seller's reject button.
     */
    private boolean isArbitrationComplete;//是否成功干预
    /**
     * When it is true, the seller's third button completes the refund instead of agreeing or
     * sending an address, and that check comes first in onClick.
     */
    private boolean isComplete;

    /**
     * 跳转
     *
     * @param activity
     */
    public static void refund(Activity activity, int orderId, boolean isBuyer) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID, orderId);
        bundle.putBoolean(ISBUYER, isBuyer);
        // Puts the order id and role under the ID and ISBUYER keys that initView reads back, then
        // opens this screen through ActivityUtils.showNext.
        ActivityUtils.showNext(activity, RefundDeatilActivity.class, bundle);
    }

    @Override
    protected void rxinit() {
        // Subscribes on the main thread, so onNext can touch views directly. The subscription is
        // added to the compositeDisposable inherited from the base activity.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg rxMsg) {

                // Only a message with this exact code triggers a refresh, and every other bus
                // message is ignored. A refresh reruns the whole load and rebuilds all panels.
                if (rxMsg.code == 65569) {
                    getView();
                }

            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.statusBarMode(mActivity, false, getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void initView() {
        // The fallbacks matter: a missing id becomes -1 and is caught in initData, and a missing
        // role means seller.
        orderId = mBundle.getInt(ID, -1);
        isBuyer = mBundle.getBoolean(ISBUYER, false);
        if (isBuyer) {
            tvLinkSellerArd.setText(getString(R.string.contactSeller));
        } else {
            tvLinkSellerArd.setText(getString(R.string.contactBuyer));
        }
        tvCallArd.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        // Toasts and closes before any request is sent, so the presenter is never asked about
        // order -1.
        if (orderId == -1) {
            showToast(getString(R.string.orderAbnormal));
            finish();
            return;
        }
        getView();
    }

    /**
     * Shared by first load, bus refresh, and the agree and complete callbacks. Loading is
     * dismissed in orderRefundViewSuccess.
     */
    private void getView() {
        showLoading();
        orderRefundPresenter.orderRefundView(orderId);
    }

    /**
     * 只设置售后详情
     */
    private void setAfterSaleStatus() {
        clStatusArd.setVisibility(View.GONE);
        clRefundSuccessArd.setVisibility(View.GONE);
        llBuyerArd.setVisibility(View.GONE);
        llSellerArd.setVisibility(View.GONE);
        llRejectBArd.setVisibility(View.GONE);
        llAgreeReturnBArd.setVisibility(View.GONE);
        llRefundApplyBArd.setVisibility(View.GONE);
        llRejectApplyBArd.setVisibility(View.GONE);
        llRejectReplyBArd.setVisibility(View.GONE);
        llReturnApplyBArd.setVisibility(View.GONE);

        llRejectSArd.setVisibility(View.GONE);
        llRefundApplySArd.setVisibility(View.GONE);
        llRejectApplySArd.setVisibility(View.GONE);
        llRejectReplySArd.setVisibility(View.GONE);
        llReturnApplySArd.setVisibility(View.GONE);

        tvBtnB1Ard.setVisibility(View.GONE);
        tvBtnB2Ard.setVisibility(View.GONE);
        tvBtnB3Ard.setVisibility(View.GONE);
        tvBtnB4Ard.setVisibility(View.GONE);

        tvBtnS1Ard.setVisibility(View.GONE);
        tvBtnS2Ard.setVisibility(View.GONE);
        tvBtnS3Ard.setVisibility(View.GONE);
        tvBtnS3Ard.setText(getString(R.string.agreeRefundApply));

        // Remaining time is expire minus the order's server time, both from the same response. For
        // example, expire 1000 and now 400 give 600 in the same unit, which toDayHourMinute
        // formats for the tip texts. The order must be non-null here.
        long expire, now;
        expire = orderRefundBean.getExpire();
        now = orderRefundBean.getOrder().getNow();
        long l = (expire - now);
        // Labels are set before the switch so every case inherits them. Which buttons are visible
        // is still decided per case.
        if (isArbitrationComplete) {
            tvBtnS1Ard.setText(getString(R.string.lookSystemIntervention));
            tvBtnB1Ard.setText(getString(R.string.lookSystemIntervention));
        } else {
            tvBtnS1Ard.setText(getString(R.string.applySystemIntervention));
            tvBtnB1Ard.setText(getString(R.string.applySystemIntervention));
        }

        // Each case shows the status panel for both roles, then the role container, the fitting
        // state panels and the allowed buttons. Case 5 and case 6 show only the success panel.
        switch (status) {
            case 0://1买家申请退货退款,0申请退款，卖家待处理
                clStatusArd.setVisibility(View.VISIBLE);
                // A buyer in status 0 can request intervention or cancel. The status text and tip
                // differ only between return-refund and refund-only.
                if (isBuyer) {
                    llBuyerArd.setVisibility(View.VISIBLE);
                    if (isReturn) {
                        tvStatusArd.setText(getString(R.string.applyRefundReturnsBuyer));
                        tvTipArd.setText(getString(R.string.refundReturnsTimeStr, Utils.toDayHourMinute(l)));
                        llReturnApplyBArd.setVisibility(View.VISIBLE);
                    } else {
                        tvStatusArd.setText(getString(R.string.applyRefundBuyer));
                        tvTipArd.setText(getString(R.string.refundTimeStr, Utils.toDayHourMinute(l)));
                        llRefundApplyBArd.setVisibility(View.VISIBLE);
                    }
                    tvBtnB1Ard.setVisibility(View.VISIBLE);
                    tvBtnB2Ard.setVisibility(View.VISIBLE);
                } else {
                    llSellerArd.setVisibility(View.VISIBLE);
                    if (isReturn) {
                        tvStatusArd.setText(getString(R.string.applyRefundReturnsSeller));
                        tvTipArd.setText(getString(R.string.refundReturnsTimeStr, Utils.toDayHourMinute(l)));
                        llReturnApplySArd.setVisibility(View.VISIBLE);
                        tvBtnS2Ard.setVisibility(View.VISIBLE);
                    } else {
                        tvStatusArd.setText(getString(R.string.applyRefundSeller));
                        tvTipArd.setText(getString(R.string.refundReturnsTimeStr2, Utils.toDayHourMinute(l)));
                        llRefundApplySArd.setVisibility(View.VISIBLE);
                        // For refund-only, the seller's reject button is withheld while the
                        // order's status string is pendingShipment. The intervention and agree
                        // buttons are still shown.
                        if (!orderRefundBean.getOrder().getStatus().equals("pendingShipment")) {
                            tvBtnS2Ard.setVisibility(View.VISIBLE);
                        }
                    }
                    tvBtnS1Ard.setVisibility(View.VISIBLE);

                    tvBtnS3Ard.setVisibility(View.VISIBLE);
                }
                break;
            case 1://5卖家拒绝售后，1用户申请仲裁
                clStatusArd.setVisibility(View.VISIBLE);
                // A buyer in status 1 gets intervention and modify. No tip is set, so the tip
                // keeps any earlier text.
                if (isBuyer) {
                    llBuyerArd.setVisibility(View.VISIBLE);
                    tvStatusArd.setText(getString(R.string.rejectApplyBuyer));
                    llRejectBArd.setVisibility(View.VISIBLE);
                    llRejectReplyBArd.setVisibility(View.VISIBLE);
                    tvBtnB1Ard.setVisibility(View.VISIBLE);
                    tvBtnB3Ard.setVisibility(View.VISIBLE);
                } else {
                    llSellerArd.setVisibility(View.VISIBLE);
                    tvStatusArd.setText(getString(R.string.rejectApplySeller));
                    tvTipArd.setText(getString(R.string.refundReturnsTimeStr5, Utils.toDayHourMinute(l)));
                    llRejectSArd.setVisibility(View.VISIBLE);
                    llRejectReplySArd.setVisibility(View.VISIBLE);
                    // S2 is already hidden from the reset, so only S1 changes here.
                    if (isArbitrationComplete) {
                        tvBtnS1Ard.setVisibility(View.VISIBLE);
                        tvBtnS2Ard.setVisibility(View.GONE);
                    }
                    tvBtnS3Ard.setVisibility(View.VISIBLE);
                }
                break;
            case 2://4平台干预，86：同意退款申请,退货退款：卖家给了地址，仅退款：卖家待退款，买家可以发起干预
                clStatusArd.setVisibility(View.VISIBLE);
                // The buyer's tip is set only for refund-only. For return-refund, the tip keeps
                // its previous text.
                if (isBuyer) {
                    llBuyerArd.setVisibility(View.VISIBLE);
                    if (isReturn) {
                        tvStatusArd.setText(getString(R.string.waitAddressBuyer));
                        llReturnApplyBArd.setVisibility(View.VISIBLE);
                    } else {
                        tvStatusArd.setText(getString(R.string.applyRefundBuyer));
                        tvTipArd.setText(getString(R.string.refundReturnsTimeStr2, Utils.toDayHourMinute(l)));
                        llRefundApplyBArd.setVisibility(View.VISIBLE);
                    }
                    if (isArbitrationComplete) {
                        tvBtnB1Ard.setVisibility(View.VISIBLE);
                    }
                    tvBtnB2Ard.setVisibility(View.VISIBLE);
                    tvBtnB3Ard.setVisibility(View.VISIBLE);
                } else {
                    llSellerArd.setVisibility(View.VISIBLE);
                    tvTipArd.setText(getString(R.string.refundReturnsTimeStr2, Utils.toDayHourMinute(l)));
                    if (isReturn) {
                        tvStatusArd.setText(getString(R.string.applyRefundReturnsSeller));
                        llReturnApplySArd.setVisibility(View.VISIBLE);
                    } else {
                        tvStatusArd.setText(getString(R.string.applyRefundSeller));
                        llRefundApplySArd.setVisibility(View.VISIBLE);
                    }
                    tvBtnS2Ard.setVisibility(View.VISIBLE);
                    tvBtnS3Ard.setVisibility(View.VISIBLE);
                    // Relabels S3, and onClick then routes it to the address screen when the
                    // refund is return-refund and not complete.
                    tvBtnS3Ard.setText(getString(R.string.sendAddress));

                    // Must come after S2 is made visible a few steps earlier, so that a completed
                    // intervention removes the reject button.
                    if (isArbitrationComplete) {
                        tvBtnS1Ard.setVisibility(View.VISIBLE);
                        tvBtnS2Ard.setVisibility(View.GONE);
                    }
                }
                break;
            case 3://仅退货退款,买同意退货，卖家待
                clStatusArd.setVisibility(View.VISIBLE);
                // The buyer's only new action in status 3 is filling in the return logistics with
                // B4, plus intervention once one has completed.
                if (isBuyer) {
                    llBuyerArd.setVisibility(View.VISIBLE);
                    tvStatusArd.setText(getString(R.string.agreeReturnsBuyer));
                    llAgreeReturnBArd.setVisibility(View.VISIBLE);
                    tvTipArd.setText(getString(R.string.refundReturnsTimeStr3, Utils.toDayHourMinute(l)));
                    if (isArbitrationComplete) {
                        tvBtnB1Ard.setVisibility(View.VISIBLE);
                    }
                    tvBtnB4Ard.setVisibility(View.VISIBLE);
                } else {
                    llSellerArd.setVisibility(View.VISIBLE);
                    tvStatusArd.setText(getString(R.string.rejectApplySeller));
                    tvTipArd.setText(getString(R.string.refundReturnsTimeStr5, Utils.toDayHourMinute(l)));
                    if (isArbitrationComplete) {
                        tvBtnS1Ard.setVisibility(View.VISIBLE);
                        tvBtnS2Ard.setVisibility(View.GONE);
                    }
                }
                break;
            case 4://87：商家未收到退货，则只有平台仲裁按钮
                clStatusArd.setVisibility(View.VISIBLE);
                // In status 4 the buyer's tip string takes no time argument, and intervention is
                // offered only after one has completed.
                if (isBuyer) {
                    llBuyerArd.setVisibility(View.VISIBLE);
                    tvStatusArd.setText(getString(R.string.waitReceiptBuyer));
                    tvTipArd.setText(getString(R.string.refundReturnsTimeStr4));
                    llRejectBArd.setVisibility(View.VISIBLE);
                    llRejectApplyBArd.setVisibility(View.VISIBLE);
                    if (isArbitrationComplete) {
                        tvBtnB1Ard.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The seller in status 4 always gets intervention and the S3 action, whatever
                    // the intervention state.
                    llSellerArd.setVisibility(View.VISIBLE);
                    tvStatusArd.setText(getString(R.string.agreeReturnsSeller));
                    tvTipArd.setText(getString(R.string.refundReturnsTimeStr2, Utils.toDayHourMinute(l)));
                    llRejectSArd.setVisibility(View.VISIBLE);
                    llRejectApplySArd.setVisibility(View.VISIBLE);
                    tvBtnS1Ard.setVisibility(View.VISIBLE);
                    tvBtnS3Ard.setVisibility(View.VISIBLE);
                }
                break;
            // The success panel is the only thing left visible, because the reset above hid all
            // role panels and buttons.
            case 5://88：退款成功，平台裁决退款成功,买家撤销申请
                clRefundSuccessArd.setVisibility(View.VISIBLE);
                break;
            case 6://99：退款成功，已退款
                clRefundSuccessArd.setVisibility(View.VISIBLE);
                break;
            // An unmapped status leaves only the shared order and refund details on screen.
            default:
                break;
        }
    }

    /**
     * Buyer and seller buttons share handlers, and isBuyer decides which role's action runs. Taps
     * before the detail has loaded are ignored. Only the call and contact cases check for a missing
     * order.
     */
    public void onClick(View view) {
        if (orderRefundBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_call_ard://拨打对方电话
                // The seller and purchaser are used without a null check, and only the order
                // itself is checked.
                if (orderRefundBean.getOrder() == null) {
                    return;
                }
                if (isBuyer) {
                    Utils.callPhone(mActivity, orderRefundBean.getOrder().getSeller().getMobile());
                } else {
                    Utils.callPhone(mActivity, orderRefundBean.getOrder().getPurchaser().getMobile());
                }
                break;
            case R.id.tv_linkSeller_ard://联系对方
                if (orderRefundBean.getOrder() == null) {
                    return;
                }
                if (isBuyer) {
                    ChatRoomActivity.chat(mActivity, orderRefundBean.getOrder().getSeller());
                } else {
                    ChatRoomActivity.chat(mActivity, orderRefundBean.getOrder().getPurchaser());
                }
                break;
            case R.id.tv_btnB1_ard:
            case R.id.tv_btnS1_ard://申请干预
                // When an intervention has completed or is still running, the status screen opens
                // directly. Otherwise, the presenter first checks eligibility, and
                // orderRefundCheckInterveneSuccess opens the apply screen.
                if (isArbitrationComplete || AfterSaleUtils.isIntervening(orderRefundBean.getInterveneStatus())) {//申请了平台干预，前往目前状态
                    SystemInterventionActivity.refund(mActivity, orderRefundBean.getId(), isBuyer);
                } else {//进入申请平台干预
                    showLoading();
                    orderRefundPresenter.orderRefundCheckIntervene(orderRefundBean.getId());
                }
                break;
            case R.id.tv_btnB2_ard:
            case R.id.tv_btnS2_ard://买家：撤销售后、卖家：拒绝售后
                // The buyer confirms in a dialog before the close request, and success finishes
                // this screen. The seller goes straight to the reject-reason screen with the order
                // id.
                if (isBuyer) {
                    mDialogManager.showEasyNormalDialog(getString(R.string.isCancelAfterSale), v -> {
                        showLoading();
                        orderRefundPresenter.orderRefundClose(orderRefundBean.getId());
                    });
                } else {
                    RejectReturnsReasonActivity.reject(mActivity, orderId);
                }
                break;
            case R.id.tv_btnB3_ard:
            case R.id.tv_btnS3_ard://买家：修改售后、卖家：同意售后、卖家：发送地址
                if (isBuyer) {
                    // Attaches the cached refund to the cached order bean before passing it on.
                    // The true flag is handed to RefundActivity along with it.
                    OrderBean orderBean = orderRefundBean.getOrder();
                    orderBean.setOrderRefund(orderRefundBean);
                    RefundActivity.refund(mActivity, orderBean, true);
                } else {
                    // A refund awaiting completion takes priority over the return and refund-only
                    // branches. The return skips them after the dialog is shown.
                    if (isComplete) {//完结
                        mDialogManager.showEasyNormalDialog(getString(R.string.isAgreeAfterSale), v -> {
                            showLoading();
                            orderRefundPresenter.orderRefundComplete(orderRefundBean.getId());
                        });
                        return;
                    }
                    // A return-refund seller is sent to the address screen with the timeout flag.
                    // A refund-only seller confirms and agrees in place, which reloads on success.
                    if (isReturn) {//退货退款
                        SendReturnAddressActivity.sendAddress(mActivity, orderRefundBean.getId(), isTimeOut, false);
                    } else {
                        mDialogManager.showEasyNormalDialog(getString(R.string.isAgreeRefund), v -> {
                            showLoading();
                            orderRefundPresenter.orderRefundAgreed(orderRefundBean.getId());
                        });
                    }
                }
                break;
            case R.id.tv_btnB4_ard://买家：填写物流
                // Opens the logistics form for this refund id. The button is visible only to the
                // buyer in status 3.
                FillLogisticsActivity.fillLog(mActivity, orderRefundBean.getId());
                break;
            case R.id.tv_negotiationHistory_ard://协商历史
                HistoricalNegotiationActivity.negotiation(mActivity, orderRefundBean);
                break;
            case R.id.cl_logisticsProB_ard:
            case R.id.cl_logisticsProS_ard://买家物流追踪、卖家物流追踪
                // The tracking containers are clickable only after a traces response has made them
                // visible.
                LogisticsTrackActivity.logisticsTrack(mActivity, orderRefundBean);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected BaseView getMvpView() {
        // Every callback dismisses loading except the traces one, whose request never shows it.
        return new IRefundDeatilA(this) {
            @Override
            public void orderRefundViewSuccess(OrderRefundBean orderRefundBean) {
                RefundDeatilActivity.this.dismissLoading();
                // A null bean dismisses loading but changes nothing, so the screen keeps its
                // previous contents and cached state.
                if (orderRefundBean != null) {
                    RefundDeatilActivity.this.orderRefundBean = orderRefundBean;
                    OrderBean order = orderRefundBean.getOrder();
                    GlideUtils.imageDefault(RefundDeatilActivity.this.mActivity, ivOrderPicArd, order.getCoverUrl());
                    tvOrderNameArd.setText(order.getContent());
                    // The quantity is prefixed with X, so a quantity of 2 shows as "X2".
                    tvOrderNumArd.setText("X" + RefundDeatilActivity.this.orderRefundBean.getQuantity());
                    // The refund amount fills the order price, the refund price and the refund
                    // amount alike.
                    tvOrderPriceArd.setText(Utils.doubleMoney(RefundDeatilActivity.this.orderRefundBean.getAmount()));

                    tvRefundTypeArd.setText(AfterSaleUtils.getRefundStr(orderRefundBean.getType()));
                    tvRefundReasonArd.setText(orderRefundBean.getReason());
                    tvRefundPriceArd.setText(Utils.doubleMoney(RefundDeatilActivity.this.orderRefundBean.getAmount()));
                    tvRefundAmountArd.setText(Utils.doubleMoney(RefundDeatilActivity.this.orderRefundBean.getAmount()));
                    tvApplyTimeArd.setText(StringUtils.dataFormat(orderRefundBean.getCreatedDate()));
                    tvRefundNumberArd.setText(orderRefundBean.getSn());
                    String consignee = orderRefundBean.getConsignee() + " " + orderRefundBean.getPhone();
                    tvReceiverArd.setText(getString(R.string.consigneeStr, consignee));
                    tvReceiverAddressArd.setText(orderRefundBean.getAddressMemo());

                    // These fields are derived before setAfterSaleStatus runs, because it reads
                    // every one of them.
                    status = AfterSaleUtils.getStatusCodeForStr(orderRefundBean.getStatus());
                    isReturn = orderRefundBean.isHasReceived();
                    isTimeOut = AfterSaleUtils.isTimeOut(orderRefundBean.getStatus());
                    isArbitrationComplete = AfterSaleUtils.isIntervened(orderRefundBean.getInterveneStatus());
                    isComplete = AfterSaleUtils.isSellerReceiving(orderRefundBean.getStatus());

                    // Hidden on each load so that stale tracking never shows. They reappear only
                    // if a traces response arrives afterwards.
                    clLogisticsProBArd.setVisibility(View.GONE);
                    clLogisticsProSArd.setVisibility(View.GONE);
                    //收货物流
                    if (orderRefundBean.getDeliveryCorp() != null) {
                        tvLogisticsNumberBArd.setText(getString(R.string.returnLogisticsStr, orderRefundBean.getDeliveryCorp().getName(), orderRefundBean.getLogisticSn()));
                        tvLogisticsNumberSArd.setText(getString(R.string.returnLogisticsStr, orderRefundBean.getDeliveryCorp().getName(), orderRefundBean.getLogisticSn()));
                        orderRefundPresenter.orderRefundOrderTraces(orderRefundBean.getId());
                    }

                    // The refusal texts are updated only when a refusal exists, and otherwise they
                    // keep their earlier content.
                    if (orderRefundBean.getOrderRefundRefuse() != null) {
                        tvRejectReplyReasonBArd.setText(getString(R.string.rejectReasonStr, orderRefundBean.getOrderRefundRefuse().getReason()));
                        tvRejectReplyMemoBArd.setText(getString(R.string.rejectDesStr, orderRefundBean.getOrderRefundRefuse().getMemo()));
                    }
                    setAfterSaleStatus();
                    // Notifies other screens that the order changed. It runs on every successful
                    // load, including reloads.
                    RxBusUtils.updateOrderView(getClass());
                }
            }

            @Override
            public void orderRefundOrderTracesSuccess(String orderTraces) {
                //只显示最新的一条物流数据
                if (!TextUtils.isEmpty(orderTraces)) {
                    clLogisticsProBArd.setVisibility(View.VISIBLE);
                    clLogisticsProSArd.setVisibility(View.VISIBLE);
                    KDNBean kdnBean = new Gson().fromJson(orderTraces, KDNBean.class);
                    // A failed result or an empty list shows the fallback text and hides both time
                    // views. This class has no step that shows them again.
                    if (kdnBean.isSuccess() && kdnBean.getTraces().size() > 0) {
                        KDNBean.TracesBean tracesBean = kdnBean.getTraces().get(kdnBean.getTraces().size() - 1);
                        tvLogisticsBArd.setText(tracesBean.getAcceptStation());
                        tvLogisticsBTimeArd.setText(tracesBean.getAcceptTime());
                        tvLogisticsSArd.setText(tracesBean.getAcceptStation());
                        tvLogisticsSTimeArd.setText(tracesBean.getAcceptTime());
                    } else {
                        tvLogisticsBArd.setText("无货运信息，请查实");
                        tvLogisticsBTimeArd.setVisibility(View.GONE);
                        tvLogisticsSArd.setText("无货运信息，请查实");
                        tvLogisticsSTimeArd.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void orderRefundCheckInterveneSuccess() {
                // Uses the activity's cached bean, which is set by the time any button can trigger
                // the check.
                RefundDeatilActivity.this.dismissLoading();
                //申请平台干预
                ApplySystemInterventionActivity.apply(RefundDeatilActivity.this.mActivity, orderRefundBean.getId(), orderRefundBean.getType(), isBuyer);
            }

            @Override
            public void orderRefundAgreedSuccess() {
                RefundDeatilActivity.this.dismissLoading();
                RefundDeatilActivity.this.showToast(getString(R.string.afterSaleSuccess));
                // Reloads instead of editing views, so the new status is rebuilt through
                // setAfterSaleStatus.
                RefundDeatilActivity.this.getView();
            }

            @Override
            public void orderRefundCompleteSuccess() {
                RefundDeatilActivity.this.dismissLoading();
                RefundDeatilActivity.this.showToast(getString(R.string.afterSaleSuccess));
                RefundDeatilActivity.this.getView();
            }

            @Override
            public void orderRefundCloseSuccess() {
                // Closing the refund tells other screens to refresh the order and the order list,
                // then leaves this screen instead of reloading it.
                RefundDeatilActivity.this.dismissLoading();
                RefundDeatilActivity.this.showToast(getString(R.string.revokeAfterSale));
                RxBusUtils.updateOrderView(getClass());
                RxBusUtils.updateOrderList(getClass());
                RefundDeatilActivity.this.finish();
            }
        };
    }
}
