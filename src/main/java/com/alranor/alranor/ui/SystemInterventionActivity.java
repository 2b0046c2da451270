/*
 * Shows the platform-intervention state of one after-sale refund and lets the buyer or seller act
 * on it. Opening through refund puts the id and role into the extras. initData reads them, and
 * getView asks OrderRefundPresenter for the refund, whose answer arrives in the view built by
 * getMvpView. That callback fills the order and refund fields, copies dispute data into the shared
 * fields status, isSellerApplyFor and isPostSeller, and only then calls setAfterSaleStatus, which
 * reads those fields to pick panels, step icons and buttons. The click handlers read the stored
 * orderRefundBean, so they rely on a finished load.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IRefundDeatilA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.NegotiationCertificateListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.model.OrderRefundBean;
import com.alranor.alranor.model.OrderRefundDisputeBean;
import com.alranor.alranor.model.OrderRefundDisputeEvidenceBean;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundPresenter;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.AfterSaleUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.ListUtils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.toolbarlibrary.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.disposables.Disposable;

/**
 * 系统介入
 */
@BindPresenters({OrderRefundPresenter.class})
public class SystemInterventionActivity extends BaseMActivity {
    // Bundle key for the refund id; initData reads it with a default of -1, and -1 closes the
    // page.
    public static final String ID = "ID";
    // Bundle key for the viewer's role; when it is missing, initData falls back to false, the
    // seller view.
    public static final String ISBUYER = "ISBUYER";

    @BindView(R.id.tb_asi)
    TitleBar tbAsi;
    @BindView(R.id.iv_orderPic_asi)
    ImageView ivOrderPicAsi;
    @BindView(R.id.tv_orderName_asi)
    TextView tvOrderNameAsi;
    @BindView(R.id.tv_orderNum_asi)
    TextView tvOrderNumAsi;
    @BindView(R.id.tv_orderPrice_asi)
    TextView tvOrderPriceAsi;
    @BindView(R.id.tv_refundType_asi)
    TextView tvRefundTypeAsi;
    @BindView(R.id.tv_refundReason_asi)
    TextView tvRefundReasonAsi;
    @BindView(R.id.tv_lookMoney_asi)
    TextView tvLookMoneyAsi;
    @BindView(R.id.tv_refundAmount_asi)
    TextView tvRefundAmountAsi;
    @BindView(R.id.tv_applyTime_asi)
    TextView tvApplyTimeAsi;
    @BindView(R.id.tv_refundNumber_asi)
    TextView tvRefundNumberAsi;
    @BindView(R.id.cl_jd_asi)
    ConstraintLayout clJdAsi;

    //介入态
    @BindView(R.id.tv_jd1_asi)
    TextView tvJd1Asi;
    @BindView(R.id.tv_jd2_asi)
    TextView tvJd2Asi;
    @BindView(R.id.tv_jd3_asi)
    TextView tvJd3Asi;
    @BindView(R.id.iv_jd1_asi)
    ImageView ivJd1Asi;
    @BindView(R.id.iv_jd2_asi)
    ImageView ivJd2Asi;
    @BindView(R.id.iv_jd3_asi)
    ImageView ivJd3Asi;
    //处理中
    @BindView(R.id.cl_ksjr_asi)
    ConstraintLayout clKsjrAsi;
    @BindView(R.id.tv_platformReminder_asi)
    TextView tvPlatformReminderAsi;
    @BindView(R.id.ll_platformReminder_asi)
    LinearLayout llPlatformReminderAsi;
    @BindView(R.id.tv_tip_asi)
    TextView tvTipAsi;
    //介入完成
    @BindView(R.id.cl_systemStatus_asi)
    ConstraintLayout clSystemStatusAsi;
    @BindView(R.id.tv_systemResult_asi)
    TextView tvSystemResultAsi;
    @BindView(R.id.tv_systemReason_asi)
    TextView tvSystemReasonAsi;

    @BindView(R.id.tv_btn1_asi)
    TextView tvBtn1Asi;
    @BindView(R.id.tv_btn2_asi)
    TextView tvBtn2Asi;
    @BindView(R.id.tv_btn3_asi)
    TextView tvBtn3Asi;
    @BindView(R.id.tv_systemTime_asi)
    TextView tvSystemTimeAsi;
    @BindView(R.id.tv_systemStatus_asi)
    TextView tvSystemStatusAsi;
    @BindView(R.id.ll_btn_asi)
    LinearLayout llBtnAsi;
    @BindView(R.id.rv_certificate_asi)
    RecyclerView rvCertificateAsi;

    @BindView(R.id.ll_add_material_tip_asi)
    LinearLayout llAddMaterialTipAsi;
    @BindView(R.id.ll_negotiation_certificate_asi)
    LinearLayout llNegotiationCertificateAsi;

