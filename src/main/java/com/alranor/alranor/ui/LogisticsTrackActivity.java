/*
 * Shows the delivery trace of either an order or a refund order passed in the launch Bundle. A
 * header shows the item image, title, quantity, price, carrier and tracking number, and a
 * RecyclerView lists the trace entries below it. initData reads the bean, fills the header and
 * runs checkNull, then asks the matching presenter for traces. Both success callbacks in
 * getMvpView pass the JSON string to addJson, which parses it, reverses it and shows either every
 * entry or only the first four plus a "more" link. The refund bean wins wherever both beans are
 * present, and tempList is shared by addJson and the click handler.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.ILogisticsTrackA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.LogisticsTrackListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.KDNBean;
import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.model.OrderRefundBean;
import com.alranor.alranor.mvp.Order.OrderPresenter;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundPresenter;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.ListUtils;
import com.gjn.toolbarlibrary.TitleBar;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Both presenters are bound because the screen can be opened for an order or for a refund; getView
 * picks which one runs.
 */
@BindPresenters({OrderPresenter.class, OrderRefundPresenter.class})
public class LogisticsTrackActivity extends BaseMActivity {

    // Each launcher fills only one of these keys, so a screen started through them has exactly one
    // non-null bean in initData.
    public static final String ORDER_BEAN = "ORDER_BEAN";
    public static final String ORDER_REFUND_BEAN = "ORDER_REFUND_BEAN";
    @BindView(R.id.tb_alt)
    TitleBar tbAlt;
    @BindView(R.id.iv_pic_alt)
    ImageView ivPicAlt;
    @BindView(R.id.tv_title_alt)
    TextView tvTitleAlt;
    @BindView(R.id.tv_num_alt)
    TextView tvNumAlt;
    @BindView(R.id.tv_price_alt)
    TextView tvPriceAlt;
    @BindView(R.id.tv_corp_alt)
    TextView tvCorpAlt;
    @BindView(R.id.tv_code_alt)
    TextView tvCodeAlt;
    @BindView(R.id.rv_alt)
    RecyclerView rvAlt;
    @BindView(R.id.tv_noData_alt)
    TextView tvNoDataAlt;
    @BindView(R.id.tv_more_alt)
    TextView tvMoreAlt;
    private LogisticsTrackListAdapter logisticsTrackListAdapter;

    private OrderBean orderBean;
    private OrderRefundBean orderRefundBean;
    @BindPresenter
    OrderPresenter orderPresenter;
    @BindPresenter
    OrderRefundPresenter orderRefundPresenter;
    // Holds the reversed trace list from the last successful response, so the "more" click can
    // show every entry after setPartList added only four. It stays null until a response with a
    // true success flag and a non-empty list arrives.
    private List<KDNBean.TracesBean> tempList;

    /**
     * 查看物流
     * @param mActivity
     * @param orderBean
     */
    public static void logisticsTrack(Activity mActivity, OrderBean orderBean) {
        // Leaves ORDER_REFUND_BEAN absent, so every branch below takes the plain order path.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDER_BEAN, orderBean);
        ActivityUtils.showNext(mActivity, LogisticsTrackActivity.class, bundle);
    }

