/*
 * Shows the posts of one category in a two-column staggered grid, with paging, pull-to-refresh and
 * like toggling. Loads go through getList, which posts the presenter call to the refresh layout;
 * results come back through the INewDynamicF view built in getMvpView. The like and unlike
 * requests remember the tapped position in changePos, and the matching success callback flips that
 * item in the adapter. An RxBus message with one specific code reloads the first page, and its
 * subscription is added to compositeDisposable.
 */
package com.alranor.alranor.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.INewDynamicF;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.NewDynamicListAdapter;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.model.DynamicBean;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Dynamic.DynamicPresenter;
import com.alranor.alranor.net.response.DynamicListResponse;
import com.alranor.alranor.ui.DynamicDetailActivity;
import com.alranor.alranor.ui.MemberInfoActivity;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;

import io.reactivex.disposables.Disposable;

@BindPresenters(DynamicPresenter.class)
public class NewDynamicFragment extends BaseMFragment {

    public static final String CATEGORY_ID = "CATEGORY_ID";

    RecyclerView rvVsr;
    NestedScrollView scrollVsr;
    SwipeRefreshLayout srlVsr;
    TextView tvNodataVsr;

    @BindPresenter
    DynamicPresenter dynamicPresenter;

    private int categoryId;
    /**
     * Position of the most recent like tap, written in onLike and read in changeLike when the
     * presenter reports success.
     */
    private int changePos;

    private NewDynamicListAdapter dynamicListAdapter;

    private LoadMoreAdapterUtils loadMoreAdapterUtils;

    public static NewDynamicFragment create(int categoryId) {
        NewDynamicFragment dynamicFragment = new NewDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID, categoryId);
        dynamicFragment.setArguments(bundle);
        return dynamicFragment;
    }

    @Override
    protected void rxinit() {
        // Subscribes on the main thread, so getList can be called directly from onNext.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the Disposable to compositeDisposable ties the subscription to that
                // container's disposal instead of leaving it open.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg rxMsg) {
                // Every other message code is ignored.
                if (rxMsg.code == 65571) {
                    getList(0);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_dynamic;
    }

    @Override
    protected void getBundle() {
        // The category id is passed to the list request unchanged, including -1 when the argument
        // is missing.
        categoryId = mBundle.getInt(CATEGORY_ID, -1);
    }

    @Override
    protected void initView() {
        rvVsr.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        dynamicListAdapter = new NewDynamicListAdapter(mActivity);
        rvVsr.setAdapter(dynamicListAdapter);
    }

    @Override
    protected void initData() {
        // The refresh listener is attached here in initData, unlike the member fragments, which
        // attach theirs in initView.
        srlVsr.setOnRefreshListener(() -> getList(0));
        dynamicListAdapter.setOnItemClickListener((v, position) -> {
            if (FastClickUtil.isFastClick()) return;
            DynamicDetailActivity.detail(mActivity, dynamicListAdapter.getItem(position).getId());
        });
        // The member tap ignores a null member; the like tap is allowed only when checkLogin
        // passes.
        dynamicListAdapter.setOnMemberBtnListener(new NewDynamicListAdapter.OnMemberBtnListener() {
            @Override
            public void onMember(MemberBean memberBean) {
                if (memberBean != null)
                    MemberInfoActivity.member(mActivity, memberBean.getId());
            }

            @Override
            public void onLike(DynamicBean item, int position) {
                if (checkLogin()) {
                    changePos = position;
                    // The current isIsLike state of the item picks the request: a liked item sends
                    // a cancel, and any other item sends a like.
                    if (item.isIsLike()) {
                        dynamicPresenter.dynamicCancelLike(item.getId());
                    } else {
                        dynamicPresenter.dynamicLike(item.getId());
                    }
                }
            }
        });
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
    }

    @Override
    protected void lazyData() {
        getList(0);
    }

    /**
     * Does nothing until srlVsr is bound. Posting defers both the spinner and the request until
     * the layout's message queue runs, so a call made during setup or from an RxBus message runs
     * after the view is ready.
     */
    private void getList(int page) {
        if (srlVsr != null) {
            srlVsr.post(() -> {
                ViewOperateUtils.setRefreshing(srlVsr, true);
                dynamicPresenter.dynamicList(categoryId, page);
            });
        }
    }

    /**
     * Guarded because a like callback could arrive after the adapter is gone; the adapter flips
     * the like state of the item at changePos.
     */
    private void changeLike() {
        if (dynamicListAdapter != null) dynamicListAdapter.changeLike(changePos);
    }

    private boolean checkLogin() {
        return Utils.checkLogin(this);
    }

    @Override
    public void fail(String msg) {
        super.fail(msg);
        // Stops the spinner, since a failed list or like request produces no success callback.
        ViewOperateUtils.setRefreshing(srlVsr, false);
    }

    @Override
    protected BaseView getMvpView() {
        return new INewDynamicF(this) {
            @Override
            public void dynamicListSuccess(DynamicListResponse.DataBean dataBean) {
                ViewOperateUtils.setRefreshing(srlVsr, false);
                if (dataBean != null) {
                    loadMoreAdapterUtils.setPage(dataBean.getPageNumber(), dataBean.getTotalPages());
                    loadMoreAdapterUtils.addDate(dataBean.getContent());
                }
                ViewOperateUtils.checkAdapterIsNull(dynamicListAdapter, tvNodataVsr);
            }

            @Override
            public void dynamicLikeSuccess() {
                // Both like and unlike success call changeLike, because the adapter toggles the
                // item's state rather than setting a given value.
                changeLike();
            }

            @Override
            public void dynamicCancelLikeSuccess() {
                changeLike();
            }
        };
    }
}
