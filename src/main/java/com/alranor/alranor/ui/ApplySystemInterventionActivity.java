/*
 * Lets a user ask the platform to step into a refund dispute. The refund id, refund type and buyer
 * flag travel in the launch bundle from apply to initData, and the type picks the reason label
 * shown. A button tap checks the typed reason and sends it through the refund presenter. The
 * success callback opens the intervention screen with the same id and buyer flag, closes this
 * screen and any open refund detail screen, and posts refresh events for refund and order views.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IApplySystemInterventionA;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundPresenter;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.AfterSaleUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.AppManager;
import com.gjn.toolbarlibrary.TitleBar;

/**
 * @Description: 申请平台介入页面
 */
@BindPresenters(OrderRefundPresenter.class)
public class ApplySystemInterventionActivity extends BaseMActivity {
    TitleBar tbAasi;
    TextView tvReasonAasi;
    EditText etReasonAasi;
    Button btnAasi;
    @BindPresenter
    OrderRefundPresenter orderRefundPresenter;
    /**
     * Refund type read from the bundle, or "" if absent; it only selects the label text via
     * AfterSaleUtils.getRefundStr.
     */
    private String type;
    /**
     * Refund id, or -1 when the bundle has no ID entry; it is sent with the request and passed on
     * to the next screen.
     */
    private int id;
    private boolean isBuyer;
    /**
     * Bundle keys shared by apply and initData; a value written under one key is read back under
     * the same key.
     */
    public static final String TYPE = "TYPE";
    public static final String ID = "ID";
    public static final String ISBUYER = "ISBUYER";


    /**
     * 申请平台介入
     */
    public static void apply(Activity mActivity, int id,String type,boolean isBuyer) {
        // Packs the three values under the keys that initData reads.
        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);
        bundle.putString(TYPE, type);
        bundle.putBoolean(ISBUYER,isBuyer);
        ActivityUtils.showNext(mActivity, ApplySystemInterventionActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_system_intervention;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Each read has a default, so a bundle missing a key still yields "", -1 or false.
        type = mBundle.getString(TYPE, "");
        id = mBundle.getInt(ID, -1);
        isBuyer = mBundle.getBoolean(ISBUYER,false);
        // tvReasonAasi must already be bound to its view when this runs.
        tvReasonAasi.setText(AfterSaleUtils.getRefundStr(type));
    }

    /**
     * 申请平台介入
     */
    private void applyForSystem() {
        String reason = Utils.getETtxt(etReasonAasi);
        // The empty check runs first, so blank input gets its own tip; only non-empty text reaches
        // the length check.
        if (TextUtils.isEmpty(reason)) {
            showToast(getString(R.string.applyForReasonTipStr));
            return;
        }
        // At least five characters are needed: "abcd" (4) shows the length tip, "abcde" (5) is
        // sent.
        if (reason.length()<5) {
            showToast(getString(R.string.applyForReasonTipStrLen2));
            return;
        }
        // The success callback below dismisses this loading indicator.
        showLoading();
        orderRefundPresenter.orderRefundAppForIntervene(id,reason);

    }

    /**
     * Called by the view binding's click listener; only the btn_aasi id is handled and other ids
     * do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_aasi:
                applyForSystem();
                break;
        }
    }

    @Override
    protected BaseView getMvpView() {
        return new IApplySystemInterventionA(this) {
            @Override
            public void orderRefundAppForInterveneSuccess() {
                ApplySystemInterventionActivity.this.dismissLoading();
                ApplySystemInterventionActivity.this.showToast(ApplySystemInterventionActivity.this.getString(R.string.applyForSuccess));
                // Opens the intervention screen before finishing, using the id and buyer flag from
                // the launch bundle.
                SystemInterventionActivity.refund(ApplySystemInterventionActivity.this.mActivity,
                        ApplySystemInterventionActivity.this.id, ApplySystemInterventionActivity.this.isBuyer);
                ApplySystemInterventionActivity.this.finish();
                AppManager.getInstance().finishActivity(RefundDeatilActivity.class);
                // getClass() here runs inside the anonymous view class, so it yields that class,
                // not the activity's class.
                RxBusUtils.updateRefundView(getClass());
                RxBusUtils.updateOrderView(getClass());
            }
        };
    }


}