    /**
     * 查看物流
     * @param mActivity
     * @param orderRefundBean
     */
    public static void logisticsTrack(Activity mActivity, OrderRefundBean orderRefundBean) {
        // Every branch below uses the refund's data and the refund presenter when the screen is
        // started this way.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDER_REFUND_BEAN, orderRefundBean);
        ActivityUtils.showNext(mActivity, LogisticsTrackActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_track;
    }

    @Override
    protected void initView() {
        rvAlt.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is kept in a field because addJson, setPartList, onClick and checkNull all
        // work on this one instance.
        logisticsTrackListAdapter = new LogisticsTrackListAdapter(mActivity);
        rvAlt.setAdapter(logisticsTrackListAdapter);
        rvAlt.addItemDecoration(new LogisticsTrackListAdapter.TimeLineDecoration(mActivity, getResources().getColor(R.color.c_EFEFEF)));
    }

    @Override
    protected void initData() {
        orderBean = (OrderBean) mBundle.getSerializable(ORDER_BEAN);
        orderRefundBean = (OrderRefundBean) mBundle.getSerializable(ORDER_REFUND_BEAN);
        // With neither key present there is nothing to show or request, so the screen shows a
        // toast and closes. The return keeps setDataVew from reading a null orderBean.
        if (orderBean == null && orderRefundBean == null) {
            showToast(getString(R.string.orderAbnormal));
            finish();
            return;
        }
        // checkNull runs once before any traces arrive, while the adapter is still empty, and
        // again after each response in addJson.
        setDataVew();
        checkNull();
        getView();
    }

    /**
     * 填充基础信息View
     */
    private void setDataVew() {
        // The refund path reads item fields through getOrder(), and the order path reads them
        // directly. A quantity of 2 shows as "X2".
        if (orderRefundBean != null) {
            GlideUtils.imageDefault(mActivity, ivPicAlt, orderRefundBean.getOrder().getCoverUrl());
            tvTitleAlt.setText(orderRefundBean.getOrder().getContent());
            tvNumAlt.setText("X" + orderRefundBean.getOrder().getQuantity());
            tvPriceAlt.setText(Utils.doubleMoney2(orderRefundBean.getOrder().getPrice()));
            tvCorpAlt.setText(orderRefundBean.getDeliveryCorp().getName());
            tvCodeAlt.setText(orderRefundBean.getLogisticSn());
        } else {
            GlideUtils.imageDefault(mActivity, ivPicAlt, orderBean.getCoverUrl());
            tvTitleAlt.setText(orderBean.getContent());
            tvNumAlt.setText("X" + orderBean.getQuantity());
            tvPriceAlt.setText(Utils.doubleMoney2(orderBean.getPrice()));
            tvCorpAlt.setText(orderBean.getDeliveryCorp().getName());
            tvCodeAlt.setText(orderBean.getLogisticSn());
        }
    }

    /**
     * 请求物流列表信息
     */
    private void getView() {
        // This showLoading is matched by the dismissLoading at the top of addJson, which both
        // success callbacks reach.
        showLoading();
        if (orderRefundBean != null) {
            orderRefundPresenter.orderRefundOrderTraces(orderRefundBean.getId());
        } else {
            orderPresenter.orderTraces(orderBean.getId());
        }
    }

    /**
     * 填充RView的数据
     * @param s
     */
    private void addJson(String s) {
        // The loading view is cleared first, so it also goes away when the response is empty or
        // reports failure.
        dismissLoading();
        // An empty string, a false success flag or an empty trace list each leave the adapter
        // unchanged, and checkNull below then acts on that adapter.
        if (!TextUtils.isEmpty(s)) {
            KDNBean kdnBean = new Gson().fromJson(s, KDNBean.class);
            if (kdnBean.isSuccess()) {
                tempList = kdnBean.getTraces();
                if (!ListUtils.isEmpty(tempList)) {
                    // The list is reversed in place, so traces [A, B, C, D, E] are shown as [E, D,
                    // C, B, A].
                    Collections.reverse(tempList);
                    // With five entries the adapter gets E, D, C and B and the "more" link is
                    // shown. With exactly four entries all of them are shown and the link is
                    // hidden.
                    if (tempList.size() > 4) {
                        setPartList();
                    } else {
                        logisticsTrackListAdapter.setData(tempList);
                        tvMoreAlt.setVisibility(View.GONE);
                    }
                }
            }
        }
        checkNull();
    }

    // Uses add rather than setData, so the four entries are appended to what the adapter already
    // holds. It is reached only when tempList has more than four entries, so indices 0 to 3 always
    // exist.
    private void setPartList() {
        /**
         *如果物流信息列表条数大于4条，默认仅显示第1、2、3、4条物流信息，
         * 超过的物流信息隐藏并在底部显示“查看更多”，
         * 点击“查看更多”，即可查看其他物流信息。
         */
        logisticsTrackListAdapter.add(tempList.get(0));
        logisticsTrackListAdapter.add(tempList.get(1));
        logisticsTrackListAdapter.add(tempList.get(2));
        logisticsTrackListAdapter.add(tempList.get(3));
        tvMoreAlt.setVisibility(View.VISIBLE);
    }

    private void checkNull() {
        // Hands the adapter and the no-data TextView to ViewOperateUtils.checkAdapterIsNull.
        ViewOperateUtils.checkAdapterIsNull(logisticsTrackListAdapter, tvNoDataAlt);
    }

    @OnClick(R.id.tv_more_alt)
    public void onClick(View view) {
        // tvMoreAlt is made visible only by setPartList, after tempList was set, so tempList is
        // non-null here. setData replaces the four partial entries with the full reversed list.
        if (view.getId() == R.id.tv_more_alt) {
            //点击查看更多显示全部物流数据
            logisticsTrackListAdapter.setData(tempList);
            tvMoreAlt.setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseView getMvpView() {
        // Order traces and refund traces both go through addJson, so they share one parsing and
        // display path.
        return new ILogisticsTrackA(this) {
            @Override
            public void orderTracesSuccess(String s) {
                LogisticsTrackActivity.this.addJson(s);
            }

            @Override
            public void orderRefundOrderTracesSuccess(String s) {
                LogisticsTrackActivity.this.addJson(s);
            }
        };
    }
}
