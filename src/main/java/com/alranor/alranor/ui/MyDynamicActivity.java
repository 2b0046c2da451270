/*
 * Lists dynamic posts fetched with dynamicMyList in a two-column staggered grid, with
 * pull-to-refresh, load-more paging and per-item edit and delete. Every reload goes through
 * getList, which raises the refresh spinner and asks DynamicPresenter for a page. The result comes
 * back either to the IMyDynamicA view built in getMvpView or to fail. Each response's page numbers
 * go to LoadMoreAdapterUtils, whose onLoading callback later asks for the next page. A successful
 * delete, and any bus message with code 65571, reloads from page 0.
 */
package com.alranor.alranor.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IMyDynamicA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.NewDynamicListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.DynamicBean;
import com.alranor.alranor.mvp.Dynamic.DynamicPresenter;
import com.alranor.alranor.net.response.DynamicListResponse;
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
 * 我的动态
 * */
@BindPresenters(DynamicPresenter.class)
public class MyDynamicActivity extends BaseMActivity {

    @BindPresenter
    DynamicPresenter dynamicPresenter;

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
     * Created in initView and dereferenced in initData and the success callback, so initView must
     * have run before them.
     */
    private NewDynamicListAdapter dynamicListAdapter;
    /**
     * The listener passed to its own constructor reads this field, so it relies on no callback
     * firing before the assignment completes.
     */
    private LoadMoreAdapterUtils loadMoreAdapterUtils;

    @Override
    protected void rxinit() {
        // Receives every RxMsg on the main thread. The Disposable is kept in the inherited
        // compositeDisposable so this subscription is held with the activity's others.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            // Any other code is ignored. A match restarts from page 0 rather than reloading the
            // current page.
            @Override
            public void onNext(RxMsg rxMsg) {
                // refresh the dynamic list
                if(rxMsg.code == 65571)
                    getList(0);
            }
        });
    }

    @Override
    protected void initView() {
        tbAmp.setTitleText(getString(R.string.dynamic));
        tbAmp.setRightText(getString(R.string.publish));
        // Two vertical columns; items of differing heights are staggered instead of aligned in
        // rows.
        rvVsr.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        dynamicListAdapter = new NewDynamicListAdapter(mActivity);
        rvVsr.setAdapter(dynamicListAdapter);
        // Turns on the adapter's edit flag; the edit and delete callbacks it uses are registered
        // in initData.
        dynamicListAdapter.setEdit(true);
        tbAmp.setRightOnClickListener(v -> ChoosePhotoActivity.choosePicVideo(mActivity,10,true,true));
        // A pull always reloads from page 0, never the page last loaded.
        srlVsr.setOnRefreshListener(() -> getList(0));
    }

    @Override
    protected void initData() {
        // Looks up the item by position at click time, so it reflects the adapter's contents when
        // tapped.
        dynamicListAdapter.setOnItemClickListener((v, position) -> DynamicDetailActivity.detail(mActivity,dynamicListAdapter.getItem(position).getId()));
        dynamicListAdapter.setOnEditBtnListener(new NewDynamicListAdapter.OnEditBtnListener() {
            @Override
            public void onEdit(DynamicBean dynamicBean) {
                SendDynamicActivity.update(mActivity,dynamicBean.getId());
            }

            @Override
            public void onDelete(DynamicBean dynamicBean) {
                // Deletion starts only once the dialog is confirmed; success lands in
                // dynamicDeleteSuccess, which reloads page 0.
                mDialogManager.showEasyNormalDialog(getString(R.string.deleteDynamicTipStr), v -> dynamicPresenter.dynamicDelete(dynamicBean.getId()));
            }
        });
        // Paging is driven through the enclosing NestedScrollView together with the adapter;
        // onLoading receives the page number to request.
        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollVsr, dynamicListAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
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

    /**
     * Posting to srlVsr queues the spinner update and the request on the refresh layout's UI
     * thread queue. This way, calls made during setup or from bus callbacks run once the layout
     * can show the spinner.
     */
    private void getList(int page){
        srlVsr.post(() -> {
            ViewOperateUtils.setRefreshing(srlVsr,true);
            dynamicPresenter.dynamicMyList(page);
        });
    }

    /**
     * Besides the base handling, any failure stops the spinner; items already shown stay in place.
     */
    @Override
    public void fail(String msg) {
        super.fail(msg);
        ViewOperateUtils.setRefreshing(srlVsr,false);
    }

    @Override
    protected BaseView getMvpView() {
        // Only the two success callbacks are overridden; IMyDynamicA gets this activity as its
        // host.
        return new IMyDynamicA(this){
            @Override
            public void dynamicMyListSuccess(DynamicListResponse.DataBean dataBean) {
                // The spinner is cleared before the null check, so it stops on a null response
                // too.
                ViewOperateUtils.setRefreshing(srlVsr,false);
                // A null dataBean leaves paging state and items unchanged, but the empty-state
                // check below still runs.
                if(dataBean != null){
                    loadMoreAdapterUtils.setPage(dataBean.getPageNumber(),dataBean.getTotalPages());
                    loadMoreAdapterUtils.addDate(dataBean.getContent());
                }
                // Re-evaluates tvNodataVsr against the adapter after every response, including a
                // null one.
                ViewOperateUtils.checkAdapterIsNull(dynamicListAdapter,tvNodataVsr);
            }

            @Override
            public void dynamicDeleteSuccess() {
                // Reloads from page 0 instead of removing the deleted item locally.
                getList(0);
            }
        };
    }

    /**
     * Shares activity_my_posted with MyPostedActivity, so both bind the same view ids.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_posted;
    }


}
