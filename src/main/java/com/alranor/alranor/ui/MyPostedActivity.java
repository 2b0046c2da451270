/*
 * Lists products fetched with productMyList in a two-column staggered grid, with pull-to-refresh,
 * load-more paging and per-item edit, shelf-status switch and delete. getList raises the spinner
 * and asks ProductPresenter for a page, and results arrive at the IMyPostedA view from getMvpView
 * or at fail. A status switch or delete does not reload directly: on success it shows a toast and
 * broadcasts through RxBusUtils.updateGoodsList. A bus message with code 65572 reloads from page
 * 0. The onShelf field carries a product's marketable state from the tap to the later success
 * callback.
 */
package com.alranor.alranor.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IMyPostedA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.NewGoodsListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.mvp.Product.ProductPresenter;
import com.alranor.alranor.net.response.ProductListResponse;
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
 * 我的发布
 * */
@BindPresenters(ProductPresenter.class)
public class MyPostedActivity extends BaseMActivity {

    @BindPresenter
    ProductPresenter productPresenter;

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

    /**
     * Created in initView and dereferenced in initData, so initView must have run first.
     */
    private NewGoodsListAdapter goodsListAdapter;
    /**
     * Its own listener reads this field, relying on no callback firing before the assignment
     * completes.
     */
    private LoadMoreAdapterUtils loadMoreAdapterUtils;

    @Override
    protected void rxinit() {
        // Main-thread bus subscription held in the inherited compositeDisposable. Only code 65572
        // triggers a reload, and it always starts at page 0.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg rxMsg) {
                // refresh the goods list
                if(rxMsg.code == 65572)
                    getList(0);
            }
        });
    }

    @Override
    protected void initView() {
        tbAmp.setTitleText(getString(R.string.myPosted));
        tbAmp.setRightText(getString(R.string.publish));
        rvVsr.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        goodsListAdapter = new NewGoodsListAdapter(mActivity);
        rvVsr.setAdapter(goodsListAdapter);
        goodsListAdapter.setEdit(true);
        // Hands the adapter whatever Constants.MEMBER holds when initView runs.
        goodsListAdapter.setMemberBean(Constants.MEMBER);
        // Publishing opens SendGoodsActivity with no product id, unlike the editGoods path below.
        tbAmp.setRightOnClickListener(v -> showNext(SendGoodsActivity.class));
        srlVsr.setOnRefreshListener(() -> getList(0));
    }

    @Override
    protected void initData() {
        goodsListAdapter.setOnItemClickListener((v, position) -> GoodsDetailActivity.detail(mActivity,goodsListAdapter.getItem(position).getId()));
        goodsListAdapter.setOnEditBtnListener(new NewGoodsListAdapter.OnEditBtnListener() {
            @Override
            public void onEdit(ProductBean productBean) {
                // A marketable product is not opened for editing. Only a one-button notice is
                // shown, and its button has a null listener.
                if(productBean.isIsMarketable()){
                    mDialogManager.showEasyOneBtnDialog(getString(R.string.obtainedTipStr2),getString(R.string.yes),null);
                }else
                    SendGoodsActivity.editGoods(mActivity,productBean.getId());
            }

            @Override
            public void onShelf(ProductBean productBean) {
                // Recorded before the dialog so productSwitchStatusSuccess can pick its toast. For
                // example, a product with isIsMarketable true shows obtainedTipStr now and
                // obtainedSuccess after a successful switch; false gives shelfTipStr and
                // shelfSuccess.
                onShelf = productBean.isIsMarketable();
                String text = onShelf? getString(R.string.obtainedTipStr):getString(R.string.shelfTipStr);
                mDialogManager.showEasyNormalDialog(text, v -> productPresenter.productSwitchStatus(productBean.getId()));
            }

            @Override
            public void onDelete(ProductBean productBean) {
                // Deletion starts only once the dialog is confirmed; success is handled in
                // productDeleteSuccess.
                mDialogManager.showEasyNormalDialog(getString(R.string.deletePublishTipStr), v -> productPresenter.productDelete(productBean.getId()));
            }
        });
        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollVsr, goodsListAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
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
        // First load; page numbering starts at 0 here.
        getList(0);
    }

    private void getList(int page){
        // Posting to srlVsr queues the spinner update and the request on the refresh layout's UI
        // thread queue, so setup calls and bus callbacks behave the same.
        srlVsr.post(() -> {
            ViewOperateUtils.setRefreshing(srlVsr,true);
            productPresenter.productMyList(page);
        });
    }

    @Override
    public void fail(String msg) {
        // Besides the base handling, any failure stops the spinner and leaves the shown items in
        // place.
        super.fail(msg);
        ViewOperateUtils.setRefreshing(srlVsr,false);
    }

    /**
     * Shared between the onShelf callback and productSwitchStatusSuccess. It holds the marketable
     * state of the product most recently tapped for a status switch and is false before any tap.
     */
    private boolean onShelf;
    @Override
    protected BaseView getMvpView() {
        return new IMyPostedA(this){

            @Override
            public void productMyListSuccess(ProductListResponse.DataBean dataBean) {
                // The spinner is cleared before the null check, so a null response also stops it.
                ViewOperateUtils.setRefreshing(srlVsr,false);
                if(dataBean != null){
                    loadMoreAdapterUtils.setPage(dataBean.getPageNumber(),dataBean.getTotalPages());
                    loadMoreAdapterUtils.addDate(dataBean.getContent());
                }
                // The empty-state view is re-evaluated after every response, including a null one.
                ViewOperateUtils.checkAdapterIsNull(goodsListAdapter,tvNodataVsr);
            }

            @Override
            public void productSwitchStatusSuccess() {
                // Reads the state captured at tap time, not the product's state after the switch.
                if(onShelf)
                    showToast(getString(R.string.obtainedSuccess));
                else
                    showToast(getString(R.string.shelfSuccess));
                // Nothing reloads here. The list refreshes only through bus subscribers, including
                // rxinit's handler if the broadcast carries code 65572. getClass() here is the
                // anonymous view's class.
                RxBusUtils.updateGoodsList(getClass());
            }

            @Override
            public void productDeleteSuccess() {
                showToast(getString(R.string.deleteGoodsSuccess));
                // Same broadcast path as a status switch, with no local removal of the item.
                RxBusUtils.updateGoodsList(getClass());
            }
        };
    }

    @Override
    protected int getLayoutId() {
        // Same layout as MyDynamicActivity, hence the shared view ids.
        return R.layout.activity_my_posted;
    }

}
