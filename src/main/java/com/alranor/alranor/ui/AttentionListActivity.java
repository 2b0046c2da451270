/*
 * Shows the users the current member follows, with pull-to-refresh and paged loading as the scroll
 * view nears its end. Every fetch goes through getList, which turns the refresh spinner on and
 * asks the member presenter for a page. The list-success and fail callbacks turn it off again.
 * Follow and unfollow buttons in each row ask for confirmation in a dialog, call the presenter,
 * and on success reload the list from page 0.
 */
package com.alranor.alranor.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IFansListA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.FansListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.mvp.Member.MemberPresenter;
import com.alranor.alranor.net.response.FocusListResponse;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.toolbarlibrary.TitleBar;

/**
 * @Description: 关注的用户
 */
@BindPresenters(MemberPresenter.class)
public class AttentionListActivity extends BaseMActivity {
    TitleBar tbAfsr;
    RecyclerView rvVsr;
    NestedScrollView scrollVsr;
    SwipeRefreshLayout srlVsr;
    TextView tvNodataVsr;

    /**
     * Created in initData, after the adapter exists, because it wraps both the scroll view and the
     * adapter.
     */
    private LoadMoreAdapterUtils loadMoreAdapterUtils;
    @BindPresenter
    MemberPresenter memberPresenter;
    /**
     * Created in initView; initData sets its listeners, so initView must run first.
     */
    private FansListAdapter fansListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_swipe_recyclerview;
    }

    @Override
    protected void initView() {
        tbAfsr.setTitleText(getString(R.string.attention));
        rvVsr.setLayoutManager(new LinearLayoutManager(mActivity));
        fansListAdapter = new FansListAdapter(mActivity);
        rvVsr.setAdapter(fansListAdapter);
        // Pull-to-refresh always asks for page 0.
        srlVsr.setOnRefreshListener(() -> {//下拉刷新
            getList(0);
        });
    }

    @Override
    protected void initData() {
        // The loading indicator appears only after the user confirms in the dialog; the follow and
        // unfollow success callbacks dismiss it.
        fansListAdapter.setOnAttentionListener(new FansListAdapter.OnAttentionListener() {
            @Override
            public void onSubscribe(int mid) {
                mDialogManager.showEasyNormalDialog(getString(R.string.isSubscribe),v -> {
                    showLoading();
                    memberPresenter.memberFocus(mid);
                });
            }

            @Override
            public void onUnSubscribe(int mid) {
                mDialogManager.showEasyNormalDialog(getString(R.string.isUnSubscribe),v -> {
                    showLoading();
                    memberPresenter.memberCancelFocus(mid);
                });
            }
        });
        fansListAdapter.setOnItemClickListener((view, position) -> {
            // Opens the tapped user's page using that row's id.
            MemberInfoActivity.member(mActivity,fansListAdapter.getItem(position).getId());
        });
        // The listener reads the loadMoreAdapterUtils field, so callbacks rely on this assignment
        // having finished.
        loadMoreAdapterUtils= new LoadMoreAdapterUtils(scrollVsr, fansListAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
            @Override
            public void onLoading(int nextPage) {
                // nextPage comes from the page numbers passed to setPage in
                // memberFocusListSuccess.
                loadMoreAdapterUtils.showLoading(mActivity);
                getList(nextPage);
            }

            @Override
            public void onEnd() {
                loadMoreAdapterUtils.showEnd(mActivity);
            }
        });

        // The first load runs only after the adapter and load-more listeners are set.
        getList(0);
    }

    /**
     * 获取关注列表
     */
    private void getList(int page) {
        // The spinner is switched on for every fetch, load-more pages included, and switched off
        // by the success or fail callback.
        ViewOperateUtils.setRefreshing(srlVsr,true);
        memberPresenter.memberFocusList(page);
    }

    /**
     * Adds turning off the spinner to the base failure handling, so a failed fetch does not leave
     * it spinning.
     */
    @Override
    public void fail(String msg) {
        super.fail(msg);
        ViewOperateUtils.setRefreshing(srlVsr,false);
    }

    @Override
    protected BaseView getMvpView() {
        return new IFansListA(this) {
            @Override
            public void memberFocusListSuccess(FocusListResponse.DataBean dataBean) {
                ViewOperateUtils.setRefreshing(srlVsr,false);
                if (dataBean != null) {
                    // Page number and total pages let the helper work out the next page, or report
                    // the end through onEnd.
                    loadMoreAdapterUtils.setPage(dataBean.getPageNumber(),dataBean.getTotalPages());
                    loadMoreAdapterUtils.addDate(dataBean.getContent());
                }
                // Runs even when dataBean is null, so the no-data view is updated after every
                // reply.
                ViewOperateUtils.checkAdapterIsNull(fansListAdapter, tvNodataVsr);
            }

            @Override
            public void memberCancelFocusSuccess() {
                AttentionListActivity.this.dismissLoading();
                AttentionListActivity.this.showToast(AttentionListActivity.this.getString(R.string.attentionCancel));
                // Reloading from page 0 after a change shows each row's follow state as the server
                // now reports it.
                AttentionListActivity.this.getList(0);
            }

            @Override
            public void memberFocusSuccess() {
                AttentionListActivity.this.dismissLoading();
                AttentionListActivity.this.showToast(AttentionListActivity.this.getString(R.string.attentionSuccess));
                AttentionListActivity.this.getList(0);
            }
        };
    }

}
