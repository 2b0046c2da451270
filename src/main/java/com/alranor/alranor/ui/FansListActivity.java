/*
 * Shows a list of fans in a pull-to-refresh, scroll-to-load list and lets the user follow or
 * unfollow each fan. initView builds the list and its adapter, and initData uses that adapter to
 * wire the follow, item and load-more listeners before requesting page 0. Every page request goes
 * through getList, which turns the refresh spinner on. The MVP view from getMvpView turns it off
 * and feeds pages into the load-more helper, while fail turns it off on errors. A successful
 * follow or unfollow reloads from page 0.
 */
package com.alranor.alranor.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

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
 * 粉丝列表控制器
 */
@BindPresenters({MemberPresenter.class})
public class FansListActivity extends BaseMActivity {
    // Filled through the BindPresenter annotation; it sends the fans list, follow and unfollow
    // requests whose results arrive in the view built by getMvpView.
    @BindPresenter
    MemberPresenter memberPresenter;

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

    private FansListAdapter fansListAdapter;
    // Pages the adapter from the scroll view. It is created in initData before the first getList
    // call, because memberFansListSuccess reads it.
    private LoadMoreAdapterUtils loadMoreAdapterUtils;


    @Override
    protected void initView() {

        /*设置标题头名*/
        tbAfsr.setTitleText(getString(R.string.fans));


        rvVsr.setLayoutManager(new LinearLayoutManager(mActivity));

        fansListAdapter = new FansListAdapter(mActivity);
        rvVsr.setAdapter(fansListAdapter);

        // Pull-to-refresh always restarts from page 0.
        srlVsr.setOnRefreshListener(()->{getList(0);});
    }

    @Override
    protected void initData() {
        /*关注点击监听*/
        fansListAdapter.setOnAttentionListener(new FansListAdapter.OnAttentionListener() {
            @Override
            public void onSubscribe(int memberId) {
                // A follow is sent only after the user confirms this dialog, and the loading
                // dialog stays up until memberFocusSuccess dismisses it.
                mDialogManager.showEasyNormalDialog(getString(R.string.isSubscribe),(v)-> {
                    showLoading();
                    memberPresenter.memberFocus(memberId);
                });
            }

            @Override
            public void onUnSubscribe(int memberId) {
                // An unfollow also needs confirmation first, and its loading dialog is closed in
                // memberCancelFocusSuccess.
                mDialogManager.showEasyNormalDialog(getString(R.string.isUnSubscribe),(v)-> {
                    showLoading();
                    memberPresenter.memberCancelFocus(memberId);
                });
            }
        });

        /*设置条目监听*/
        fansListAdapter.setOnItemClickListener((view, position) -> {

            // Opens the profile of the fan at the tapped position, using that item's id.
            MemberInfoActivity.member(mActivity,
                    fansListAdapter.getItem(position).getId());
        });

       /*设置加载更多监听*/
        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollVsr, fansListAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
            @Override
            public void onLoading(int nextPage) {
                // Shows the helper's loading indicator, then requests the page number that the
                // helper passed in.
                loadMoreAdapterUtils.showLoading(mActivity);
                getList(nextPage);
            }

            @Override
            public void onEnd() {
                // No request is made here; only the helper's end indicator is shown.
                loadMoreAdapterUtils.showEnd(mActivity);
            }
        });

        /*加载第一页*/
        getList(0);
    }

    /*******************************
     * 获取列表
     *******************************/
    private void getList(int page){
        // The spinner is switched on for both refresh and load-more, and only
        // memberFansListSuccess or fail switch it off.
        ViewOperateUtils.setRefreshing(srlVsr,true);
        memberPresenter.memberFansList(page);
    }


    /*******************************
     * 请求本页面失败
     *******************************/
    @Override
    public void fail(String failStr) {
        super.fail(failStr);
        // Clears the spinner started by getList once the base class has handled the failure.
        ViewOperateUtils.setRefreshing(srlVsr, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_swipe_recyclerview;
    }

    @Override
    protected BaseView getMvpView() {
        return new IFansListA(this) {
            @Override
            public void memberFansListSuccess(FocusListResponse.DataBean data) {
                ViewOperateUtils.setRefreshing(srlVsr, false);
                if (data != null) {
                    // The page position is recorded before the content is appended; a null payload
                    // skips both and leaves the list as it was.
                    loadMoreAdapterUtils.setPage(data.getPageNumber(), data.getTotalPages());
                    loadMoreAdapterUtils.addDate(data.getContent());
                }
                // Runs even for a null payload, so the no-data text follows whatever the adapter
                // now holds.
                ViewOperateUtils.checkAdapterIsNull(fansListAdapter, tvNodataVsr);
            }

            @Override
            public void memberCancelFocusSuccess() {
                dismissLoading();
                showToast(getString(R.string.attentionCancel));
                // Reloads from page 0 so the changed follow state is fetched again;
                // memberFocusSuccess does the same.
                getList(0);
            }

            @Override
            public void memberFocusSuccess() {
                dismissLoading();
                showToast(getString(R.string.attentionSuccess));
                getList(0);
            }
        };
    }
}