    // Created in initView and filled with the dispute's evidence list in setAfterSaleStatus.
    private NegotiationCertificateListAdapter certificateListAdapter;


    // Last refund loaded; every click handler uses its id, so clicks need a completed load.
    private OrderRefundBean orderRefundBean;
    // Dispute part of the refund; when it is null, orderRefundViewSuccess does not call
    // setAfterSaleStatus, so the status views keep their layout state.
    private OrderRefundDisputeBean orderRefundDispute;
    // True for the buyer, false for the seller; it decides which buttons show and whether
    // tvLookMoneyAsi stays visible.
    private boolean isBuyer;
    // Derived from the refund status by AfterSaleUtils.isTimeOut and only passed on to
    // SendReturnAddressActivity.
    private boolean isTimeOut;
    // Holds the id passed to refund(...), which is sent to orderRefundView on each load.
    private int orderId;
    // First set from the dispute's applicant role, then overwritten in setAfterSaleStatus by the
    // role of the earliest evidence item, if there is any; it orders the two step labels and picks
    // whose upload ticks step one.
    private boolean isSellerApplyFor;
    // Set from the same applicant role but never overwritten; in status 0 it limits the cancel
    // button to the applying side.
    private boolean isPostSeller;
    // Code from getInterveneStatusCodeForStr; setAfterSaleStatus handles 0, 1 and 3, and any other
    // value leaves every optional view hidden.
    private int status;

    // Injected through the BindPresenter annotations; it must be ready by the time initData calls
    // getView.
    @BindPresenter
    OrderRefundPresenter orderRefundPresenter;


    /**
     * 打开系统介入页
     */
    public static void refund(Activity activity, int id, boolean isBuyer) {
        // initData reads this bundle back through mBundle under the same two keys.
        Bundle mBundle = new Bundle();
        mBundle.putInt(ID, id);
        mBundle.putBoolean(ISBUYER, isBuyer);
        ActivityUtils.showNext(activity, SystemInterventionActivity.class, mBundle);
    }

