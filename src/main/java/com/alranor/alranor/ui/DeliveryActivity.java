/*
 * Screen for shipping one order. It reads the order passed in by delivery, shows the consignee and
 * the item, and lets the user choose between post mode, which needs a tracking number and a
 * carrier, and a mode without logistics. On start it asks the carrier presenter for the list
 * version; a newer server version triggers a list download, and carrier names are then built from
 * Constants.DELIVERY_CORP_LIST into the picker array. The tracking number can be typed, scanned or
 * confirmed from the keyboard, and each of these can run a carrier lookup that preselects the
 * match. Submitting sends order id, carrier id and tracking number to the order presenter, and on
 * success the screen refreshes order lists and closes.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IDeliveryA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.SelectListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.dialog.SelectDialogUtils;
import com.alranor.alranor.model.DeliveryCorpBean;
import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.mvp.DeliveryCorp.DeliveryCorpPresenter;
import com.alranor.alranor.mvp.Order.OrderPresenter;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.DataCacheUtils;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 物流
 */
@BindPresenters({DeliveryCorpPresenter.class, OrderPresenter.class})
public class DeliveryActivity extends BaseMActivity {
    @BindView(R.id.tb_ad)
    TitleBar tbAd;
    @BindView(R.id.tv_name_ad)
    TextView tvNameAd;
    @BindView(R.id.tv_address_ad)
    TextView tvAddressAd;
    @BindView(R.id.tv_ordinaryPost_ad)
    TextView tvOrdinaryPostAd;
    @BindView(R.id.tv_withoutLogistics_ad)
    TextView tvWithoutLogisticsAd;
    @BindView(R.id.line1_ad)
    TextView line1Ad;
    @BindView(R.id.line2_ad)
    TextView line2Ad;
    @BindView(R.id.et_codeSn_ad)
    EditText etCodeSnAd;
    @BindView(R.id.iv_scan_ad)
    ImageView ivScanAd;
    @BindView(R.id.tv_postCompany_ad)
    TextView tvPostCompanyAd;
    @BindView(R.id.ll_ordinaryPost_ad)
    LinearLayout llOrdinaryPostAd;
    @BindView(R.id.iv_img_ad)
    ImageView ivImgAd;
    @BindView(R.id.tv_title_ad)
    TextView tvTitleAd;
    @BindView(R.id.tv_num_ad)
    TextView tvNumAd;
    @BindView(R.id.tv_price_ad)
    TextView tvPriceAd;
    @BindPresenter
    DeliveryCorpPresenter deliveryCorpPresenter;
    @BindPresenter
    OrderPresenter orderPresenter;

    private SelectListAdapter selectListAdapter;
    // Carrier names in the same order as Constants.DELIVERY_CORP_LIST, so an index picked in the
    // dialog also indexes that list; null until a list is available.
    private String[] deliveryCorpStrs;
    // Gate for findCode: set by the search key, a touch inside the input or a scan result, and
    // cleared when a lookup starts, so leaving the input twice sends only one lookup.
    private boolean isFind;
    // True in post mode, which shows the carrier row and makes tracking number and carrier
    // required; false when shipping without logistics.
    private boolean isSelectPost;
    private OrderBean mOrderBean;
    // Index into the carrier list picked by the dialog or by a lookup; -1 while none is chosen.
    private int choice = -1;
    // The cached list version read at start, and the server version to store once the list
    // arrives; newVer stays 0 when no download was needed, so nothing is saved.
    private long nowVer;
    private long newVer = 0;
    private int orderId;
    private int deliveryCorpId;
    private String logisticSn;

    // Opens this screen with the order under the ORDER_BEAN key that initData reads back.
    public static void delivery(Activity activity, OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER_BEAN", orderBean);
        ActivityUtils.showNext(activity, DeliveryActivity.class, bundle);
    }

    @Override
    protected void initView() {
        selectListAdapter = new SelectListAdapter(mActivity);
    }

