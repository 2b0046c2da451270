/*
 * Shows the buyer's order list for one status passed in the fragment arguments, loading pages
 * through OrderPresenter. The first page is requested by lazy loading, by pull-to-refresh and by
 * any bus message with code 65561. Later pages come through LoadMoreAdapterUtils as the scroll
 * view nears the end. Row buttons either open other screens or confirm first and call the
 * presenter. The presenter's success callbacks hide the loading state, show a toast and broadcast
 * an order-list update through RxBusUtils.
 */
package com.alranor.alranor.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alranor.alranor.IMvpView.IBoghtOrderF;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.BoughtOrderListAdapter;
import com.alranor.alranor.adapter.OnOrderBtnListener;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.mvp.Order.OrderPresenter;
import com.alranor.alranor.net.response.OrderListResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.ui.BuyGoodsActivity;
import com.alranor.alranor.ui.EvaluateActivity;
import com.alranor.alranor.ui.LogisticsTrackActivity;
import com.alranor.alranor.ui.OrderDetailsActivity;
import com.alranor.alranor.ui.RefundActivity;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.OrderStatusUtils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;
import com.gjn.easytool.utils.ViewUtils;

import io.reactivex.disposables.Disposable;

@BindPresenters({OrderPresenter.class})
@SuppressWarnings("unchecked")
public class BoughtOrderFragment extends BaseMFragment {

    @BindPresenter
    OrderPresenter orderPresenter;

    @BindView(R.id.rv_vsr)
    RecyclerView rvVsr;

    @BindView(R.id.scroll_vsr)
    NestedScrollView scrollVsr;

    @BindView(R.id.srl_vsr)
    SwipeRefreshLayout srlVsr;

    @BindView(R.id.tv_nodata_vsr)
    TextView tvNodataVsr;

    private BoughtOrderListAdapter orderListAdapter;

    // Replaced by each showCancelOrderDialog call, so the buttons close the dialog that was built
    // last.
    private BaseDialogFragment cancelOrderDialog;

    // Created in initData; orderPurchaserListSuccess uses it, so list results must not arrive
    // before initData has run.
    private LoadMoreAdapterUtils loadMoreAdapterUtils;

    // Status code read from the arguments; -1 when none was given.
    private int staus;

    public static final String STAUS = "STAUS";

