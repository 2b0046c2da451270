/*
 * Shows one order to either its buyer or its seller and lets the seller change the price and
 * freight. The static orderDetail launchers put the order id, the buyer flag and the modify flag
 * in a Bundle; initData reads them back and calls getView, which asks OrderPresenter.orderView for
 * the order. The anonymous IOrderDetailsA view returned by getMvpView receives the result in
 * orderViewSuccess. That method stores it in orderBean and sets the panels by status, starting a
 * countdown for unpaid orders. orderBean is then read by the click handlers, the refund routing
 * and the modify dialog, whose orderModify call reloads through orderModifySuccess; an RxBus
 * message with code 65570 also triggers a reload.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IOrderDetailsA;
import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.utils.ThreadUtils;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.mvp.Order.OrderPresenter;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.OrderStatusUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.easytool.utils.ViewUtils;
import com.gjn.toolbarlibrary.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.disposables.Disposable;

/**
 * 订单详情
 */
@BindPresenters(OrderPresenter.class)
public class OrderDetailsActivity extends BaseMActivity {

    /**
     * Bundle keys shared by orderDetail when launching and initData when reading the extras back.
     */
    public static final String ORDER_ID = "ORDER_ID";
    public static final String ORDER_USER = "ORDER_USER";
    public static final String IS_MODIFY = "IS_MODIFY";
    //最小价格
    public static final double MIN_PRICE = 0.01;

    /**
     * Views injected by ButterKnife from activity_order_details; initView hides most of them and
     * orderViewSuccess reveals them by order status and role.
     */
    @BindView(R.id.tb_aod)
    TitleBar tbAod;
    @BindView(R.id.tv_time_aod)
    TextView tvTimeAod;
    @BindView(R.id.tv_modify_aod)
    TextView tvModifyAod;
    @BindView(R.id.tv_name_aod)
    TextView tvNameAod;
    @BindView(R.id.tv_address_aod)
    TextView tvAddressAod;
    @BindView(R.id.iv_img_aod)
    ImageView ivImgAod;
    @BindView(R.id.tv_Goodstitle_aod)
    TextView tvTitleAod;
    @BindView(R.id.tv_num_aod)
    TextView tvNumAod;
    @BindView(R.id.tv_goodsPrice_aod)
    TextView tvGoodsPriceAod;
    @BindView(R.id.tv_coupon_aod)
    TextView tvCouponAod;
    @BindView(R.id.tv_Fare_aod)
    TextView tvFareAod;
    @BindView(R.id.tv_otherPrice_aod)
    TextView tvOtherPriceAod;
    @BindView(R.id.tv_paymented_aod)
    TextView tvPaymentedAod;
    @BindView(R.id.tv_sellerNickname_aod)
    TextView tvSellerNicknameAod;
    @BindView(R.id.tv_orderId_aod)
    TextView tvOrderIdAod;
    @BindView(R.id.tv_orderType_aod)
    TextView tvOrderTypeAod;
    @BindView(R.id.tv_createTime_aod)
    TextView tvCreateTimeAod;
    @BindView(R.id.tv_paymentTime_aod)
    TextView tvPaymentTimeAod;
    @BindView(R.id.tv_contactBuyer_aod)
    TextView tvContactBuyerAod;
    @BindView(R.id.ll_paid_aod)
    ConstraintLayout llPaidAod;
    @BindView(R.id.iv_buyerPayment_aod)
    ImageView ivBuyerPaymentAod;
    @BindView(R.id.iv_merchantDelivery_aod)
    ImageView ivMerchantDeliveryAod;
    @BindView(R.id.iv_confirmReceipt_aod)
    ImageView ivConfirmReceiptAod;
    @BindView(R.id.ll_transactionSnapshot_aod)
    LinearLayout llTransactionSnapshotAod;
    @BindView(R.id.ll_unPaid_aod)
    ConstraintLayout llUnPaidAod;
    @BindView(R.id.tv_expire_aod)
    TextView tvExpireAod;
    @BindView(R.id.iv_icon_aod)
    ImageView ivIconAod;
    @BindView(R.id.ll_btn_aod)
    LinearLayout llBtnAod;
    @BindView(R.id.tv_refund_aod)
    TextView tvRefundAod;
    @BindView(R.id.ll_paymentTime_aod)
    LinearLayout llPaymentTimeAod;
    @BindView(R.id.ll_OrderType_aod)
    LinearLayout llOrderTypeAod;
    @BindView(R.id.ll_Fare_aod)
    LinearLayout llFareAod;
    @BindView(R.id.ll_coupon_aod)
    LinearLayout llCouponAod;
    @BindView(R.id.tv_copy_aod)
    TextView tvCopyAod;
    ImageView ivSubmitOrderAod;
    TextView tvPaytxtAod;

