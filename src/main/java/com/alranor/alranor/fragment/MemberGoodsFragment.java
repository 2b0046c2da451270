/*
 * Shows a member's products in a two-column staggered grid, with paging and pull-to-refresh. The
 * id from the arguments chooses the request: -1 fetches the current user's own list, and any other
 * value fetches that member's list. Both success callbacks in getMvpView lead to setDataView,
 * which stops the spinner and feeds LoadMoreAdapterUtils; a tapped item opens the product detail
 * screen.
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
import com.alranor.alranor.adapter.NewGoodsListAdapter;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.mvp.Product.ProductPresenter;
import com.alranor.alranor.net.response.ProductListResponse;
import com.alranor.alranor.ui.GoodsDetailActivity;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;

@BindPresenters(ProductPresenter.class)
public class MemberGoodsFragment extends BaseMFragment {

    public static final String MEMBER_ID = "MEMBER_ID";

    @BindPresenter
    ProductPresenter productPresenter;

    RecyclerView rvVsr;
    NestedScrollView scrollVsr;
    SwipeRefreshLayout srlVsr;
    TextView tvNodataVsr;

    private int id;

    private LoadMoreAdapterUtils loadMoreAdapterUtils;

    private NewGoodsListAdapter goodsListAdapter;

    public static MemberGoodsFragment create(int id) {
        MemberGoodsFragment memberGoodsFragment = new MemberGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MEMBER_ID, id);
        memberGoodsFragment.setArguments(bundle);
        return memberGoodsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void getBundle() {
        // Unlike the evaluation fragment, there is no fallback here; a missing argument leaves -1,
        // which getList treats as a request for the user's own products.
        id = mBundle.getInt(MEMBER_ID, -1);
    }

    @Override
    protected void initView() {
        // Two vertical columns with staggered item heights.
        rvVsr.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsListAdapter = new NewGoodsListAdapter(mActivity);
        rvVsr.setAdapter(goodsListAdapter);
        srlVsr.setOnRefreshListener(() -> getList(0));
    }

    @Override
    protected void initData() {
        // FastClickUtil filters out rapid repeat taps, so a double tap does not open the detail
        // screen twice.
        goodsListAdapter.setOnItemClickListener((v, position) -> {
            if (FastClickUtil.isFastClick()) return;
            GoodsDetailActivity.detail(mActivity, goodsListAdapter.getItem(position).getId());
        });
        // Load-more shows its footer state through showLoading or showEnd; onLoading requests the
        // page number that LoadMoreAdapterUtils supplies.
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
    }

    @Override
    protected void lazyData() {
        getList(0);
    }

    /**
     * Turns the spinner on and picks the endpoint from id, so both refresh and load-more follow
     * the same own-versus-member choice.
     */
    private void getList(int page) {
        ViewOperateUtils.setRefreshing(srlVsr, true);
        if (id == -1) {
            productPresenter.productMyList(page);
        } else {
            productPresenter.productMemberList(id, page);
        }
    }

    /**
     * A null payload still stops the spinner and refreshes the empty-state view; only a non-null
     * one updates paging and appends items.
     */
    private void setDataView(ProductListResponse.DataBean dataBean) {
        ViewOperateUtils.setRefreshing(srlVsr, false);
        if (dataBean != null) {
            loadMoreAdapterUtils.setPage(dataBean.getPageNumber(), dataBean.getTotalPages());
            loadMoreAdapterUtils.addDate(dataBean.getContent());
        }
        ViewOperateUtils.checkAdapterIsNull(goodsListAdapter, tvNodataVsr);
    }

    @Override
    public void fail(String msg) {
        super.fail(msg);
        // Stops the spinner on failure, which no success callback will do.
        ViewOperateUtils.setRefreshing(srlVsr, false);
    }

    @Override
    protected BaseView getMvpView() {
        // Two callbacks are needed because getList can call either presenter method, and each one
        // reports back through its own success method.
        return new IMemberInfoA(this) {
            @Override
            public void productMyListSuccess(ProductListResponse.DataBean dataBean) {
                setDataView(dataBean);
            }

            @Override
            public void productMemberListSuccess(ProductListResponse.DataBean dataBean) {
                setDataView(dataBean);
            }
        };
    }
}
