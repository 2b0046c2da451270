/*
 * Lists the user's own purchase demands in a two-column staggered grid with pull-to-refresh and
 * paged loading. Each item can be edited, paid, deleted, refunded, or have its application
 * confirmed or refused. Every load goes through getList, which shows the refresh spinner and calls
 * purchaseDemandMyList for a page. A successful load passes the page numbers and content to
 * LoadMoreAdapterUtils, and both success and fail stop the spinner. Changing actions ask for
 * confirmation in a dialog, call the presenter, and on success announce the change through
 * RxBusUtils.updateDemandList, while a bus message with code 65573 reloads page 0.
 */
package com.alranor.alranor.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IMyDemandA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.NewDemandListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandPresenter;
import com.alranor.alranor.net.response.DemandListResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;
import com.gjn.toolbarlibrary.TitleBar;

import butterknife.BindView;
import io.reactivex.disposables.Disposable;

/**
 * 我的—采购需求
 */
@BindPresenters(PurchaseDemandPresenter.class)
public class MyDemandActivity extends BaseMActivity {

    @BindView(R.id.tb_amp)
    TitleBar tbAmp;
    @BindView(R.id.rv_vsr)
    RecyclerView rvVsr;
    @BindView(R.id.scroll_vsr)
    NestedScrollView scrollVsr;
    @BindView(R.id.srl_vsr)
    SwipeRefreshLayout srlVsr;
    @BindView(R.id.tv_nodata_vsr)
    TextView tvNodataVsr;

    @BindPresenter
    PurchaseDemandPresenter purchaseDemandPresenter;

    /**
     * The adapter and the load-more helper are both set in this activity's setup before the first
     * getList.
     */
    private NewDemandListAdapter demandListAdapter;
    /**
     * Created in initData just before the first getList; the success callback uses it without a
     * null check.
     */
    private LoadMoreAdapterUtils loadMoreAdapterUtils;

