/*
 * Lists the seller's orders for one status argument in a vertical list, with pull-to-refresh and
 * paged loading. getList maps the status through OrderStatusUtils and picks which orderSellerList
 * overload to call. Results return through the ISellOrderF view, which feeds LoadMoreAdapterUtils
 * and shows the empty-state text. Row buttons open the detail, logistics, price-change, evaluation
 * or delivery screens, or confirm and delete the order. A bus message with code 65561 reloads the
 * list from page 0.
 */
package com.alranor.alranor.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.ISellOrderF;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.OnOrderBtnListener;
import com.alranor.alranor.adapter.SellOrderListAdapter;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.mvp.Order.OrderPresenter;
import com.alranor.alranor.net.response.OrderListResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.ui.DeliveryActivity;
import com.alranor.alranor.ui.EvaluateActivity;
import com.alranor.alranor.ui.LogisticsTrackActivity;
import com.alranor.alranor.ui.OrderDetailsActivity;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.OrderStatusUtils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;

import io.reactivex.disposables.Disposable;

@BindPresenters({OrderPresenter.class})
public class SellOrderFragment extends BaseMFragment {
    NestedScrollView scrollVsr;
    RecyclerView rvVsr;
    SwipeRefreshLayout srlVsr;
    TextView tvNodataVsr;

    // Argument key for the order status; the stored value is read in getBundle.
    public static final String STAUS = "STAUS";
    private int staus;

    @BindPresenter
    OrderPresenter orderPresenter;

    private SellOrderListAdapter orderListAdapter;
    private LoadMoreAdapterUtils loadMoreAdapterUtils;

    // Stores the status in the arguments Bundle so that it survives fragment re-creation.
    public static SellOrderFragment createFragment(int status) {
        SellOrderFragment f = new SellOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STAUS, status);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void rxinit() {
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription goes into the inherited compositeDisposable.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onNext(RxMsg rxMsg) {
                switch (rxMsg.code) {
                    case 65561:
                        getList(0);
                        break;
                }
            }
        });
    }

    @Override
    protected void getBundle() {
        // Falls back to -1 when the argument is absent; -1 is then passed to OrderStatusUtils like
        // any other status.
        staus = mBundle.getInt(STAUS, -1);
    }

    @Override
    protected void initView() {
        rvVsr.setLayoutManager(new LinearLayoutManager(mActivity));
        orderListAdapter = new SellOrderListAdapter(mActivity);
        rvVsr.setAdapter(orderListAdapter);
        // Here the refresh listener is set in initView, and it always restarts from page 0.
        srlVsr.setOnRefreshListener(() -> getList(0));

    }

    @Override
    protected void initData() {
        orderListAdapter.setOnItemClickListener((view, pos) -> {
            OrderDetailsActivity.orderDetail(mActivity, orderListAdapter.getItem(pos).getId(), false);
        });

        orderListAdapter.setOnOrderBtnListener(new OnOrderBtnListener() {
            @Override
            public void onDelete(OrderBean bean) {
                // Nothing is sent until the dialog is confirmed. The loading indicator shown here
                // is dismissed in orderDeleteSuccess.
                mDialogManager.showEasyNormalDialog(getString(R.string.deleteOrderStr), view -> {
                    showLoading();
                    orderPresenter.orderDelete(bean.getId());
                });
            }

            @Override
            public void onLogistics(OrderBean bean) {
                LogisticsTrackActivity.logisticsTrack(mActivity, bean);
            }

            @Override
            public void onModifyPrice(OrderBean bean) {
                // Same screen as a row tap, but with an extra true argument.
                OrderDetailsActivity.orderDetail(mActivity, bean.getId(), false, true);
            }

            @Override
            public void onEvaluate(OrderBean bean) {
                EvaluateActivity.evaluate(mActivity, bean.getId());
            }

            @Override
            public void onDelivery(OrderBean bean) {
                DeliveryActivity.delivery(mActivity, bean);
            }
        });

        // onLoading shows the loading footer and requests that page; onEnd shows the end footer.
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
        getList(0);
    }

    private void getList(int page) {
        // No request is made while the views are unbound.
        if (srlVsr != null) {
            srlVsr.post(() -> {
                ViewOperateUtils.setRefreshing(srlVsr, true);
                String orderStausStr = OrderStatusUtils.getOrderStausStr(staus);
                // An empty status string uses the two-argument overload. Otherwise status 0 always
                // sends "refunding" with an empty second string, ignoring its mapped string, and
                // any other status sends its mapped string.
                if (orderStausStr.isEmpty()) {
                    orderPresenter.orderSellerList(orderStausStr, page);
                } else {
                    if (staus == 0) {
                        orderPresenter.orderSellerList(false, "refunding", "", page);
                    } else {
                        orderPresenter.orderSellerList(false, orderStausStr, page);
                    }
                }
            });
        }
    }


    @Override
    public void fail(String code) {
        super.fail(code);
        // Stops the spinner after the base failure handling.
        ViewOperateUtils.setRefreshing(srlVsr, false);
    }

    @Override
    protected BaseView getMvpView() {
        return new ISellOrderF(this) {
            @Override
            public void orderSellerListSuccess(OrderListResponse.DataBean dataBean) {
                // The spinner stops first. A null result skips paging but still updates the
                // empty-state text.
                ViewOperateUtils.setRefreshing(srlVsr, false);
                if (dataBean != null) {
                    loadMoreAdapterUtils.setPage(dataBean.getPageNumber(), dataBean.getTotalPages());
                    loadMoreAdapterUtils.addDate(dataBean.getContent());
                }
                ViewOperateUtils.checkAdapterIsNull(orderListAdapter, tvNodataVsr);
            }

            @Override
            public void orderCancelSuccess() {
                SellOrderFragment.this.showToast(SellOrderFragment.this.getString(R.string.cancelSuccess));
                // Inside this anonymous class, getClass() returns the anonymous view's class, not
                // SellOrderFragment.class, and that is what is passed.
                RxBusUtils.updateOrderList(getClass());
            }

            @Override
            public void orderDeleteSuccess() {
                // Only delete dismisses loading, because onDelete is the only path in this
                // fragment that shows it.
                SellOrderFragment.this.dismissLoading();
                SellOrderFragment.this.showToast(SellOrderFragment.this.getString(R.string.deleteSuccess));
                RxBusUtils.updateOrderList(getClass());
            }

            @Override
            public void orderReceiveSuccess() {
                SellOrderFragment.this.showToast(SellOrderFragment.this.getString(R.string.receiptSuccess));
                RxBusUtils.updateOrderList(getClass());
            }
        };
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the four views that the binding class looks up.
        return R.layout.fragment_order;
    }
}
