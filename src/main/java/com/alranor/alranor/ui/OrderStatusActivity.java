/*
 * Shows one order's detail screen. The order id comes in the launch bundle, initData checks it,
 * and the order presenter is asked for the order. The presenter's success callback fills the
 * address, goods, price and seller rows. That callback first hides every status panel, then shows
 * only the ones for the order's status. For an unpaid order it starts a one-second countdown to
 * the payment deadline, which switches to the closed panel when it runs out. Cancelling goes
 * through a confirmation dialog, and a successful cancel reloads the order so the panels are
 * rebuilt. The timer field is shared by the load callback, the countdown and onDestroy.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alranor.alranor.IMvpView.IOrderStausA;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.mvp.Order.OrderPresenter;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.easytool.utils.ViewUtils;
import com.gjn.toolbarlibrary.TitleBar;

/**
 * 订单状态
 */
@BindPresenters(OrderPresenter.class)
public class OrderStatusActivity extends BaseMActivity {

    @BindView(R.id.tb_aos)
    TitleBar tbAos;

    @BindView(R.id.ll_paySuccess_aos)
    LinearLayout llPaySuccessAos;
    @BindView(R.id.ll_orderClose_aos)
    LinearLayout llOrderCloseAos;

    @BindView(R.id.tv_price_aos)
    TextView tvPriceAos;

    @BindView(R.id.ll_unpaid_aos)
    ConstraintLayout llUnpaidAos;

    @BindView(R.id.tv_name_aos)
    TextView tvNameAos;
    @BindView(R.id.tv_address_aos)
    TextView tvAddressAos;

    @BindView(R.id.iv_img_aos)
    ImageView ivImgAos;
    @BindView(R.id.tv_title_aos)
    TextView tvTitleAos;
    @BindView(R.id.tv_num_aos)
    TextView tvNumAos;


    @BindView(R.id.tv_otherPrice_aos)
    TextView tvOtherPriceAos;
    @BindView(R.id.tv_coupon_aos)
    TextView tvCouponAos;
    @BindView(R.id.ll_coupon_aos)
    LinearLayout llCouponAos;
    @BindView(R.id.tv_fare_aos)
    TextView tvFareAos;
    @BindView(R.id.ll_fare_aos)
    LinearLayout llFareAos;
    @BindView(R.id.tv_paymented_aos)
    TextView tvPaymentedAos;

    @BindView(R.id.ll_features_aos)
    LinearLayout llFeaturesAos;
    @BindView(R.id.btn_cancel_aos)
    Button btnCancelAos;
    @BindView(R.id.btn_continue_aos)
    Button btnContinueAos;
    @BindView(R.id.btn_repurchase_aos)
    Button btnRepurchaseAos;

    @BindView(R.id.tv_time_aos)
    TextView tvTimeAos;

    @BindView(R.id.tv_sellerNickname_aos)
    TextView tvSellerNicknameAos;
    @BindView(R.id.tv_orderId_aos)
    TextView tvOrderIdAos;
    @BindView(R.id.tv_createTime_aos)
    TextView tvCreateTimeAos;
    @BindView(R.id.tv_paymentTime_aos)
    TextView tvPaymentTimeAos;
    @BindView(R.id.ll_paymentTime_aos)
    LinearLayout llPaymentTimeAos;

    private BaseDialogFragment cancelOrderDialog;

    private CountDownTimer timer;


    @BindPresenter
    OrderPresenter orderPresenter;

    private OrderBean mOrderBean;
    private int id;

    /**
     * Opens this screen for one order id, stored under the "ORDER_ID" key that initData reads
     * back, so the two keys must change together.
     */
    public static void orderStatus(Activity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER_ID", id);
        ActivityUtils.showNext(activity, OrderStatusActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_status;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // -1 is what getInt returns when no id was passed; the screen then shows an error toast
        // and closes without sending any request.
        id = mBundle.getInt("ORDER_ID", -1);
        if (id == -1) {
            showToast(getString(R.string.orderAbnormal));
            finish();
            return;
        }
        getView();
    }

    /**
     * Loading is shown before the request and dismissed in orderViewSuccess; this runs on the
     * first load and again after a successful cancel.
     */
    private void getView() {
        showLoading();
        orderPresenter.orderView(id);
    }

    /**
     * 待支付状态倒计时
     */
    private void startLoop(long remaining) {
        // A negative remaining time means the deadline has already passed, so the closed panel is
        // shown at once and no timer is created.
        if (remaining < 0) {
            //已关闭
            llOrderCloseAos.setVisibility(View.VISIBLE);
            llFeaturesAos.setVisibility(View.GONE);
            llUnpaidAos.setVisibility(View.GONE);
        } else {
            // Counts down the remaining milliseconds, ticking every second; e.g. expire 100000 and
            // now 40000 give 60000 ms, so the label starts near one minute and onFinish then swaps
            // the unpaid panel and buttons for the closed panel. Overwriting timer here relies on
            // orderViewSuccess having already cancelled the previous one.
            timer = new CountDownTimer(remaining, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTimeAos.setText(getString(R.string.unpaidStr, StringUtils.toSecondFormat(millisUntilFinished)));
                }

                @Override
                public void onFinish() {
                    llOrderCloseAos.setVisibility(View.VISIBLE);
                    llFeaturesAos.setVisibility(View.GONE);
                    llUnpaidAos.setVisibility(View.GONE);
                }
            };
            timer.start();
        }

    }

