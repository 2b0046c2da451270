/*
 * Drives a checkout screen in two modes, chosen by whether an OrderBean arrived in the bundle.
 * With no bean, it loads a product, lets the user set a quantity and receiver, and creates an
 * order. With a bean, it shows that existing order and goes straight to payment. Either way, once
 * an order id exists it fetches payment plugins, shows the PayUtils payment dialog, and after a
 * successful payment polls the pay status before moving on to the order status screen. The mode is
 * shared through mOrderBean being null or not, orderId (-1 while no order exists) and receiverId
 * (0 while no receiver is chosen).
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IBuyGoodsA;
import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.model.ReceiverBean;
import com.alranor.alranor.mvp.Order.OrderPresenter;
import com.alranor.alranor.mvp.Product.ProductPresenter;
import com.alranor.alranor.mvp.Receiver.ReceiverPresenter;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.PayUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

import io.reactivex.disposables.Disposable;

import java.util.List;

@BindPresenters({
        ProductPresenter.class,
        OrderPresenter.class,
        ReceiverPresenter.class
})
public class BuyGoodsActivity extends BaseMActivity {
    // These view fields are package-private so that BuyGoodsActivity_ViewBinding can assign them
    // from the layout and null them again in unbind.
    TitleBar tbAbg;
    ImageView ivImgAbg;
    TextView tvTitleAbg;
    TextView tvPriceVp;
    TextView tvFareAbg;
    EditText etNumAbg;
    TextView tvNameInfoAbg;
    TextView tvAddressInfoAbg;
    TextView tvCouponAbg;
    TextView tvFareVauleAbg;
    TextView tvBuyMagAbg;
    TextView tvPriceAbg;
    ImageView ivSelectAbg;
    @BindPresenter
    ProductPresenter productPresenter;
    @BindPresenter
    OrderPresenter orderPresenter;
    @BindPresenter
    ReceiverPresenter receiverPresenter;
    // Despite its name, the value stored under this key is read back into productId in initData.
    public static final String ORDER_ID = "ORDER_ID";
    public static final String ORDER_BEAN = "ORDER_BEAN";
    private int productId;
    // Stays 0 until the receiver list or the address picker supplies an id, and create() refuses
    // to continue while it is 0.
    private int receiverId;
    // -1 means no order has been created yet, so create() calls orderCreate; any other value makes
    // create() reopen payment and makes onDestroy release the order lock.
    private int orderId;
    // Unit price and freight feed the quantity watcher's total, num * unintPrice + freight.
    private double unintPrice;
    private double freight;
    // Upper bound from the product's available stock; the watcher and the add button both clamp
    // against it.
    private int maxQuantity;
    private boolean isSelect;
    // Kept so onClose can dismiss the exact dialog instance that showPaymentDialog opened.
    private BaseDialogFragment paymentDialog;
    // Returned by mPayUtils.savePayData after orderPay succeeds, and then passed to every
    // orderCheckPay poll.
    private String paySn;
    private PayUtils mPayUtils;
    private OrderBean mOrderBean;
    // Number of pay-status polls done so far; compared with Constants.MAX_CHECK.
    private int checkNum;

    // The id is treated as a product id; passing a non-null bean switches the screen into
    // existing-order mode.
    public static void buyGoods(Activity activity, int id, OrderBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_ID, id);
        bundle.putSerializable(ORDER_BEAN, bean);
        ActivityUtils.showNext(activity, BuyGoodsActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_goods;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void rxinit() {
        // The subscription's Disposable goes into compositeDisposable, and incoming messages are
        // forwarded to mPayUtils, which initData creates.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg msg) {
                // WeChat pay result codes
                switch (msg.code) {
                    case 65553:
                        mPayUtils.wechatSuccess();
                        break;
                    case 65556:
                        mPayUtils.wechatFail(msg.msg);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Falls back to -1 when the key is missing.
        productId = mBundle.getInt(ORDER_ID, -1);
        // If the extra cannot be cast, the catch leaves mOrderBean null, so the screen runs in
        // new-purchase mode.
        try {
            mOrderBean = (OrderBean) mBundle.getSerializable(ORDER_BEAN);
        } catch (Exception e) {
            mOrderBean = null;
        }
        receiverId = 0;
        isSelect = true;

        etNumAbg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Totals are only recalculated in new-purchase mode. When a value is clamped,
                // setText fires this watcher again with the clamped text, which then passes the
                // checks. Example: unit price 12.5, freight 8 and input "3" give 3 * 12.5 + 8 =
                // 45.5.
                if (mOrderBean == null && editable != null && editable.length() > 0) {
                    int num = Integer.parseInt(editable.toString());
                    if (num < 0) {
                        num = 0;
                        etNumAbg.setText("0");
                    } else if (num > maxQuantity) {
                        num = maxQuantity;
                        etNumAbg.setText(String.valueOf(maxQuantity));
                        showToast(getString(R.string.buyNumMaxStr));
                    }
                    tvPriceAbg.setText(Utils.doubleMoney2(num * unintPrice + freight));
                }
            }
        });
        // initPay must run first, because getView can reach getPaymentPlugins and then
        // showPaymentDialog, which uses mPayUtils.
        initPay();
        getView();
        getReceiver();
    }

    private void initPay() {
        Constants.isWechatResult = false;
        // On success the order lock is released, checkNum is reset and status polling starts
        // through success(). On failure the lock is released and toNext leaves the screen without
        // polling.
        mPayUtils = new PayUtils(mActivity, new PayUtils.OnPayResultListener() {
            @Override
            public void onSuccess(int type) {
                if (type == Constants.ALIPAY_FLAG) {
                    showToast(getString(R.string.alPaySuccess));
                }
                orderPresenter.orderReleaseLock(orderId);

                checkNum = 0;
                success();
            }

            @Override
            public void onFail(int type, String message) {
                if (type == Constants.ALIPAY_FLAG) {
                    showToast(message);
                }
                orderPresenter.orderReleaseLock(orderId);
                toNext();
            }
        });
        mPayUtils.setOnPayDialogListener(new PayUtils.OnPayDialogListener() {
            @Override
            public void onGetPayInfo(String type) {
                showLoading();
                orderPresenter.orderPay(orderId, type);
            }

            @Override
            public void onIntegral() {

            }

            @Override
            public void onHelp() {

            }

            // Mirrors the cancel handling in showPaymentDialog: an existing order simply finishes,
            // while a new one goes to MainActivity and opens its order status.
            @Override
            public void onClose() {
                dismissDialog(paymentDialog);
                if (mOrderBean != null) {
                    finish();
                } else {
                    toNext(MainActivity.class);
                    OrderStatusActivity.orderStatus(mActivity, orderId);
                }
            }
        });
    }

    private void getView() {
        // Setting orderId to -1 here marks that no order exists yet, which create() relies on to
        // decide between creating an order and paying one.
        if (mOrderBean == null) {
            orderId = -1;
            showLoading();
            productPresenter.productView(productId);
        } else {
            setViewData();
        }
    }

    private void getReceiver() {
        receiverPresenter.receiverList();
    }

    // Fills the screen from the passed order; the total uses the order's own quantity, price and
    // freight. Setting orderId and then fetching plugins opens the payment dialog without the user
    // pressing buy.
    private void setViewData() {
        GlideUtils.imageDefault(mActivity, ivImgAbg, mOrderBean.getCoverUrl());
        tvTitleAbg.setText(mOrderBean.getContent());
        tvPriceVp.setText(Utils.doublePrice(mOrderBean.getPrice()));
        if (mOrderBean.getFreight() != 0) {
            tvFareAbg.setText(getString(R.string.fareStr, Utils.doubleMoney(mOrderBean.getFreight())));
        }
        tvFareVauleAbg.setText(Utils.doubleMoney2(mOrderBean.getFreight()));
        tvPriceAbg.setText(Utils.doubleMoney2(mOrderBean.getQuantity() * mOrderBean.getPrice() + mOrderBean.getFreight
                ()));
        etNumAbg.setText(String.valueOf(mOrderBean.getQuantity()));
        tvNameInfoAbg.setText(mOrderBean.getConsignee() + " " + mOrderBean.getPhone());
        tvAddressInfoAbg.setText(mOrderBean.getAddressMemo());
        orderId = mOrderBean.getId();
        getPaymentPlugins();
    }

    // The cancel listener depends on the mode: an existing order just closes the screen, while a
    // newly created one leads to MainActivity plus the order status screen.
    private void showPaymentDialog() {
        paymentDialog = mPayUtils.showPaymentDialog();
        if (mOrderBean != null) {
            paymentDialog.addOnDialogCancelListener(fragment -> finish());
        } else {
            paymentDialog.addOnDialogCancelListener(fragment -> {
                toNext(MainActivity.class);
                OrderStatusActivity.orderStatus(mActivity, orderId);
            });
        }
        showDialog(paymentDialog);
    }

    // Checks run in this order: quantity, then receiver, then an existing order, then the
    // agreement. An empty or "0" quantity stops here. A missing receiver also opens the address
    // picker. An order that already exists skips the agreement check and creation, and goes back
    // to payment.
    private void create() {
        String num = Utils.getETtxt(etNumAbg);
        if (TextUtils.isEmpty(num) || num.equals("0")) {
            showToast(getString(R.string.buyNumStr));
            return;
        }
        int quantity = Integer.parseInt(num);
        if (receiverId == 0) {
            showToast(getString(R.string.selectReceiver));
            openReceiptAddress();
            return;
        }
        if (orderId != -1) {
            getPaymentPlugins();
            return;
        }
        if (!isSelect) {
            showToast(getString(R.string.agreeAgreement));
            return;
        }
        showLoading();
        orderPresenter.orderCreate(productId, quantity, receiverId);
    }

    // Each poll shows loading and asks whether paySn has been paid; the answer comes back in
    // orderCheckPaySuccess or orderCheckPayFail.
    private void success() {
        showLoading();
        orderPresenter.orderCheckPay(paySn);
    }

    // In both modes it opens the order status screen for orderId and then broadcasts an order-list
    // update.
    private void toNext() {
        if (mOrderBean != null) {
            finish();
        } else {
            toNext(MainActivity.class);
        }
        OrderStatusActivity.orderStatus(mActivity, orderId);
        RxBusUtils.updateOrderList(getClass());
    }

    private void getPaymentPlugins() {
        showLoading();
        orderPresenter.orderPaymentPlugins(orderId);
    }

    // The address is joined from province, city, county and street with no separators.
    private void setReceiver(ReceiverBean receiver) {
        receiverId = receiver.getId();
        tvNameInfoAbg.setText(receiver.getConsignee() + " " + receiver.getPhone());
        tvAddressInfoAbg.setText(receiver.getProvince() + receiver.getCity() + receiver.getCounty() + receiver.getAddress());
    }

    private void openReceiptAddress() {
        ReceiptAddressActivity.chooseAddress(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code RECEIVER_ID and non-null data are handled; the receiver comes
        // from the RECEIVER_VAULE extra.
        if (requestCode == ReceiptAddressActivity.RECEIVER_ID && data != null) {
            setReceiver((ReceiverBean) data.getSerializableExtra("RECEIVER_VAULE"));
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the server-side lock only when an order id has been set.
        if (orderId != -1) {
            orderPresenter.orderReleaseLock(orderId);
        }
        if (mPayUtils != null) {
            mPayUtils.onDestroy();
        }
        super.onDestroy();
    }

    public void onClick(View v) {
        // The quantity is parsed once here for the add and less buttons; empty text counts as 0.
        int num = 0;
        String strNum = Utils.getETtxt(etNumAbg);
        if (!TextUtils.isEmpty(strNum)) {
            num = Integer.valueOf(strNum);
        }
        switch (v.getId()) {
            case R.id.tv_buyMag_abg:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                openUrl(Constants.MERCHANDISE_PURCHASE_URL, getString(R.string.buyMsg));
                break;
            case R.id.iv_select_abg:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // The icon is chosen from the state before the flip, so a selected box switches to
                // the unselected drawable and vice versa.
                if (isSelect) {
                    ivSelectAbg.setImageResource(R.drawable.btn_bg_color_a4aab3_r_w1);
                } else {
                    ivSelectAbg.setImageResource(R.mipmap.select);
                }
                isSelect = !isSelect;
                break;
            case R.id.iv_adress_abg:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                openReceiptAddress();
                break;
            case R.id.btn_abg:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                create();
                break;
            case R.id.iv_add_abg:
                // An empty or zero field jumps to 1. At maxQuantity a toast is shown instead of
                // incrementing. Otherwise the count goes up by one, e.g. 2 becomes 3.
                if (num <= 0) {
                    etNumAbg.setText("1");
                    return;
                }
                if (num >= maxQuantity) {
                    showToast(getString(R.string.buyNumMaxStr));
                    return;
                }
                etNumAbg.setText(String.valueOf(num + 1));
                break;
            case R.id.iv_less_abg:
                // The quantity never goes below 1 through this button.
                if (num <= 1) {
                    showToast(getString(R.string.buyNumMinStr));
                    return;
                }
                etNumAbg.setText(String.valueOf(num - 1));
                break;
        }

    }

    @Override
    protected BaseView getMvpView() {
        return new IBuyGoodsA(this) {
            @Override
            public void productViewSuccess(ProductBean productBean) {
                dismissLoading();
                if (productBean != null) {
                    // Price and freight are stored before maxQuantity, and maxQuantity before
                    // setText("1"), because the watcher reads all three. With maxQuantity still 0,
                    // the 1 would be clamped down to 0.
                    productId = productBean.getId();
                    unintPrice = productBean.getPrice();
                    freight = productBean.getFreight();
                    GlideUtils.imageDefault(mActivity, ivImgAbg, productBean.getCoverUrl());
                    tvTitleAbg.setText(productBean.getContent());
                    tvPriceVp.setText(Utils.doublePrice(productBean.getPrice()));
                    if (productBean.getFreight() != 0) {
                        tvFareAbg.setText(getString(R.string.fareStr, Utils.doubleMoney(productBean.getFreight())));
                    }
                    tvFareVauleAbg.setText(Utils.doubleMoney2(productBean.getFreight()));
                    tvPriceAbg.setText(Utils.doubleMoney2(productBean.getPrice() + productBean.getFreight()));
                    maxQuantity = productBean.getAvailableStock();
                    etNumAbg.setText("1");
                } else {
                    // A null product ends the screen after a toast.
                    showToast(getString(R.string.goodsIdFail));
                    finish();
                }
            }

            @Override
            public void receiverListSuccess(List<ReceiverBean> list) {
                if (list != null) {
                    // Only entries marked default are applied, and if several are marked, the last
                    // one wins. In existing-order mode only the id is taken, so the order's shown
                    // consignee stays.
                    for (ReceiverBean bean : list) {
                        if (bean.isIsDefault()) {
                            if (mOrderBean != null) {
                                receiverId = bean.getId();
                            } else {
                                setReceiver(bean);
                            }
                        }
                    }
                }
            }

            @Override
            public void orderCreateSuccess(OrderCreateResponse.DataBean o) {
                // Storing the id makes later create() calls reopen payment instead of creating a
                // second order.
                orderId = o.getId();
                getPaymentPlugins();
            }

            @Override
            public void orderPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean data) {
                dismissLoading();
                // Each plugin id from the server is registered with mPayUtils before the dialog is
                // built.
                for (OrderPaymentPluginsResponse.DataBean.PaymentPluginsBean bean : data.getPaymentPlugins()) {
                    mPayUtils.setPayType(bean.getId());
                }
                showPaymentDialog();
            }

            @Override
            public void orderPaySuccess() {
                paySn = mPayUtils.savePayData();
            }

            @Override
            public void orderCheckPaySuccess(boolean b) {
                // Polling stops on a paid result or once checkNum reaches MAX_CHECK. Otherwise it
                // retries after 1000 ms, posted on tvPriceAbg. A failed request counts toward the
                // limit just like an unpaid answer.
                checkNum++;
                if (b) {
                    toNext();
                } else {
                    if (checkNum >= Constants.MAX_CHECK) {
                        dismissLoading();
                        showToast(getString(R.string.payFail));
                        toNext();
                    } else {
                        tvPriceAbg.postDelayed(() -> success(), 1000);
                    }
                }
            }

            @Override
            public void orderCheckPayFail(String error) {
                checkNum++;
                if (checkNum >= Constants.MAX_CHECK) {
                    dismissLoading();
                    showToast(getString(R.string.payFail));
                    toNext();
                } else {
                    tvPriceAbg.postDelayed(() -> success(), 1000);
                }
            }
        };
    }
}