    @Override
    protected void rxinit() {
        // The subscription goes into compositeDisposable together with the activity's other
        // subscriptions.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg value) {
                // Only messages with this code reload the refund; all others are ignored.
                if (value.code == 65569) {
                    getView();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_intervention;
    }

    @Override
    protected void initView() {
        // The adapter must be set here because setAfterSaleStatus calls setData on it after each
        // load.
        rvCertificateAsi.setLayoutManager(new LinearLayoutManager(mActivity));
        certificateListAdapter = new NegotiationCertificateListAdapter(mActivity);
        rvCertificateAsi.setAdapter(certificateListAdapter);
    }


    @Override
    protected void initData() {
        orderId = mBundle.getInt(ID, -1);
        isBuyer = mBundle.getBoolean(ISBUYER, false);

        // Stopping here keeps the invalid id -1 from ever reaching the presenter.
        if (orderId == -1) {
            showToast(getString(R.string.orderAbnormal));
            finish();
            return;
        }
        getView();
    }

    private void getView() {
        // Shared by the first load and the bus reload; the loading indicator is dismissed in
        // orderRefundViewSuccess.
        showLoading();
        orderRefundPresenter.orderRefundView(orderId);
    }

    /**
     * 设置售后状态
     */
    private void setAfterSaleStatus() {
        // Everything is reset to hidden and grey first because this runs again on each reload;
        // without the reset, views shown for an earlier status would stay visible.
        clJdAsi.setVisibility(View.GONE);//默认介入后背景背景1
        clKsjrAsi.setVisibility(View.GONE);//默认隐藏处理背景2
        clSystemStatusAsi.setVisibility(View.GONE);//默认隐藏背景3
        llAddMaterialTipAsi.setVisibility(View.GONE);//默认隐藏补充材料
        llNegotiationCertificateAsi.setVisibility(View.GONE);//默认隐藏协商材料
        tvBtn1Asi.setVisibility(View.GONE);//默认隐藏按钮1
        tvBtn2Asi.setVisibility(View.GONE);//默认隐藏按钮2
        tvBtn3Asi.setVisibility(View.GONE);//默认隐藏按钮3

        tvSystemResultAsi.setVisibility(View.GONE);//介入结果
        tvSystemReasonAsi.setVisibility(View.GONE);//介入原因

        tvBtn1Asi.setText(getString(R.string.uploadCertificate));
        ivJd1Asi.setImageResource(R.mipmap.circle_gray);
        ivJd2Asi.setImageResource(R.mipmap.circle_gray);
        ivJd3Asi.setImageResource(R.mipmap.circle_gray);


        // Both flags stay false when the evidence list is empty, and then isSellerApplyFor keeps
        // the applicant-role value.
        boolean isSellerCertificate = false;//协商列表是否卖家上传凭证
        boolean isBuyerCertificate = false;//协商列表是否买家家上传凭证
        // Zero marks that no evidence item has been seen yet.
        long disputeDate = 0;//最早协商时间
        if (!ListUtils.isEmpty(orderRefundDispute.getOrderRefundDisputeEvidenceList())) {
            llNegotiationCertificateAsi.setVisibility(View.VISIBLE);
            certificateListAdapter.setData(orderRefundDispute.getOrderRefundDisputeEvidenceList());

            // Example: a buyer item dated 200, then a seller item dated 100. The first sets
            // disputeDate 200 and isSellerApplyFor false; the second is earlier, so disputeDate
            // becomes 100 and isSellerApplyFor true. On equal dates the earlier item in the list
            // wins.
            for (OrderRefundDisputeEvidenceBean item : orderRefundDispute.getOrderRefundDisputeEvidenceList()) {
                if (AfterSaleUtils.isSeller(item.getRole())) {
                    isSellerCertificate = true;
                } else {
                    isBuyerCertificate = true;
                }
                if (disputeDate == 0) {
                    disputeDate = item.getCreatedDate();
                    isSellerApplyFor = AfterSaleUtils.isSeller(item.getRole());
                } else {
                    if (disputeDate > item.getCreatedDate()) {
                        disputeDate = item.getCreatedDate();
                        isSellerApplyFor = AfterSaleUtils.isSeller(item.getRole());
                    }
                }
            }
        }
        // Step one is labelled with the side taken as initiator, step two with the other side.
        if (isSellerApplyFor) {
            tvJd1Asi.setText(getString(R.string.uploadCertificateSeller));
            tvJd2Asi.setText(getString(R.string.uploadCertificateBuyer));
        } else {
            tvJd1Asi.setText(getString(R.string.uploadCertificateBuyer));
            tvJd2Asi.setText(getString(R.string.uploadCertificateSeller));
        }

        // The three panels and three buttons were hidden above, so each case only turns on what it
        // needs.
        switch (status) {
            case 0:
                clJdAsi.setVisibility(View.VISIBLE);//默认介入后背景背景1
                tvTipAsi.setText(getString(R.string.platformReminderStr2));
                //发起方已上传凭证
                if (isSellerApplyFor && isSellerCertificate || (!isSellerApplyFor && isBuyerCertificate)) {//完成第一步
                    // Step one is ticked once the initiating side has at least one evidence item.
                    ivJd1Asi.setImageResource(R.mipmap.ok);
                }
                // The upload button shows for a viewer whose own side has no evidence yet; a buyer
                // seeing only seller evidence gets it.
                if ((!isBuyerCertificate && isBuyer) || (!isSellerCertificate && !isBuyer)) {//上传凭证按钮
                    tvBtn1Asi.setVisibility(View.VISIBLE);
                }
                // Cancel shows only when the viewer is the applicant: a seller viewing a seller's
                // application, or a buyer viewing a buyer's.
                if ((isPostSeller && !isBuyer) || (!isPostSeller && isBuyer)) {//取消介入
                    tvBtn2Asi.setVisibility(View.VISIBLE);
                }
                // The agree button is offered only to the seller.
                if (!isBuyer) {
                    tvBtn3Asi.setVisibility(View.VISIBLE);
                }
                break;
            // Status 1 shows all three panels and ticks all three steps, with no action buttons.
            case 1:
                clJdAsi.setVisibility(View.VISIBLE);//默认介入后背景背景1
                clKsjrAsi.setVisibility(View.VISIBLE);
                clSystemStatusAsi.setVisibility(View.VISIBLE);

                tvTipAsi.setText(getString(R.string.platformReminderStr));
                tvSystemStatusAsi.setText(getString(R.string.mediationProcessing));
                ivJd1Asi.setImageResource(R.mipmap.ok);
                ivJd2Asi.setImageResource(R.mipmap.ok);
                ivJd3Asi.setImageResource(R.mipmap.ok);
                break;
            // Status 3 shows only the result panel; its result and reason texts were filled before
            // this call.
            case 3:
                clSystemStatusAsi.setVisibility(View.VISIBLE);

                tvSystemResultAsi.setVisibility(View.VISIBLE);//介入结果
                tvSystemReasonAsi.setVisibility(View.VISIBLE);//介入原因

                tvSystemStatusAsi.setText(getString(R.string.mediationCompleted));
                break;
        }
    }


    @OnClick({R.id.tv_lookMoney_asi, R.id.tv_btn1_asi, R.id.tv_btn2_asi, R.id.tv_btn3_asi, R.id.tv_negotiationHistory_asi, R.id.tv_platformReminder_asi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lookMoney_asi://查看退款流程
                RefundDeatilActivity.refund(mActivity, orderRefundBean.getId(), isBuyer);
                break;
            case R.id.tv_btn1_asi://补充材料
                UploadActivistActivity.upload(mActivity, orderRefundBean.getId());

                break;
            case R.id.tv_btn2_asi://撤销介入

                // Cancelling runs only after the dialog is confirmed; the result comes back in
                // orderRefundRepealInterveneSuccess.
                mDialogManager.showEasyNormalDialog(getString(R.string.isUndoIntervention), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        orderRefundPresenter.orderRefundRepealIntervene(orderRefundBean.getId());
                    }
                });

                break;
            case R.id.tv_btn3_asi://同意售后
                mDialogManager.showEasyNormalDialog(getString(R.string.isAgreeAfterSale), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No presenter call here: it opens SendReturnAddressActivity with the
                        // refund id, isTimeOut and true.
                        SendReturnAddressActivity.sendAddress(mActivity, orderRefundBean.getId(), isTimeOut, true);
                    }
                });


                break;
            case R.id.tv_negotiationHistory_asi://查看协商记录
                HistoricalNegotiationActivity.negotiation(mActivity, orderRefundBean);
                break;
            case R.id.tv_platformReminder_asi:
                // Opens the dispute-rules page with understandRules as its title.
                openUrl(Constants.DISPUTE_URL, getString(R.string.understandRules));
                break;
        }
    }

    /**
     * MVP
     */
    @Override
    protected BaseView getMvpView() {
        return new IRefundDeatilA(this) {
            @Override
            public void orderRefundViewSuccess(OrderRefundBean orderRefundBean) {
                // Dismissed before the null check so the loader also clears when no refund comes
                // back.
                dismissLoading();
                // A null refund leaves the page showing whatever it showed before.
                if (orderRefundBean != null) {
                    SystemInterventionActivity.this.orderRefundBean = orderRefundBean;
                    OrderBean orderBean = orderRefundBean.getOrder();
                    orderRefundDispute = orderRefundBean.getOrderRefundDispute();


                    GlideUtils.imageDefault(mActivity, ivOrderPicAsi, orderBean.getCoverUrl());
                    tvOrderNameAsi.setText(orderBean.getContent());
                    tvOrderNumAsi.setText("X" + orderBean.getQuantity());
                    tvOrderPriceAsi.setText(Utils.doubleMoney(orderBean.getPrice()));


                    tvRefundTypeAsi.setText(AfterSaleUtils.getRefundStr(orderRefundBean.getType()));//类型
                    tvRefundReasonAsi.setText(orderRefundBean.getReason());//原因
                    tvRefundAmountAsi.setText(Utils.doubleMoney(orderRefundBean.getAmount()));//金额
                    tvApplyTimeAsi.setText(StringUtils.dataFormat(orderRefundBean.getCreatedDate()));//申请时间
                    tvRefundNumberAsi.setText(orderRefundBean.getSn());//退款编号

                    // Computed on every load because the agree dialog reads it later.
                    isTimeOut = AfterSaleUtils.isTimeOut(orderRefundBean.getStatus());


                    // The refund-flow link is hidden for sellers and never shown again in code,
                    // which is safe because the role does not change.
                    if (!isBuyer) {
                        tvLookMoneyAsi.setVisibility(View.GONE);
                    }

                    if (orderRefundDispute != null) {
                        // These fields are set before setAfterSaleStatus because it reads them
                        // instead of taking parameters.
                        status = AfterSaleUtils.getInterveneStatusCodeForStr(orderRefundDispute.getStatus());
                        isSellerApplyFor = AfterSaleUtils.isSeller(orderRefundDispute.getApplicantRole());
                        // Same source as isSellerApplyFor, but only isSellerApplyFor can be
                        // replaced by the evidence order.
                        isPostSeller = AfterSaleUtils.isSeller(orderRefundDispute.getApplicantRole());

                        tvSystemTimeAsi.setText(StringUtils.dataFormat(orderRefundDispute.getInterveneDate()));
                        // Result and reason are filled for every status, but setAfterSaleStatus
                        // shows them only for status 3.
                        tvSystemResultAsi.setText(getString(R.string.mediationCompletedResultStr, AfterSaleUtils.getResultWin(orderRefundDispute.getArbitrationResult())));
                        tvSystemReasonAsi.setText(getString(R.string.mediationCompletedReasonStr, orderRefundDispute.getJudgementReason()));
                        setAfterSaleStatus();
                        // Posts an update tagged with this class so other order screens can
                        // refresh.
                        RxBusUtils.updateOrderView(getClass());
                    }
                }
            }

            @Override
            public void orderRefundRepealInterveneSuccess() {
                dismissLoading();
                // After a cancel, the refund detail page replaces this one, and an update is
                // posted as after a load.
                RefundDeatilActivity.refund(mActivity, orderRefundBean.getId(), isBuyer);
                finish();
                RxBusUtils.updateOrderView(getClass());
            }
        };
    }
}