    @Override
    protected void rxinit() {
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription goes into compositeDisposable, the container the base activity
                // provides, rather than being held on its own.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onNext(RxMsg rxMsg) {
                // Only messages with this code trigger a reload, starting again at page 0; all
                // other codes are ignored.
                if (rxMsg.code == 65573) {
                    getList(0);
                }
            }
        });
    }

    @Override
    protected void initView() {
        tbAmp.setTitleText(getString(R.string.myWant));
        tbAmp.setRightText(getString(R.string.demand));

        // Two columns, with items of different heights packed vertically.
        rvVsr.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        demandListAdapter = new NewDemandListAdapter(mActivity);
        rvVsr.setAdapter(demandListAdapter);
        demandListAdapter.setEdit(true);
        demandListAdapter.setMemberBean(Constants.MEMBER);
        // The title bar's right text opens SendDemandActivity to post a new demand.
        tbAmp.setRightOnClickListener(view -> showNext(SendDemandActivity.class));
        // Pull-to-refresh always restarts from page 0.
        srlVsr.setOnRefreshListener(() -> {
            getList(0);
        });
    }

    @Override
    protected void initData() {
        // The item at position i is looked up again at click time, so the id matches the current
        // adapter contents.
        demandListAdapter.setOnItemClickListener((view, i) -> DemandDetailActivity.detail(mActivity, demandListAdapter.getItem(i).getId()));

        // Edit and pay both open SendDemandActivity.update with the item id, and only the boolean
        // differs: false for edit, true for pay. Delete, refund, refuse and confirm call the
        // presenter only from the dialog's confirm click.
        demandListAdapter.setOnEditBtnListener(new NewDemandListAdapter.OnEditBtnListener() {
            @Override
            public void onEdit(DemandBean item) {
                SendDemandActivity.update(mActivity, item.getId(), false);
            }

            @Override
            public void onDelete(DemandBean item) {
                mDialogManager.showEasyNormalDialog(getString(R.string.deleteDemandTipStr), view -> purchaseDemandPresenter.purchaseDemandDelete(item.getId()));
            }

            @Override
            public void onLook(DemandBean item) {
                LookMoneyActivity.view(mActivity, item);
            }

            @Override
            public void onRefund(DemandBean item) {
                mDialogManager.showEasyNormalDialog(getString(R.string.refundTipStr), view -> purchaseDemandPresenter.purchaseDemandRefund(item.getId()));
            }

            @Override
            public void onPay(DemandBean item) {
                SendDemandActivity.update(mActivity, item.getId(), true);
            }

            @Override
            public void onRefuse(DemandBean item) {
                mDialogManager.showEasyNormalDialog(getString(R.string.refuseApplyTipStr), view -> purchaseDemandPresenter.purchaseDemandReject(item.getId()));
            }

            @Override
            public void onApply(DemandBean item) {
                mDialogManager.showEasyNormalDialog(getString(R.string.confirmApplyTipStr), view -> purchaseDemandPresenter.purchaseDemandReview(item.getId()));
            }
        });

        // Watches the NestedScrollView: onLoading shows the loading footer and then requests the
        // given page, and onEnd shows the end footer once there are no more pages.
        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollVsr, demandListAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
            @Override
            public void onLoading(int currentPage) {
                loadMoreAdapterUtils.showLoading(mActivity);
                getList(currentPage);
            }

            @Override
            public void onEnd() {
                loadMoreAdapterUtils.showEnd(mActivity);
            }
        });

        // The first load runs last, after every listener and the load-more helper exist.
        getList(0);
    }

    private void getList(int page) {
        // Posting defers both steps until the refresh layout runs queued work, so the spinner is
        // set on a view that is already laid out, including on the first load from initData.
        srlVsr.post(() -> {
            ViewOperateUtils.setRefreshing(srlVsr, true);
            purchaseDemandPresenter.purchaseDemandMyList(page);
        });
    }

    /**
     * Any failed presenter call also stops the refresh spinner; the base handling still runs
     * first.
     */
    @Override
    public void fail(String msg) {
        super.fail(msg);
        ViewOperateUtils.setRefreshing(srlVsr, false);
    }

    @Override
    protected BaseView getMvpView() {
        return new IMyDemandA(this) {
            @Override
            public void purchaseDemandMyListSuccess(DemandListResponse.DataBean dataBean) {
                // The spinner stops before the null check, so an empty response still ends the
                // refresh.
                ViewOperateUtils.setRefreshing(srlVsr, false);
                if (dataBean != null) {
                    // The page numbers are set before the content is added, so the helper knows
                    // the total page count when it decides whether to load more or to show the
                    // end.
                    loadMoreAdapterUtils.setPage(dataBean.getPageNumber(), dataBean.getTotalPages());
                    loadMoreAdapterUtils.addDate(dataBean.getContent());
                }
                // Runs even when dataBean is null, so the no-data text always reflects what the
                // adapter currently holds.
                ViewOperateUtils.checkAdapterIsNull(demandListAdapter, tvNodataVsr);
            }

            @Override
            public void purchaseDemandDeleteSuccess() {
                showToast(getString(R.string.deleteDemandSuccess));
                // Each success announces the change through RxBusUtils instead of reloading the
                // list directly here.
                RxBusUtils.updateDemandList(getClass());
            }

            @Override
            public void purchaseDemandReviewSuccess() {
                showToast(getString(R.string.confirmApply));
                RxBusUtils.updateDemandList(getClass());
            }

            @Override
            public void purchaseDemandRejectSuccess() {
                showToast(getString(R.string.refuseApply));
                RxBusUtils.updateDemandList(getClass());
            }

            @Override
            public void purchaseDemandRefundSuccess() {
                showToast(getString(R.string.refundSuccess));
                RxBusUtils.updateDemandList(getClass());
            }
        };
    }

    @Override
    protected int getLayoutId() {
        // Every id looked up in MyDemandActivity_ViewBinding must exist in this layout.
        return R.layout.activity_my_posted;
    }
}
