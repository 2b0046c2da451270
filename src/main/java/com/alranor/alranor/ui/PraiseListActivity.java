/*
 * Lists likes page by page. initView sets the title, the list and pull-to-refresh, and initData
 * builds a load-more helper over the scroll view and adapter, then requests page 0. Each request
 * turns on the refresh spinner and calls the like presenter. On success the page number, total
 * pages and content go to the helper and the no-data text is updated from the adapter. On failure
 * the spinner stops after the base class's handling.
 */
package com.alranor.alranor.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alranor.alranor.IMvpView.IPraiseListA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.PraiseListAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.mvp.GiveLike.GiveLikePresenter;
import com.alranor.alranor.net.response.MemberGiveListResponse;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.toolbarlibrary.TitleBar;

/**
 * 点赞列表
 */
@BindPresenters(GiveLikePresenter.class)
public class PraiseListActivity extends BaseMActivity {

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
    private PraiseListAdapter praiseListAdapter;
    @BindPresenter
    GiveLikePresenter giveLikePresenter;
    private LoadMoreAdapterUtils loadMoreAdapterUtils;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_swipe_recyclerview;
    }

    @Override
    protected void initView() {
        tbAfsr.setTitleText(getString(R.string.like));

        rvVsr.setLayoutManager(new LinearLayoutManager(mActivity));
        praiseListAdapter = new PraiseListAdapter(mActivity);
        rvVsr.setAdapter(praiseListAdapter);
        // Pulling to refresh requests page 0 again.
        srlVsr.setOnRefreshListener(() -> getList(0));
    }

    @Override
    protected void initData() {
        // Built in initData because it needs praiseListAdapter, which initView creates, so
        // initView must have run first; the helper calls onLoading with a page number and onEnd
        // when it stops loading.
        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollVsr, praiseListAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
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
        getList(0);
    }

    private void getList(int page) {
        ViewOperateUtils.setRefreshing(srlVsr, true);
        giveLikePresenter.memberGiveList(page);
    }


    @Override
    public void fail(String error) {
        super.fail(error);
        // Without this the spinner turned on in getList would keep spinning after a failed
        // request.
        ViewOperateUtils.setRefreshing(srlVsr, false);
    }

    @Override
    protected BaseView getMvpView() {
        return new IPraiseListA(this) {
            @Override
            public void memberGiveListSuccess(MemberGiveListResponse.DataBean data) {
                ViewOperateUtils.setRefreshing(srlVsr, false);
                if (data != null) {
                    // The page position is given to the helper before the new content is added.
                    loadMoreAdapterUtils.setPage(data.getPageNumber(), data.getTotalPages());
                    loadMoreAdapterUtils.addDate(data.getContent());
                }
                // Runs even when data is null, so the empty-state text always follows what the
                // adapter holds.
                ViewOperateUtils.checkAdapterIsNull(praiseListAdapter, tvNodataVsr);
            }

        };
    }


}
