/*
 * Lists one member's purchase demands, or the current user's own when no member id is given, in a
 * two-column staggered grid with pull-to-refresh and paged loading. getList asks
 * PurchaseDemandPresenter for a page. Both success callbacks pass the result to setDataView, which
 * stops the spinner, gives page numbers and items to LoadMoreAdapterUtils and toggles the
 * empty-list text. fail also stops the spinner. initView must run before initData, and initData
 * before any result arrives, since setDataView uses loadMoreAdapterUtils.
 */
package com.alranor.alranor.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IMemberInfoA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.NewDemandListAdapter;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandPresenter;
import com.alranor.alranor.net.response.DemandListResponse;
import com.alranor.alranor.ui.DemandDetailActivity;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;

@BindPresenters(PurchaseDemandPresenter.class)
public class MemberDemandFragment extends BaseMFragment {
    /**
     * Bundle key shared by create and getBundle.
     */
    public static final String MEMBER_ID = "MEMBER_ID";
    @BindPresenter
    PurchaseDemandPresenter purchaseDemandPresenter;
    private int id;
    private LoadMoreAdapterUtils loadMoreAdapterUtils;
    private NewDemandListAdapter demandListAdapter;
    RecyclerView rvVsr;
    NestedScrollView scrollVsr;
    SwipeRefreshLayout srlVsr;
    TextView tvNodataVsr;

    /**
     * The id goes into the arguments, not a field, so it survives the system recreating the
     * fragment.
     */
    public static MemberDemandFragment create(int id) {
        MemberDemandFragment fragment = new MemberDemandFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MEMBER_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void getBundle() {
        // A missing key yields -1, which getList treats as the user's own list, so create(-1)
        // behaves the same as passing no argument.
        id = mBundle.getInt(MEMBER_ID, -1);
    }

    @Override
    protected void initView() {
        rvVsr.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        demandListAdapter = new NewDemandListAdapter(mActivity);
        rvVsr.setAdapter(demandListAdapter);
        // Pull-to-refresh asks for page 0 again.
        srlVsr.setOnRefreshListener(() -> getList(0));
    }

    @Override
    protected void initData() {
        demandListAdapter.setOnItemClickListener((view, position) -> {
            if (FastClickUtil.isFastClick()) return;

            // Opens the detail screen for the tapped item's id.
            DemandDetailActivity.detail(mActivity, demandListAdapter.getItem(position).getId());
        });

        // The listener refers to loadMoreAdapterUtils itself, so it relies on this assignment
        // finishing before any callback fires.
        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollVsr, demandListAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
            @Override
            public void onLoading(int page) {
                // 加载中需要显示加载中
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
        // The spinner turns on for every request, including load-more pages. setDataView or fail
        // turns it off.
        ViewOperateUtils.setRefreshing(srlVsr, true);
        // -1 means no member id was given: load the current user's own list
        if (id == -1) {
            purchaseDemandPresenter.purchaseDemandMyList(page);
        } else {
            purchaseDemandPresenter.purchaseDemandMemberList(id, page);
        }
    }

    private void setDataView(DemandListResponse.DataBean data) {
        ViewOperateUtils.setRefreshing(srlVsr, false);
        if (data != null) {
            // A null result leaves paging and items unchanged but still stops the spinner and
            // rechecks the empty view.
            loadMoreAdapterUtils.setPage(data.getPageNumber(), data.getTotalPages());
            loadMoreAdapterUtils.addDate(data.getContent());
        }

        ViewOperateUtils.checkAdapterIsNull(demandListAdapter, tvNodataVsr);
    }

    /**
     * setDataView is not called on failure, so without this the spinner would keep turning.
     */
    @Override
    public void fail(String description) {
        super.fail(description);
        ViewOperateUtils.setRefreshing(srlVsr, false);
    }

    @Override
    protected BaseView getMvpView() {
        // Own-list and member-list results share the same DataBean type, so both callbacks go
        // through setDataView.
        return new IMemberInfoA(this) {
            @Override
            public void purchaseDemandMyListSuccess(DemandListResponse.DataBean data) {
                setDataView(data);
            }

            @Override
            public void purchaseDemandMemberListSuccess(DemandListResponse.DataBean data) {
                setDataView(data);
            }
        };
    }
}
