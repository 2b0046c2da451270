/*
 * Shows a paged list of cash log records in a pull-to-refresh recycler view that sits inside a
 * nested scroll view. initView sets up the list, adapter and pull-to-refresh, and initData builds
 * the load-more helper around that adapter before asking for page 0, so the helper depends on
 * initView having run first. Every request goes through getList, which shows the refresh spinner
 * and asks the presenter for a page. The answer comes back either in memberCashLogsSuccess, which
 * passes the page numbers and records to the load-more helper, or in fail; both hide the spinner.
 */
package com.alranor.alranor.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.ICashRecordA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.CashRecordListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.mvp.MemberCash.MemberCashPresenter;
import com.alranor.alranor.net.response.MemberCashLogsResponse;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.toolbarlibrary.TitleBar;

@BindPresenters(MemberCashPresenter.class)
public class CashRecordActivity extends BaseMActivity {

    @BindPresenter
    MemberCashPresenter memberCashPresenter;
    SwipeRefreshLayout srlVsr;
    RecyclerView rvVsr;
    private CashRecordListAdapter cashRecordListAdapter;
    NestedScrollView scrollVsr;
    private LoadMoreAdapterUtils loadMoreAdapterUtils;
    TextView tvNodataVsr;
    TitleBar tbAfsr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_swipe_recyclerview;
    }

    @Override
    protected void initView() {
        tbAfsr.setTitleText(getString(R.string.cashRecord));
        rvVsr.setLayoutManager(new LinearLayoutManager(mActivity));
        cashRecordListAdapter = new CashRecordListAdapter(mActivity);
        rvVsr.setAdapter(cashRecordListAdapter);
        // A pull-to-refresh always requests page 0 rather than the next page.
        srlVsr.setOnRefreshListener(() -> getList(0));
    }

    @Override
    protected void initData() {
        // The listener reads the loadMoreAdapterUtils field, which is assigned by this statement
        // before any onLoading or onEnd call can use it.
        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollVsr, cashRecordListAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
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
        // The first page is loaded only after the helper exists, because the success callback
        // writes into it.
        getList(0);
    }

    /**
     * The spinner is switched on before the request; memberCashLogsSuccess or fail switches it off
     * again.
     */
    private void getList(int page) {
        ViewOperateUtils.setRefreshing(srlVsr, true);
        memberCashPresenter.memberCashLogs(page);
    }

    @Override
    protected BaseView getMvpView() {
        return new ICashRecordA(this) {
            @Override
            public void memberCashLogsSuccess(MemberCashLogsResponse.DataBean bean) {
                ViewOperateUtils.setRefreshing(srlVsr, false);
                // A null bean leaves the paging state unchanged, but the empty check below still
                // runs, so the no-data text matches whatever the adapter now holds.
                if (bean != null) {
                    loadMoreAdapterUtils.setPage(bean.getPageNumber(), bean.getTotalPages());
                    loadMoreAdapterUtils.addDate(bean.getContent());
                }
                ViewOperateUtils.checkAdapterIsNull(cashRecordListAdapter, tvNodataVsr);
            }
        };
    }

    @Override
    public void fail(String msg) {
        super.fail(msg);
        ViewOperateUtils.setRefreshing(srlVsr, false);
    }
}
