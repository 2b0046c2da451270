/*
 * Shows one member's evaluations as a paged list that can be filtered to all, favorable only, or
 * with images. The member id comes from the fragment arguments or, failing that, from
 * Constants.MEMBER. Each load goes through getList, which restyles the filter buttons and rebuilds
 * the request map in checkType before asking MemberPresenter. The response arrives through the
 * IMemberInfoA view returned by getMvpView and is handed to setDataView, which feeds
 * LoadMoreAdapterUtils. Swipe-to-refresh, the first lazy load and filter switches all request page
 * 0, while LoadMoreAdapterUtils asks for later pages as the scroll view nears its end.
 */
package com.alranor.alranor.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IMemberInfoA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.EvaluationAdapter;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.mvp.Member.MemberPresenter;
import com.alranor.alranor.net.response.MemberEvaluationListResponse;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.HashMap;
import java.util.Map;

@BindPresenters(MemberPresenter.class)
public class MemberEvaluationFragment extends BaseMFragment {

    /**
     * Argument key written by create and read back in getBundle.
     */
    public static final String MEMBER_ID = "MEMBER_ID";

    /**
     * Filter codes held in type; checkType maps each one to a highlighted button and, for the last
     * two, an extra request flag.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_GOOD = 2;
    public static final int TYPE_IMAGE = 3;

    @BindPresenter
    MemberPresenter memberPresenter;

    TextView tvAllFme;
    TextView tvGoodFme;
    TextView tvImageFme;
    RecyclerView rvVsr;
    NestedScrollView scrollVsr;
    SwipeRefreshLayout srlVsr;
    TextView tvNodataVsr;

    private int id;

    private EvaluationAdapter evaluationAdapter;

    /**
     * Current filter; onClick changes it, and checkType reads it on every request, so load-more
     * pages keep the active filter.
     */
    private int type = TYPE_ALL;

    /**
     * Request parameters, rebuilt from scratch by each checkType call so a flag from the previous
     * filter never leaks into the next request.
     */
    private Map<String, Object> map;

    private LoadMoreAdapterUtils loadMoreAdapterUtils;

    /**
     * Builds the fragment with the member id stored in its arguments, so the id survives fragment
     * recreation and getBundle can restore it.
     */
    public static MemberEvaluationFragment create(int id) {
        MemberEvaluationFragment memberEvaluationFragment = new MemberEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MEMBER_ID, id);
        memberEvaluationFragment.setArguments(bundle);
        return memberEvaluationFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_evaluation;
    }

    @Override
    protected void getBundle() {
        // -1 marks a missing argument; the code then falls back to the id on Constants.MEMBER when
        // that object is non-null.
        id = mBundle.getInt(MEMBER_ID, -1);
        // If the fallback is also unavailable, id stays -1 and getList shows and then hides the
        // spinner without sending any request.
        if (id == -1) {
            if (Constants.MEMBER != null) id = Constants.MEMBER.getId();
        }
    }

    @Override
    protected void initView() {
        rvVsr.setLayoutManager(new LinearLayoutManager(mActivity));
        evaluationAdapter = new EvaluationAdapter(mActivity);
        rvVsr.setAdapter(evaluationAdapter);
        // A pull-to-refresh always reloads from page 0 with the current filter.
        srlVsr.setOnRefreshListener(() -> getList(0));
    }

    @Override
    protected void initData() {
        // Created in initData rather than initView, so it can wrap the scroll view and the adapter
        // that initView has already set up; onLoading reports the next page to fetch.
        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollVsr, evaluationAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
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
     * The spinner is switched on before the id check, and checkType also runs first, so the button
     * styles update even when no request can be sent.
     */
    private void getList(int page) {
        ViewOperateUtils.setRefreshing(srlVsr, true);
        checkType(page);
        if (id != -1) {
            memberPresenter.memberEvaluationList(id, map);
        } else {
            ViewOperateUtils.setRefreshing(srlVsr, false);
        }
    }

    /**
     * Resets all three buttons to the grey unselected style, then highlights only the one that
     * matches type. Example: type TYPE_GOOD with page 2 gives the map {page=2, size=50,
     * isFavorable=true}, and only tvGoodFme is shown in white on the main color.
     */
    private void checkType(int page) {
        tvAllFme.setBackgroundResource(R.drawable.btn_bg_color_efefef_r10_w1);
        tvGoodFme.setBackgroundResource(R.drawable.btn_bg_color_efefef_r10_w1);
        tvImageFme.setBackgroundResource(R.drawable.btn_bg_color_efefef_r10_w1);
        tvAllFme.setTextColor(getResources().getColor(R.color.c_929292));
        tvGoodFme.setTextColor(getResources().getColor(R.color.c_929292));
        tvImageFme.setTextColor(getResources().getColor(R.color.c_929292));
        map = new HashMap<>();
        map.put("page", page);
        // Page size is fixed at 50 for every filter.
        map.put("size", 50);
        // TYPE_ALL adds no flag, so the server applies no filter beyond page and size.
        switch (type) {
            case TYPE_ALL:
                tvAllFme.setTextColor(getResources().getColor(R.color.c_fff));
                tvAllFme.setBackgroundResource(R.drawable.btn_bg_color_main_r50);
                break;
            case TYPE_GOOD:
                map.put("isFavorable", true);
                tvGoodFme.setTextColor(getResources().getColor(R.color.c_fff));
                tvGoodFme.setBackgroundResource(R.drawable.btn_bg_color_main_r50);
                break;
            case TYPE_IMAGE:
                // The image filter sends isNotImg set to false rather than an is-image flag set to
                // true.
                map.put("isNotImg", false);
                tvImageFme.setTextColor(getResources().getColor(R.color.c_fff));
                tvImageFme.setBackgroundResource(R.drawable.btn_bg_color_main_r50);
                break;
        }
    }

    /**
     * Always stops the spinner, even for a null payload; then it records the page position so
     * load-more knows whether further pages exist, and appends the content. The empty-state text
     * view is toggled from the adapter contents in either case.
     */
    private void setDataView(MemberEvaluationListResponse.DataBean dataBean) {
        ViewOperateUtils.setRefreshing(srlVsr, false);
        if (dataBean != null) {
            loadMoreAdapterUtils.setPage(dataBean.getPageNumber(), dataBean.getTotalPages());
            loadMoreAdapterUtils.addDate(dataBean.getContent());
        }
        ViewOperateUtils.checkAdapterIsNull(evaluationAdapter, tvNodataVsr);
    }

    @Override
    public void fail(String msg) {
        super.fail(msg);
        // Without this, a failed request would leave the refresh spinner running.
        ViewOperateUtils.setRefreshing(srlVsr, false);
    }

    /**
     * Reached through the click listeners set in MemberEvaluationFragment_ViewBinding. Tapping the
     * filter that is already active does nothing, so no duplicate request is sent.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_fme:
                if (type != TYPE_ALL) {
                    type = TYPE_ALL;
                    getList(0);
                }
                break;
            case R.id.tv_good_fme:
                if (type != TYPE_GOOD) {
                    type = TYPE_GOOD;
                    getList(0);
                }
                break;
            case R.id.tv_image_fme:
                if (type != TYPE_IMAGE) {
                    type = TYPE_IMAGE;
                    getList(0);
                }
                break;
        }
    }

    @Override
    protected BaseView getMvpView() {
        // Only the evaluation-list callback is overridden; the others keep whatever IMemberInfoA
        // provides.
        return new IMemberInfoA(this) {
            @Override
            public void memberEvaluationListSuccess(MemberEvaluationListResponse.DataBean dataBean) {
                setDataView(dataBean);
            }
        };
    }
}