    /**
     * Built in showModifiedAmountDialog; the two EditTexts are assigned only when the dialog
     * layout is bound, so modify must run from the dialog's own button.
     */
    private BaseDialogFragment modifiedAmountDialog;
    private EditText etNewPrice;
    private EditText etNewFreight;
    @BindPresenter
    OrderPresenter orderPresenter;
    /**
     * Order id from the extras; -1 marks a missing id and makes initData finish the screen.
     */
    private int id;
    private boolean isBuyer;
    /**
     * While true, every successful load reopens the modify dialog; orderModifySuccess clears it.
     */
    private boolean isModify;
    /**
     * Latest order from orderViewSuccess, stays null until the first non-null result arrives.
     */
    private OrderBean orderBean;
    /**
     * Countdown for unpaid orders, replaced on each reload and cancelled in onDestroy.
     */
    private CountDownTimer timer;

    /**
     * 跳转订单详情
     */
    public static void orderDetail(Activity activity, int orderId, boolean isBuyer) {
        // Delegates with isModify false, so the screen opens without the price dialog.
        orderDetail(activity, orderId, isBuyer, false);
    }

    /**
     * 跳转订单详情
     */
    public static void orderDetail(Activity activity, int orderId, boolean isBuyer, boolean isModify) {
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_ID, orderId);
        bundle.putBoolean(ORDER_USER, isBuyer);
        bundle.putBoolean(IS_MODIFY, isModify);
        // Starts this activity with the three extras read later in initData.
        ActivityUtils.showNext(activity, OrderDetailsActivity.class, bundle);
    }

    @Override
    protected void rxinit() {
        // Messages are delivered on the main thread, so the handler may touch views directly.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is held in compositeDisposable alongside the activity's other
                // disposables.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg rxMsg) {
                //订单更新
                if (rxMsg.code == 65570) {
                    // Reloads this order and tells the order list to refresh, passing this class
                    // as the sender.
                    getView();
                    RxBusUtils.updateOrderList(getClass());
                }
            }
        });
    }

    @Override
    protected void initView() {
        //默认进来所有修改都是隐藏的

        tvModifyAod.setVisibility(View.GONE);
        tvContactBuyerAod.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the refund button's space in the layout while hidden.
        tvRefundAod.setVisibility(View.INVISIBLE);

        // Both the paid and unpaid panels start hidden; orderViewSuccess picks the one to show.
        llPaidAod.setVisibility(View.GONE);

        llUnPaidAod.setVisibility(View.GONE);
        tvExpireAod.setVisibility(View.GONE);
        ivIconAod.setVisibility(View.GONE);
        llBtnAod.setVisibility(View.GONE);

        tvNumAod.setVisibility(View.GONE);
        tvGoodsPriceAod.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // A missing ORDER_ID extra yields -1, caught just below.
        id = mBundle.getInt(ORDER_ID, -1);
        isBuyer = mBundle.getBoolean(ORDER_USER, false);
        isModify = mBundle.getBoolean(IS_MODIFY, false);

        if (id == -1) {
            showToast(getString(R.string.orderAbnormal));
            finish();
            return;
        }

        // Buyers see the quantity line and sellers see the unit price line; the other one keeps
        // the GONE state from initView.
        if (isBuyer) {
            //买方看的
            tvNumAod.setVisibility(View.VISIBLE);

        } else {
            //看卖房看的
            tvGoodsPriceAod.setVisibility(View.VISIBLE);
        }

        getView();
    }

    /**
     * Shows the loading indicator; it is dismissed in orderViewSuccess.
     */
    private void getView() {
        showLoading();
        orderPresenter.orderView(id);
    }

    private void showModifiedAmountDialog() {
        // The callback runs when the dialog layout is bound and wires the EditTexts and both
        // buttons.
        modifiedAmountDialog = EasyDialogFragment.newInstance(R.layout.dialog_modified_amount,
                (holder, fragment) -> {
                    etNewPrice = holder.findViewById(R.id.et_price_dma);
                    etNewFreight = holder.findViewById(R.id.et_feight_dma);

                    // Prefills the current price and freight from orderBean, so orderBean must
                    // already be loaded.
                    etNewPrice.setText(Utils.doublePrice(orderBean.getPrice()));
                    etNewFreight.setText(Utils.doublePrice(orderBean.getFreight()));

                    //弹到光标最后
                    Selection.setSelection(etNewPrice.getText(), etNewPrice.getText().length());

                    // Both fields get the shared price watcher from Utils.
                    Utils.setPriceWatcher(etNewPrice);
                    Utils.setPriceWatcher(etNewFreight);

                    holder.setIdOnClickListener(R.id.tv_modif_dma, view -> {
                        modify();
                    });
                    holder.setIdOnClickListener(R.id.tv_cancel_dma, view -> dismissDialog(modifiedAmountDialog));

                });
        // Width is nine tenths of the screen, e.g. 1080 px wide gives 1080 * 9 / 10 = 972 px;
        // integer division drops any fraction.
        modifiedAmountDialog.setTransparent(true)
                .setCloseOnTouchOutside(false)
                .setWidth(ViewUtils.getScreenWidth(mActivity) * 9 / 10);

        showDialog(modifiedAmountDialog);
        // Runs Utils.showOrHide on the UI thread 200 ms after showDialog instead of immediately.
        ThreadUtils.runOnUiThread(() -> Utils.showOrHide(mActivity), 200);
    }

    private void modify() {
        // The price is required; an empty field stops with a toast and no request.
        String amount = Utils.getETtxt(etNewPrice);
        if (TextUtils.isEmpty(amount)) {
            showToast(getString(R.string.modifyAmountNull));
            return;
        }
        double p = Double.valueOf(amount);
        // Rejects prices under 0.01, e.g. "0.001" shows the toast with 0.01 appended and sends
        // nothing.
        if (p < MIN_PRICE) {
            showToast(getString(R.string.modifyAmountBelow) + MIN_PRICE);
            return;
        }

        String freight = Utils.getETtxt(etNewFreight);
        double f;
        //为空说明卖家没填运费
        if (TextUtils.isEmpty(freight)) {
            f = 0;
        } else {
            f = Double.valueOf(freight);
        }
        showLoading();
        // Arguments go as id, freight, price: price "12.5" with empty freight sends
        // orderModify(id, 0.0, 12.5); the reply arrives in orderModifySuccess.
        orderPresenter.orderModify(orderBean.getId(), f, p);
    }

    /**
     * 退款
     */
    private void refund() {
        // An order already refunding or refunded opens its existing refund record; any other order
        // starts a new refund request.
        if (OrderStatusUtils.isRefunding(orderBean.getRefundStatus())
                || OrderStatusUtils.isRefunded(orderBean.getRefundStatus())) {
            // Without a refund record there is nothing to open, so the tap is ignored.
            if (orderBean.getOrderRefund() == null) {
                return;
            }
            //按介入状态进入对应的退款页面
            switch (orderBean.getOrderRefund().getInterveneStatus()) {
                // "intervening" opens the intervention screen, the two other known statuses open
                // the refund detail screen, and any other value does nothing.
                case "intervening":
                    SystemInterventionActivity.refund(mActivity, orderBean.getOrderRefund().getId(), isBuyer);
                    break;
                case "intervened":
                case "notIntervene":
                    RefundDeatilActivity.refund(mActivity, orderBean.getOrderRefund().getId(), isBuyer);
                    break;
                default:
                    break;
            }
        } else {
            //退款
            RefundActivity.refund(mActivity, orderBean, false);
        }
    }

    /**
     * time is the remaining milliseconds (CountDownTimer counts in ms); a negative value means the
     * payment window has passed, so the expired notice shows and no timer starts.
     */
    private void startLoop(long time) {
        if (time < 0) {
            tvExpireAod.setText(getString(R.string.orderExpired));
            tvExpireAod.setVisibility(View.VISIBLE);
            ivIconAod.setVisibility(View.VISIBLE);
            return;
        }
        // Only the seller gets the button row while the order can still be paid.
        if (!isBuyer) {
            llBtnAod.setVisibility(View.VISIBLE);
        }

        // A reload calls this again, so any earlier timer is cancelled to keep two timers from
        // updating the same view.
        if (timer != null) {
            timer.cancel();
        }
        // Ticks once a second, e.g. 90000 ms left shows 90 seconds formatted by
        // StringUtils.toSecondFormat and counts down from there.
        timer = new CountDownTimer(time, 1000) {
            @Override

            public void onTick(long millisUntilFinished) {
                tvTimeAod.setText(StringUtils.toSecondFormat(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // When time runs out the screen switches to the expired notice, hides the seller
                // buttons and asks the order list to refresh.
                tvExpireAod.setText(getString(R.string.orderExpired));
                tvExpireAod.setVisibility(View.VISIBLE);
                ivIconAod.setVisibility(View.VISIBLE);
                llBtnAod.setVisibility(View.GONE);
                RxBusUtils.updateOrderList(getClass());
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_img_aod, R.id.tv_refund_aod, R.id.btn1_aod,
            R.id.ll_transactionSnapshot_aod, R.id.tv_orderIdCopy_aod, R.id.tv_copy_aod})
    public void onClick(View view) {
        switch (view.getId()) {
            //跳转商品详情或者需求详情
            case R.id.iv_img_aod:
                if (orderBean != null) {
                    // Orders of type "product" open the goods page; every other type opens the
                    // demand page, both by relationId.
                    if (orderBean.getType().equals("product")) {
                        GoodsDetailActivity.detail(mActivity, orderBean.getRelationId());
                    } else {
                        DemandDetailActivity.detail(mActivity, orderBean.getRelationId());
                    }
                }
                break;
            case R.id.tv_refund_aod:
                refund();
                break;
            // Opens the price and freight dialog prefilled from orderBean.
            case R.id.btn1_aod:
                showModifiedAmountDialog();
                break;
            case R.id.ll_transactionSnapshot_aod:
                // Passes the whole loaded order to the snapshot screen.
                SnapshotActivity.snapshot(mActivity, orderBean);
                break;
            case R.id.tv_orderIdCopy_aod:
                //复制订单号
                Utils.copy(mActivity, orderBean.getSn());
                showToast(getString(R.string.copySuccess));
                break;

            case R.id.tv_copy_aod:
                //复制联系方式
                Utils.copy(mActivity, orderBean.getConsignee() + "\n" +
                        orderBean.getPhone() + "\n" +
                        orderBean.getAddressMemo());
                showToast(getString(R.string.copySuccess));
                break;
            default:
                break;
        }
    }

    @Override
    protected BaseView getMvpView() {
        // Callbacks from OrderPresenter arrive here, bound to this activity.
        return new IOrderDetailsA(this) {

            @Override
            public void orderViewSuccess(OrderBean bean) {
                dismissLoading();
                // The paid panel is the default; the unpaid, canceled and closed cases switch to
                // the unpaid panel instead.
                llPaidAod.setVisibility(View.VISIBLE);
                llUnPaidAod.setVisibility(View.GONE);

                if (bean != null) {
                    orderBean = bean;
                    //有四种状态显示非支付View
                    switch (bean.getStatus()) {
                        case "completed":
                            //买家已付款、商品已到帐和交易完成
                            ivBuyerPaymentAod.setImageResource(R.mipmap.ok);
                            ivMerchantDeliveryAod.setImageResource(R.mipmap.ok);
                            ivConfirmReceiptAod.setImageResource(R.mipmap.ok);
                            break;
                        case "pendingPayment":
                            llUnPaidAod.setVisibility(View.VISIBLE);
                            llPaidAod.setVisibility(View.GONE);
                            llPaymentTimeAod.setVisibility(View.GONE);
                            //开启倒计时
                            startLoop(bean.getExpire() - bean.getNow());
                            break;
                        case "pendingShipment":
                            //买家已付、待商品发货
                            ivBuyerPaymentAod.setImageResource(R.mipmap.ok);
                            // Buyers get the refund button; if a refund is already running, its
                            // text becomes refunding for both roles.
                            if (isBuyer) {
                                tvRefundAod.setVisibility(View.VISIBLE);
                                tvRefundAod.setText(getString(R.string.refund));
                            }

                            if (OrderStatusUtils.isRefunding(bean.getRefundStatus())) {
                                tvRefundAod.setVisibility(View.VISIBLE);
                                tvRefundAod.setText(getString(R.string.refunding));
                            }
                            break;
                        case "shipped":
                            //买家已付款，卖家已发货
                            ivBuyerPaymentAod.setImageResource(R.mipmap.ok);
                            ivMerchantDeliveryAod.setImageResource(R.mipmap.ok);

                            if (isBuyer) {
                                tvRefundAod.setVisibility(View.VISIBLE);
                                tvRefundAod.setText(getString(R.string.refund));
                            }
                            if (OrderStatusUtils.isRefunding(bean.getRefundStatus())) {
                                tvRefundAod.setVisibility(View.VISIBLE);
                                tvRefundAod.setText(getString(R.string.refunding));
                            }
                            break;
                        case "received":
                            //买家已收货
                            ivBuyerPaymentAod.setImageResource(R.mipmap.ok);
                            ivMerchantDeliveryAod.setImageResource(R.mipmap.ok);
                            ivConfirmReceiptAod.setImageResource(R.mipmap.ok);

                            // The GONE right after overrides the buyer case, so here the button
                            // shows only when the refund status is refunded, with the view-refund
                            // text.
                            if (isBuyer) {
                                tvRefundAod.setVisibility(View.VISIBLE);
                            }
                            tvRefundAod.setVisibility(View.GONE);

                            if (OrderStatusUtils.isRefunded(bean.getRefundStatus())) {
                                tvRefundAod.setVisibility(View.VISIBLE);
                                tvRefundAod.setText(getString(R.string.lookRefundedStr));
                            }
                            break;
                        case "canceled":
                            //已取消
                            llUnPaidAod.setVisibility(View.VISIBLE);
                            llPaidAod.setVisibility(View.GONE);
                            llPaymentTimeAod.setVisibility(View.GONE);
                            tvExpireAod.setText(getString(R.string.orderCancel));
                            tvExpireAod.setVisibility(View.VISIBLE);
                            ivIconAod.setVisibility(View.VISIBLE);
                            break;
                        case "closed":
                            //已关闭
                            llUnPaidAod.setVisibility(View.VISIBLE);
                            llPaidAod.setVisibility(View.GONE);
                            llPaymentTimeAod.setVisibility(View.GONE);
                            tvExpireAod.setVisibility(View.VISIBLE);
                            ivIconAod.setVisibility(View.VISIBLE);
                            tvExpireAod.setText(getString(R.string.orderClose));

                            // A closed order that was refunded hides the unpaid panel too;
                            // llPaidAod is already GONE, leaving only the refund button that opens
                            // the refund record.
                            if (OrderStatusUtils.isRefunded(bean.getRefundStatus())) {
                                llUnPaidAod.setVisibility(View.GONE);
                                tvRefundAod.setText(getString(R.string.lookRefundedStr));
                                tvRefundAod.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                            break;
                    }

                    // With no cover URL the image is hidden, but imageDefault below is still
                    // called with the empty value.
                    if (TextUtils.isEmpty(bean.getCoverUrl())) {
                        ivImgAod.setVisibility(View.GONE);
                    } else {
                        ivImgAod.setVisibility(View.VISIBLE);
                    }

                    tvNameAod.setText(bean.getConsignee() + " " + bean.getPhone());
                    tvAddressAod.setText(bean.getAddressMemo());
                    //商品图片
                    GlideUtils.imageDefault(mActivity, ivImgAod, bean.getCoverUrl());
                    tvTitleAod.setText(bean.getContent());
                    tvNumAod.setText("X" + bean.getQuantity());

                    // Unit price, the other-price line and the paid amount come from price, price
                    // and amount in that order.
                    tvGoodsPriceAod.setText(Utils.doubleMoney(bean.getPrice()));
                    //优惠固定为0
                    tvCouponAod.setText(Utils.doubleMoney(0.0));
                    //运费
                    tvFareAod.setText(Utils.doubleMoney(bean.getFreight()));

                    tvOtherPriceAod.setText(Utils.doubleMoney(bean.getPrice()));
                    tvPaymentedAod.setText(Utils.doubleMoney(bean.getAmount()));

                    MemberBean memberBean = bean.getSeller();

                    // Utils.getNickName gets both the nickname and the mobile number of the
                    // seller.
                    String nickname = Utils.getNickName(mActivity, memberBean.getNickname(),
                            memberBean.getMobile());
                    tvSellerNicknameAod.setText(nickname);

                    tvOrderIdAod.setText(bean.getSn());
                    tvOrderTypeAod.setText(OrderStatusUtils.getOrderType(bean.getType()));

                    // Creation and payment dates go through StringUtils.dataFormat; the payment
                    // row may already be hidden for unpaid, canceled or closed orders.
                    tvCreateTimeAod.setText(StringUtils.dataFormat(bean.getCreatedDate()));
                    tvPaymentTimeAod.setText(StringUtils.dataFormat(bean.getPaymentDate()));

                    // Opening the dialog here, after orderBean is set, lets a screen launched with
                    // isModify prefill real values.
                    if (isModify) {
                        showModifiedAmountDialog();
                    }
                } else {
                    // A null order is treated like a missing id: toast and close.
                    showToast(getString(R.string.orderAbnormal));
                    finish();
                }
            }

            @Override
            public void orderModifySuccess() {
                showToast(getString(R.string.modifyAmountSuccess));
                // Cleared before the reload so the next orderViewSuccess does not reopen the
                // dialog.
                isModify = false;
                dismissDialog(modifiedAmountDialog);

                //刷新订单列表
                RxBusUtils.updateOrderList(getClass());
                getView();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies every view bound above.
        return R.layout.activity_order_details;
    }
}