    /**
     * 取消订单弹窗
     */
    private void showCancelOrderDialog() {
        // The "no" view only dismisses the dialog; the "yes" view shows loading, sends the cancel
        // request for the current id and then dismisses, and the result arrives in
        // orderCancelSuccess.
        cancelOrderDialog = EasyDialogFragment.newInstance(R.layout.dialog_cancel_order, (holder, fragment) -> {
            holder.setIdOnClickListener(R.id.tv_cancel_dco,
                    view -> dismissDialog(cancelOrderDialog));
            holder.setIdOnClickListener(R.id.tv_yes_dco,
                    view -> {
                        showLoading();
                        orderPresenter.orderCancel(id);
                        dismissDialog(cancelOrderDialog);
                    });

        });
        // The dialog is five sixths of the screen width with integer division, e.g. 1080 px gives
        // 900 px.
        cancelOrderDialog.setTransparent(true).setWidth(ViewUtils.getScreenWidth(mActivity) * 5 / 6);
        showDialog(cancelOrderDialog);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its tick and finish callbacks do not update views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_cancel_aos, R.id.btn_continue_aos, R.id.btn_repurchase_aos})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_aos:
                //取消订单
                showCancelOrderDialog();
                break;
            case R.id.btn_continue_aos:
                //继续支付
                finish();
                // This screen finishes before the buy screen opens, so going back does not return
                // here; mOrderBean is the order set by the last orderViewSuccess.
                BuyGoodsActivity.buyGoods(mActivity, -1, mOrderBean);
                break;
        }
    }

    @Override
    protected BaseView getMvpView() {
        return new IOrderStausA(this) {

            @Override
            public void orderViewSuccess(OrderBean orderBean) {
                dismissLoading();
                // Any running countdown is stopped first, because a reload (for example after
                // cancelling) would otherwise leave the old timer updating the panels.
                if (timer != null) {
                    timer.cancel();
                }
                if (orderBean != null) {
                    mOrderBean = orderBean;
                    // All status panels are hidden first so only those matching the current status
                    // become visible; a status not listed below leaves them all hidden.
                    llPaySuccessAos.setVisibility(View.GONE);
                    llOrderCloseAos.setVisibility(View.GONE);
                    llUnpaidAos.setVisibility(View.GONE);
                    llFeaturesAos.setVisibility(View.GONE);
                    llPaymentTimeAos.setVisibility(View.GONE);

                    // For pendingPayment the remaining time is expire minus now, both taken from
                    // the same order response, so the device clock plays no part.
                    switch (orderBean.getStatus()) {
                        case "pendingPayment":
                            //待支付--显示待支付页面
                            llUnpaidAos.setVisibility(View.VISIBLE);
                            //待支付的按钮
                            llFeaturesAos.setVisibility(View.VISIBLE);
                            //开启定时器
                            startLoop(orderBean.getExpire() - orderBean.getNow());
                            break;
                        case "pendingShipment":
                            //待发货--显示待发货页面
                            llPaySuccessAos.setVisibility(View.VISIBLE);
                            //显示付款时间
                            llPaymentTimeAos.setVisibility(View.VISIBLE);
                            break;
                        case "canceled":
                        case "closed":
                            //已关闭
                            llOrderCloseAos.setVisibility(View.VISIBLE);
                            break;
                    }

                    // TextUtils.isEmpty is true for both null and "", so a missing cover hides the
                    // image view.
                    if (TextUtils.isEmpty(orderBean.getCoverUrl())) {
                        ivImgAos.setVisibility(View.GONE);
                    } else {
                        ivImgAos.setVisibility(View.VISIBLE);
                    }
//                    收货地址
                    tvPriceAos.setText(Utils.doubleMoney2(orderBean.getAmount()));
                    // Name and phone share one line, joined by a single space.
                    tvNameAos.setText(orderBean.getConsignee() + " " + orderBean.getPhone());
                    tvAddressAos.setText(orderBean.getAddressMemo());


                    //商品
                    GlideUtils.imageDefault(mActivity, ivImgAos, orderBean.getCoverUrl());
                    tvTitleAos.setText(orderBean.getContent());
                    // Quantity is shown with an "X" prefix, e.g. 3 becomes "X3".
                    tvNumAos.setText("X" + orderBean.getQuantity());

                    // The coupon row always shows a zero amount; freight, goods price and total
                    // amount go through the same doubleMoney2 formatting.
                    tvCouponAos.setText(Utils.doubleMoney2(0.0));
                    tvFareAos.setText(Utils.doubleMoney2(orderBean.getFreight()));
                    tvOtherPriceAos.setText(Utils.doubleMoney2(orderBean.getPrice()));
                    tvPaymentedAos.setText(Utils.doubleMoney2(orderBean.getAmount()));

                    //订单详情
                    MemberBean sellerInfo = orderBean.getSeller();
                    String nickName = Utils.getNickName(mActivity, sellerInfo.getNickname(), sellerInfo.getMobile());
                    tvSellerNicknameAos.setText(nickName);
                    tvOrderIdAos.setText(orderBean.getSn());
                    tvCreateTimeAos.setText(StringUtils.dataFormat(orderBean.getCreatedDate()));
                    tvPaymentTimeAos.setText(StringUtils.dataFormat(orderBean.getPaymentDate()));
                } else {
                    // A null order is handled like a missing id: error toast and close.
                    showToast(getString(R.string.orderAbnormal));
                    finish();
                }
            }


            @Override
            public void orderCancelSuccess() {
                dismissLoading();
                showToast(getString(R.string.cancelSuccess));
                // Reloads the order so the panels show its new status after cancelling.
                getView();
            }

        };
    }


}