    @Override
    protected void initData() {
        // A missing or wrongly typed extra leaves mOrderBean null, so the screen shows a toast and
        // closes before any view is filled.
        try {
            mOrderBean = (OrderBean) mBundle.getSerializable("ORDER_BEAN");
        } catch (Exception e) {
            mOrderBean = null;
        }
        if (mOrderBean == null) {
            showToast(getString(R.string.orderAbnormal));
            finish();
            return;
        }
        nowVer = DataCacheUtils.getDeliveryCorpVer();
        isSelectPost = true;
        isFind = false;
        // The keyboard search action marks a lookup as wanted; returning false lets the default
        // action handling go on.
        etCodeSnAd.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isFind = true;
                findCode();
            }
            return false;
        });
        setViewData();
        checkSelect();
        getVer();

    }

    // Starts the version check whose callback chooses between downloading the list and building
    // names from the list already held; this loading indicator stays up until that path ends.
    private void getVer() {
        showLoading();
        deliveryCorpPresenter.deliveryCorpCacheVersion();
    }

    // Runs only with non-empty text, post mode on and the gate set; clearing isFind first keeps a
    // later touch outside from sending the same lookup again.
    private void findCode() {
        String s = Utils.getETtxt(etCodeSnAd);
        if (!TextUtils.isEmpty(s) && isSelectPost && isFind) {
            isFind = false;
            showLoading();
            deliveryCorpPresenter.deliveryCorpFind(s);
        }
    }

    private void setViewData() {
        tvNameAd.setText(mOrderBean.getConsignee() + " " + mOrderBean.getPhone());
        tvAddressAd.setText(mOrderBean.getAddressMemo());
        GlideUtils.imageDefault(mActivity, ivImgAd, mOrderBean.getCoverUrl());
        tvTitleAd.setText(mOrderBean.getContent());
        tvNumAd.setText("X" + mOrderBean.getQuantity());
        tvPriceAd.setText(Utils.doubleMoney2(mOrderBean.getPrice()));
        orderId = mOrderBean.getId();
        // -1 and an empty string are the unset markers that shipments checks in post mode.
        deliveryCorpId = -1;
        logisticSn = "";
    }

    // Resets both tabs to the plain color and hides both underlines and the carrier row, then
    // highlights the active tab; only post mode shows the carrier row again.
    private void checkSelect() {
        tvOrdinaryPostAd.setTextColor(getResources().getColor(R.color.c_333));
        tvWithoutLogisticsAd.setTextColor(getResources().getColor(R.color.c_333));
        line1Ad.setVisibility(View.GONE);
        line2Ad.setVisibility(View.GONE);
        llOrdinaryPostAd.setVisibility(View.GONE);
        if (isSelectPost) {
            tvOrdinaryPostAd.setTextColor(getResources().getColor(R.color.colorPrimary));
            line1Ad.setVisibility(View.VISIBLE);
            llOrdinaryPostAd.setVisibility(View.VISIBLE);
        } else {
            tvWithoutLogisticsAd.setTextColor(getResources().getColor(R.color.colorPrimary));
            line2Ad.setVisibility(View.VISIBLE);
        }
    }

    private void getList() {
        deliveryCorpPresenter.deliveryCorpList();
    }

    // With no list held yet it only asks the presenter for one and leaves deliveryCorpStrs as it
    // was; the list callback then calls back here. Example: a list of 3 carriers gives a 3-element
    // array whose index i holds the name of list entry i.
    private void setDeliveryCorpList() {
        if (Constants.DELIVERY_CORP_LIST == null) {
            getList();
        } else {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < Constants.DELIVERY_CORP_LIST.size(); i++) {
                list.add(i, Constants.DELIVERY_CORP_LIST.get(i).getName());
            }
            deliveryCorpStrs = list.toArray(new String[list.size()]);
        }
    }

    // Input text replaces logisticSn only when non-empty, and a picked index is turned into a
    // carrier id. In post mode an empty number or carrier id -1 stops with a toast; without
    // logistics the request goes out with whatever is held, for example -1 and an empty number.
    private void shipments() {
        String s = Utils.getETtxt(etCodeSnAd);
        if (!TextUtils.isEmpty(s)) {
            logisticSn = s;
        }
        if (choice != -1) {
            deliveryCorpId = Constants.DELIVERY_CORP_LIST.get(choice).getId();
        }
        if (isSelectPost) {
            if (logisticSn.isEmpty()) {
                showToast(getString(R.string.logisticSnTipStr));
                return;
            }
            if (deliveryCorpId == -1) {
                showToast(getString(R.string.deliveryCorpIdTipStr));
                return;
            }
        }
        showLoading();
        orderPresenter.orderShipments(orderId, deliveryCorpId, logisticSn);
    }

    // When no names are built yet it tries to build them; if the list itself is still absent, that
    // call only requests it and no dialog opens this time.
    private void showDeliveryCorpDialog() {
        if (deliveryCorpStrs == null) {
            setDeliveryCorpList();
            if (deliveryCorpStrs == null) {
                return;
            }
        }
        BaseDialogFragment baseDialogFragment = SelectDialogUtils.selectDialog2(mActivity, selectListAdapter);
        // The picked position is kept in choice, and shipments later maps it to a carrier id.
        selectListAdapter.setOnItemClickListener((view, position) -> {
            this.choice = position;
            tvPostCompanyAd.setText(selectListAdapter.getItem(position));
            dismissDialog(baseDialogFragment);
        });
        selectListAdapter.setData(Arrays.asList(deliveryCorpStrs));
        showDialog(baseDialogFragment);

    }

    // Checks each touch against the tracking number input: a touch inside sets the lookup gate and
    // a touch outside runs findCode, then normal dispatch continues.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Utils.dispatchTouchEditText(mActivity, ev, new Utils.OnTouchEditTextListener() {
            @Override
            public void onTouchIn() {
                isFind = true;
            }

            @Override
            public void onTouchOut() {
                findCode();
            }
        });
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1110: request code of the scanner screen
        if (requestCode == ScannerActivity.SCANNER_CODE && data != null) {
            // The scanned value replaces the input text and starts a lookup at once.
            etCodeSnAd.setText(data.getStringExtra("SCANNER_VALUE"));
            isFind = true;
            findCode();
        }
    }

    @Override
    protected BaseView getMvpView() {
        // Presenter callbacks for the four requests; the version callback keeps the loading
        // indicator up when a list download follows, and the list callback dismisses it.
        return new IDeliveryA(this) {
            @Override
            public void orderShipmentsSuccess() {
                DeliveryActivity.this.dismissLoading();
                DeliveryActivity.this.showToast(getString(R.string.deliverySuccess));
                // Tells other screens through the bus that order lists need refreshing.
                RxBusUtils.updateOrderList(getClass());
                DeliveryActivity.this.finish();
            }

            @Override
            public void deliveryCorpCacheVersionSuccess(long ver) {
                // Example: cached version 3 and server version 5 store 5 in newVer and download; a
                // server version of 3 or lower reuses the list already held.
                if (ver > nowVer) {
                    newVer = ver;
                    getList();
                } else {
                    DeliveryActivity.this.dismissLoading();
                    setDeliveryCorpList();
                }
            }

            @Override
            public void deliveryCorpListSuccess(List<DeliveryCorpBean> list) {
                DeliveryActivity.this.dismissLoading();
                // The new version is saved only once a list has arrived, so a start whose download
                // never succeeds still sees the old version next time.
                if (newVer > 0) {
                    DataCacheUtils.saveDeliveryCorpVer(newVer);
                }
                setDeliveryCorpList();
            }

            @Override
            public void deliveryCorpFindSuccess(DeliveryCorpBean bean) {
                DeliveryActivity.this.dismissLoading();
                // Matches the found carrier by id; the matching index becomes choice and its name
                // is shown, just as if it were picked in the dialog.
                for (int i = 0; i < Constants.DELIVERY_CORP_LIST.size(); i++) {
                    if (Constants.DELIVERY_CORP_LIST.get(i).getId() == bean.getId()) {
                        choice = i;
                        tvPostCompanyAd.setText(deliveryCorpStrs[choice]);
                    }
                }
            }
        };
    }

    // Tab clicks redraw only when the mode actually changes; the scan icon opens the scanner whose
    // result comes back in onActivityResult.
    @OnClick({R.id.tv_ordinaryPost_ad, R.id.tv_withoutLogistics_ad, R.id.iv_scan_ad, R.id.ll_postCompany_ad, R.id.btn_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ordinaryPost_ad:
                if (!isSelectPost) {
                    isSelectPost = true;
                    checkSelect();
                }
                break;
            case R.id.tv_withoutLogistics_ad:
                if (isSelectPost) {
                    isSelectPost = false;
                    checkSelect();
                }
                break;
            case R.id.iv_scan_ad:
                ScannerActivity.scanner(mActivity);
                break;
            case R.id.ll_postCompany_ad:
                showDeliveryCorpDialog();
                break;
            case R.id.btn_ad:
                shipments();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery;
    }
}
