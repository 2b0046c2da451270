/*
 * Lists income entries one page at a time. Data flows from CashLogPresenter into
 * cashLogListSuccess, which appends rows to the adapter through LoadMoreAdapterUtils.
 * Pull-to-refresh asks for page 0. LoadMoreAdapterUtils asks for later pages as the scroll view
 * nears its end, and shows an end marker once there are no more pages. initView must run before
 * initData, because initData uses the adapter that initView creates.
 */
package com.alranor.alranor.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IIncomLogA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.IncomeLogListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.CashBean;
import com.alranor.alranor.mvp.CashLog.CashLogPresenter;
import com.alranor.alranor.net.response.CashLogListResponse;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

@BindPresenters({CashLogPresenter.class})
public class IncomeLogActivity extends BaseMActivity {
    @Override
    protected void initView() {
        tbAfsr.setTitleText(getString(R.string.income));
        rvVsr.setLayoutManager(new LinearLayoutManager(mActivity));
        incomeLogListAdapter = new IncomeLogListAdapter(mActivity);
        rvVsr.setAdapter(incomeLogListAdapter);
        // A refresh always asks for page 0, so pages are numbered from zero here.
        srlVsr.setOnRefreshListener(() -> getList(0));
    }

    @Override
    protected void initData() {
        // The tapped row's id is passed to the detail screen. The detail screen treats -1 as a
        // missing id.
        incomeLogListAdapter.setOnItemClickListener((view, position) -> IncomeLogDetailActivity.logDetail(mActivity, incomeLogListAdapter.getItem(position).getId()));
        // The callbacks read the loadMoreAdapterUtils field. That field is assigned by this same
        // statement, before any load-more callback can fire.
        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollVsr, incomeLogListAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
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
        // First load. The spinner shows until the presenter answers with success or failure.
        getList(0);
    }

    private void getList(int page) {
        // Every request turns on the refresh spinner. It is turned off in fail or in
        // cashLogListSuccess.
        ViewOperateUtils.setRefreshing(srlVsr, true);
        cashLogPresenter.cashLogList(page);
    }

    @Override
    public void fail(String msg) {
        super.fail(msg);
        // The spinner is stopped on failure so it does not keep spinning. The error itself is
        // handled by the base class.
        ViewOperateUtils.setRefreshing(srlVsr, false);
    }

    @Override
    protected BaseView getMvpView() {
        return new IIncomLogA(this) {
            @Override
            public void cashLogListSuccess(CashLogListResponse.DataBean dataBean) {
                ViewOperateUtils.setRefreshing(srlVsr, false);
                if (dataBean != null) {
                    List<CashBean> list = new ArrayList<>();
                    // Only entries with a positive credit are kept. For example, a page of 10 with
                    // 4 debit-only entries appends 6 rows. Paging still follows the server's page
                    // numbers, so a page can add no rows while more pages remain.
                    for (CashBean cashBean : dataBean.getContent()) {
                        if (cashBean.getCredit() > 0) {
                            list.add(cashBean);
                        }
                    }
                    loadMoreAdapterUtils.setPage(dataBean.getPageNumber(), dataBean.getTotalPages());
                    // Paging state is updated before the filtered rows are appended.
                    loadMoreAdapterUtils.addDate(list);
                }
                // Runs even when dataBean is null, so the empty-list text reflects the adapter
                // after every response.
                ViewOperateUtils.checkAdapterIsNull(incomeLogListAdapter, tvNodataVsr);
            }
        };
    }

    private LoadMoreAdapterUtils loadMoreAdapterUtils;
    private IncomeLogListAdapter incomeLogListAdapter;
    @BindPresenter
    CashLogPresenter cashLogPresenter;
    @BindView(R.id.tb_afsr)
    TitleBar tbAfsr;
    @BindView(R.id.rv_vsr)
    RecyclerView rvVsr;
    @BindView(R.id.scroll_vsr)
    NestedScrollView scrollVsr;
    @BindView(R.id.srl_vsr)
    SwipeRefreshLayout srlVsr;
    @BindView(R.id.tv_nodata_vsr)
    TextView tvNodataVsr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_swipe_recyclerview;
    }
}
