package com.alranor.alranor.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alranor.alranor.IMvpView.ITravelChatF;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.UserChatListAdapter;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.model.ChatDetailBean;
import com.alranor.alranor.mvp.Chat.ChatPresenter;
import com.alranor.alranor.net.response.ChatChatListResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.ui.ChatRoomActivity;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.alranor.alranor.xiaomi.XiaoMiManager;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;

import io.reactivex.disposables.Disposable;

/**
 * Description:旅行聊天
 */
@BindPresenters(ChatPresenter.class)
public class TravelChatFragment extends BaseMFragment {

    RecyclerView rvFt;
    SwipeRefreshLayout srlFt;
    NestedScrollView scrollFt;

    @BindPresenter
    ChatPresenter chatPresenter;

    private UserChatListAdapter userChatListAdapter;

    private LoadMoreAdapterUtils loadMoreAdapterUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_travel_chat;
    }

    @Override
    protected void rxinit() {


        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is added to compositeDisposable so it is disposed together with
                // the fragment's other subscriptions.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onNext(RxMsg rxMsg) {
                // chat list changed, reload from the first page
                if (rxMsg.code == 65559) {
                    getList(0);
                }
            }
        });
    }

    @Override
    protected void initView() {
        rvFt.setLayoutManager(new LinearLayoutManager(mActivity));
        userChatListAdapter = new UserChatListAdapter(mActivity);
        rvFt.setAdapter(userChatListAdapter);
        // Pull-to-refresh always reloads from page 0.
        srlFt.setOnRefreshListener(() -> {
            getList(0);
        });
    }

    @Override
    protected void initData() {
        userChatListAdapter.setOnItemClickListener((view, position) -> {
            ChatRoomActivity.chat(mActivity,userChatListAdapter.getItem(position).getContact());
        });

        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollFt, userChatListAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
            @Override
            public void onLoading(int page) {
                // The footer shows the loading state before the request for the page that
                // LoadMoreAdapterUtils asks for.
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
     * Does nothing while srlFt is not bound. The work is posted so the spinner changes on the UI
     * thread. When the chat client is offline, no request is sent and the spinner is left
     * unchanged.
     */
    private void getList(int page) {
        if (srlFt != null) {
            srlFt.post(() -> {
                if (XiaoMiManager.getInstance().isOnLien()) {
                    ViewOperateUtils.setRefreshing(srlFt, true);
                    chatPresenter.chatChatList(page);
                }
            });
        }
    }

    @Override
    public void fail(String msg) {
        super.fail(msg);
        // The spinner is cleared on failure as well as on success, so it never stays spinning
        // after a request ends.
        ViewOperateUtils.setRefreshing(srlFt, false);
    }

    @Override
    protected BaseView getMvpView() {
        return new ITravelChatF(this) {
            @Override
            public void chatChatListSuccess(ChatChatListResponse.DataBean bean) {
                // The spinner is cleared before the null checks, so an empty response still stops
                // it.
                ViewOperateUtils.setRefreshing(srlFt, false);
                if (bean != null) {
                    if (userChatListAdapter != null) {
                        // The paging state comes from the response itself, so the helper can tell
                        // when the last page has been reached.
                        loadMoreAdapterUtils.setPage(bean.getPageNumber(), bean.getTotalPages());
                        loadMoreAdapterUtils.addDate(bean.getContent());
                        boolean isUnread = false;
                        // Only the rows of this response are scanned. The main tip therefore
                        // reflects the most recently loaded page, and any single unread chat in it
                        // is enough to show the tip.
                        for (ChatDetailBean detailBean : bean.getContent()) {
                            if (detailBean.getUnreadCount() > 0) {
                                isUnread = true;
                                break;
                            }
                        }
                        if (isUnread) {
                            RxBusUtils.showMainTip(getClass());
                        } else {
                            RxBusUtils.hideMainTip(getClass());
                        }
                    }
                }
            }
        };
    }
}
