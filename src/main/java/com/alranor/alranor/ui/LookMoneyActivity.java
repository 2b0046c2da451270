/*
 * Shows the refund status of a purchase demand passed in the launch Bundle, with its image,
 * content and budget. initData starts a refund-info request through PurchaseDemandPresenter and
 * fills the views from the bean. The callback in getMvpView dismisses the loading view. It
 * replaces the initial status text with the refundSuccess string only when the response reports
 * success. A missing bean shows a toast and closes the screen.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IMyDemandA;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandPresenter;
import com.alranor.alranor.net.response.PurchaseDemandRefundInfoResponse;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.statusbarlibrary.StatusBarUtils;

import butterknife.BindView;
import butterknife.OnClick;

@BindPresenters(PurchaseDemandPresenter.class)
public class LookMoneyActivity extends BaseMActivity {

    public static final String DEMAND = "DEMAND";
    @BindView(R.id.tv_status_alm)
    TextView tvStatusAlm;
    @BindView(R.id.tv_price_alm)
    TextView tvPriceAlm;
    @BindView(R.id.iv_pic_alm)
    ImageView ivPicAlm;
    @BindView(R.id.tv_content_alm)
    TextView tvContentAlm;
    @BindView(R.id.tv_price_vp)
    TextView tvPriceVp;
    private DemandBean mDemandBean;
    @BindPresenter
    PurchaseDemandPresenter purchaseDemandPresenter;


    /**
     * 查看结果
     * @param activity
     * @param demandBean
     */
    public static void view(Activity activity, DemandBean demandBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEMAND, demandBean);
        ActivityUtils.showNext(activity, LookMoneyActivity.class, bundle);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Called after super.setStatusBar, so these status bar settings are applied last; it
        // passes the primary colour to StatusBarUtils.
        StatusBarUtils.statusBarMode(mActivity, false, getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_money;
    }

    @Override
    protected void initView() {
        // This text stays when the refund-info callback gets a null bean or a false success flag.
        tvStatusAlm.setText(getString(R.string.moneyGoesReviewFailedStr));
    }

    @Override
    protected void initData() {
        mDemandBean = (DemandBean) mBundle.getSerializable(DEMAND);
        if (mDemandBean == null) {
            showToast(getString(R.string.orderAbnormal));
            finish();
            return;
        }
        // The request starts before the views are filled; setViewData reads only the bean, so this
        // order does not change what it shows.
        showLoading();
        purchaseDemandPresenter.purchaseDemandRefundInfo(mDemandBean.getId());
        setViewData();
    }

    private void setViewData() {
        // An empty cover URL hides the image view, but the load below still runs with that empty
        // URL.
        if (TextUtils.isEmpty(mDemandBean.getCoverUrl())) {
            ivPicAlm.setVisibility(View.GONE);
        }
        GlideUtils.imageDefault(mActivity, ivPicAlm, mDemandBean.getCoverUrl());
        tvContentAlm.setText(mDemandBean.getContent());
        // The same budget is formatted twice: doubleMoney for tv_price_alm and doublePrice for
        // tv_price_vp.
        tvPriceAlm.setText(Utils.doubleMoney(mDemandBean.getBudget()));
        tvPriceVp.setText(Utils.doublePrice(mDemandBean.getBudget()));
    }

    @OnClick(R.id.iv_back_alm)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_alm) {
            finish();
        }
    }

    @Override
    protected BaseView getMvpView() {
        return new IMyDemandA(LookMoneyActivity.this) {
            @Override
            public void purchaseDemandRefundInfoSuccess(PurchaseDemandRefundInfoResponse.DataBean bean) {
                LookMoneyActivity.this.dismissLoading();
                // Loading is dismissed before this check, so a null bean or a failed result still
                // clears the loading view.
                if (bean != null && bean.isIsSuccess()) {
                    tvStatusAlm.setText(LookMoneyActivity.this.getString(R.string.refundSuccess));
                }
            }
        };
    }
}