    // Stores the status under STAUS; getBundle reads it back when the fragment starts.
    public static BoughtOrderFragment createFragment(int staus) {
        BoughtOrderFragment fragment = new BoughtOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STAUS, staus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void rxinit() {
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Adding the subscription to compositeDisposable lets the base fragment dispose of
                // it.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg msg) {
                // Code 65561 reloads from page 0.
                if (msg.code == 65561)
                    getList(0);
            }
        });
    }

    @Override
    protected void getBundle() {
        this.staus = mBundle.getInt(STAUS, -1);
    }

    @Override
    protected void initView() {
        rvVsr.setLayoutManager(new LinearLayoutManager(mActivity));
        orderListAdapter = new BoughtOrderListAdapter(mActivity);
        rvVsr.setAdapter(orderListAdapter);


        // Pull-to-refresh always restarts at page 0.
        srlVsr.setOnRefreshListener(() -> getList(0));
    }

    @Override
    protected void initData() {
        // Tapping a row opens the order details for that row's order id.
        orderListAdapter.setOnItemClickListener((view, position) -> OrderDetailsActivity.orderDetail(mActivity, orderListAdapter.getItem(position).getId(), true));

        orderListAdapter.setOnOrderBtnListener(new OnOrderBtnListener() {
            @Override
            public void onCancel(OrderBean orderBean) {
                showCancelOrderDialog(orderBean);
            }

            @Override
            public void onDelete(OrderBean orderBean) {
                // Deletion happens only after confirmation. The loading state stays up until
                // orderDeleteSuccess or fail.
                mDialogManager.showEasyNormalDialog(getString(R.string.deleteOrderStr), view -> {
                    showLoading();
                    orderPresenter.orderDelete(orderBean.getId());
                });
            }

            @Override
            public void onApplyAfterSale(OrderBean orderBean) {
                RefundActivity.refund(mActivity, orderBean, false);
            }

            @Override
            public void onLogistics(OrderBean orderBean) {
                LogisticsTrackActivity.logisticsTrack(mActivity, orderBean);
            }

            @Override
            public void onEvaluate(OrderBean orderBean) {
                EvaluateActivity.evaluate(mActivity, orderBean.getId());
            }

            @Override
            public void onReceipt(OrderBean orderBean) {
                // Receipt is confirmed the same way and finishes in orderReceiveSuccess.
                mDialogManager.showEasyNormalDialog(getString(R.string.confirmReceiptStr), view -> {
                    showLoading();
                    orderPresenter.orderReceive(orderBean.getId());
                });
            }

            @Override
            public void onPayment(OrderBean orderBean) {
                BuyGoodsActivity.buyGoods(mActivity, orderBean.getId(), orderBean);
            }
        });


        // onLoading shows the footer spinner and fetches the requested page. onEnd shows the
        // end-of-list footer instead.
        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollVsr, orderListAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
            @Override
            public void onLoading(int page) {
                loadMoreAdapterUtils.showLoading(mActivity);
                getList(page);
            }

            @Override
            public void onEnd() {
                loadMoreAdapterUtils.showEnd(mActivity);
            }
        });
    }

    @Override
    protected void lazyData() {
        // The first page is fetched only when the fragment is lazily loaded.
        getList(0);
    }

    private void getList(int page) {
        // Skipped once the views are unbound, because srlVsr is then null. The post delays the
        // request until the layout has been handled.
        if (srlVsr != null)
            srlVsr.post(() -> {
                ViewOperateUtils.setRefreshing(srlVsr, true);
                // An empty status string uses the two-argument request. Otherwise status 0 asks
                // for "refunding" orders with an extra empty argument, so it switches only when
                // its mapped string is non-empty. Every other status sends its mapped string.
                String status = OrderStatusUtils.getOrderStausStr(staus);
                if (status.isEmpty())
                    orderPresenter.orderPurchaserList(status, page);
                else {
                    if (staus == 0) {
                        orderPresenter.orderPurchaserList(false, "refunding", "", page);
                    } else
                        orderPresenter.orderPurchaserList(false, status, page);
                }
            });
    }

    private void showCancelOrderDialog(OrderBean orderBean) {
        cancelOrderDialog = EasyDialogFragment.newInstance(R.layout.dialog_cancel_order, (holder, fragment) -> {
            holder.setIdOnClickListener(R.id.tv_cancel_dco, view -> dismissDialog(cancelOrderDialog));
            // The dialog closes right away, while the loading state waits for orderCancelSuccess
            // or fail.
            holder.setIdOnClickListener(R.id.tv_yes_dco, view -> {
                showLoading();
                orderPresenter.orderCancel(orderBean.getId());
                dismissDialog(cancelOrderDialog);
            });
        });
        // Five sixths of the screen width, so a 1080-pixel screen gives a 900-pixel dialog.
        cancelOrderDialog.setTransparent(true).setWidth(ViewUtils.getScreenWidth(mActivity) * 5 / 6);
        showDialog(cancelOrderDialog);
    }

    @Override
    public void fail(String message) {
        super.fail(message);
        // Any presenter failure also stops the refresh spinner, so a failed page load doesn't
        // leave it spinning.
        ViewOperateUtils.setRefreshing(srlVsr, false);
    }

    @Override
    protected BaseView getMvpView() {
        // Anonymous view that routes each presenter result back into this fragment's widgets.
        return new IBoghtOrderF(this) {
            @Override
            public void orderPurchaserListSuccess(OrderListResponse.DataBean data) {
                ViewOperateUtils.setRefreshing(srlVsr, false);
                if (data != null) {
                    // Passing the page number and total pages lets the loader tell when to call
                    // onEnd. A null response leaves the list unchanged.
                    loadMoreAdapterUtils.setPage(data.getPageNumber(), data.getTotalPages());
                    loadMoreAdapterUtils.addDate(data.getContent());
                }

                // Shows or hides the no-data text according to whether the adapter holds any
                // items.
                ViewOperateUtils.checkAdapterIsNull(orderListAdapter, tvNodataVsr);
            }

            @Override
            public void orderDeleteSuccess() {
                BoughtOrderFragment.this.dismissLoading();
                BoughtOrderFragment.this.showToast(getString(R.string.deleteSuccess));
                // Broadcasts an update instead of reloading here, so the change reaches every
                // order list listening on the bus.
                RxBusUtils.updateOrderList(getClass());
            }

            @Override
            public void orderCancelSuccess() {
                BoughtOrderFragment.this.dismissLoading();
                BoughtOrderFragment.this.showToast(getString(R.string.cancelSuccess));
                RxBusUtils.updateOrderList(getClass());
            }

            @Override
            public void orderReceiveSuccess() {
                BoughtOrderFragment.this.dismissLoading();
                BoughtOrderFragment.this.showToast(getString(R.string.receiptSuccess));
                RxBusUtils.updateOrderList(getClass());
            }
        };
    }
}
