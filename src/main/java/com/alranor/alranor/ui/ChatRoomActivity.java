/*
 * Chat screen that sends and receives messages with a partner through XiaoMiUtils. The partners
 * are passed in through the static Constants.CHAT_BEANS by the chat overloads, read in initData
 * and cleared in onDestroy. Outgoing messages wait in the adapter as unsent entries, and sendMsg
 * sends them one at a time, guarded by isSending and tagged with sendingMark. A local image is
 * uploaded first, then the presenter creates the message on the server, XiaoMiUtils delivers it,
 * and the server confirms delivery. Each success or failure calls sendMsg again, so the queue
 * keeps draining. On start, the screen also looks up the chat to mark it read and load its
 * history, and it requests an upload token.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alranor.alranor.IMvpView.IChatRoomA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.ChatRoomListAdapter;
import com.alranor.alranor.aliyun.utils.ThreadUtils;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.ChatBean;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.MsgBean;
import com.alranor.alranor.model.MsgMenuBean;
import com.alranor.alranor.mvp.Chat.ChatPresenter;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.mvp.Product.ProductPresenter;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandPresenter;
import com.alranor.alranor.net.response.ChatChatDetailResponse;
import com.alranor.alranor.net.response.ChatMsgHistoryResponse;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.xiaomi.SendMsgKeyboardView;
import com.alranor.alranor.xiaomi.XiaoMiUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.ListUtils;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;

@BindPresenters({ChatPresenter.class, FilePresenter.class, ProductPresenter.class, PurchaseDemandPresenter.class})
public class ChatRoomActivity extends BaseMActivity {

    @BindPresenter
    FilePresenter filePresenter;
    @BindPresenter
    ChatPresenter chatPresenter;
    RecyclerView rvAcr;
    SendMsgKeyboardView smkvAcr;
    private ChatRoomListAdapter chatRoomListAdapter;
    private LinearLayoutManager mLayoutManager;
    private XiaoMiUtils xiaoMiUtils;
    TitleBar tbAcr;
    private boolean isSending;
    private String sendingMark;

    // The partners travel through a static field rather than the intent, and initData reads that
    // field.
    public static void chat(Activity activity, ArrayList<MemberBean> memberBeans) {
        Constants.CHAT_BEANS = memberBeans;
        ActivityUtils.showNext(activity, ChatRoomActivity.class);
    }

    // A new single-element list replaces any earlier value of the shared field.
    public static void chat(Activity activity, MemberBean memberBean) {
        Constants.CHAT_BEANS = new ArrayList<>();
        Constants.CHAT_BEANS.add(memberBean);
        ActivityUtils.showNext(activity, ChatRoomActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room;
    }

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(mActivity);
        rvAcr.setLayoutManager(mLayoutManager);
        chatRoomListAdapter = new ChatRoomListAdapter(mActivity);
        rvAcr.setAdapter(chatRoomListAdapter);
        ((DefaultItemAnimator) rvAcr.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initData() {
        // With no partners, the screen shows a toast and closes before setting anything up.
        if (ListUtils.isEmpty(Constants.CHAT_BEANS)) {
            showToast("没有聊天对象");
            finish();
            return;
        }
        // After the empty check above, this branch means exactly one partner: Constants.MEMBER is
        // passed as self and that partner as the other side.
        if (Constants.CHAT_BEANS.size() <= 1) {
            xiaoMiUtils = new XiaoMiUtils(this, chatRoomListAdapter, mLayoutManager, Constants.MEMBER, Constants.CHAT_BEANS.get(0));
            MvpLog.e("本人 " + xiaoMiUtils.getMeId());
            MvpLog.e("对方 " + xiaoMiUtils.getOtherId());
            tbAcr.setTitleText(xiaoMiUtils.nikeName());
            // The chat is looked up by contact id, and chatChatDetailsSuccess then starts marking
            // it read and loading its history.
            chatPresenter.chatChatDetailsByContactId(xiaoMiUtils.getToAccountId());
        }
        smkvAcr.setOnKeyboardListener(new SendMsgKeyboardView.OnKeyboardListener() {
            @Override
            public void send(String msg) {
                // The text is given to XiaoMiUtils before canSend, so the check applies to this
                // message. If the check passes, the message is queued and the input is cleared;
                // otherwise the input keeps the text.
                xiaoMiUtils.setMsg(msg);
                if (xiaoMiUtils.canSend()) {
                    addText(msg);
                    smkvAcr.clearMsg();
                }
            }

            @Override
            public void more(boolean isMore) {
                // Scrolls to the last item 100 ms after the more-panel toggles instead of right
                // away.
                ThreadUtils.runOnUiThread(() -> mLayoutManager.scrollToPosition(chatRoomListAdapter.getItemCount() - 1), 100L);
            }

            @Override
            public void menu(MsgMenuBean msgMenuBean) {
                // Menu entries are told apart by their icon resource, and any icon other than
                // camera or gallery is ignored.
                switch (msgMenuBean.getImg()) {
                    case R.mipmap.camera_menu:
                        xiaoMiUtils.openCamera();
                        break;
                    case R.mipmap.gallery_menu:
                        xiaoMiUtils.openGallery();
                        break;
                }
            }

        });
        initXiaoMi();
        getToken();
    }

    private void initXiaoMi() {
        // Delivery success is reported to the server with the message sid and time, and the reply
        // arrives in chatSendSuccessSuccess or chatSendSuccessFail.
        xiaoMiUtils.setOnMessageListener(new XiaoMiUtils.OnMessageListener() {
            @Override
            public void onSuccess(int sid, long time) {
                chatPresenter.chatSendSuccess(sid, time);
            }

            @Override
            public void onFail(int sid) {
                sendFail();
            }
        });
        xiaoMiUtils.setOnOssListener(new XiaoMiUtils.OnOssListener() {
            @Override
            public void onStart() {
                sendMsg();
            }

            // The entry marked sendingMark gets the uploaded url, so on the next sendMsg its
            // content starts with http and it goes to the presenter instead of being uploaded
            // again.
            @Override
            public void onSuccess(String url) {
                chatRoomListAdapter.changeImageUrl(sendingMark, url);
                sendMsg();
            }

            @Override
            public void onFial() {
                sendFail();
            }
        });
    }

    private void getToken() {
        // The reply arrives in fileTokenSuccess, which sets up the upload token through initToken.
        filePresenter.fileToken(3);
    }

    private void addText(String msg) {
        // The text is added as a waiting entry, and sendMsg picks it up unless another message is
        // already in flight.
        xiaoMiUtils.addWaitMsg("text", msg);
        sendMsg();
    }

    private void sendMsg() {
        ChatBean chatBean = chatRoomListAdapter.checkUnsent();
        if (chatBean == null) {
            MvpLog.e("不存在未发送消息");
            return;
        }
        // Only one message is sent at a time; later entries wait until sendSuccess or sendFail
        // calls sendMsg again.
        if (isSending) {
            MvpLog.e("正在发送消息");
            return;
        }
        isSending = true;
        // The entry's unique id is remembered so that later callbacks update the right list item.
        sendingMark = chatBean.getUnique();
        xiaoMiUtils.setType(chatBean.getType());
        xiaoMiUtils.setMsg(chatBean.getContent());
        // Example: an image whose content is a local file path is uploaded first; one whose
        // content already starts with http goes straight to the presenter. isSending is cleared
        // here because the upload listener calls sendMsg itself.
        if (chatBean.getType().equals("image") && !chatBean.getContent().startsWith("http")) {
            isSending = false;
            xiaoMiUtils.uploadImgs();
        } else {
            chatPresenter.chatSendMsg(xiaoMiUtils.createMsgVo());
        }
    }


    // Clears the flag, marks the entry as sent, scrolls down, and then tries the next queued
    // message.
    private void sendSuccess() {
        isSending = false;
        chatRoomListAdapter.sendSucess();
        xiaoMiUtils.toBottom();
        sendMsg();
    }

    // Clears the flag so the queue is not blocked, marks the entry as failed, and moves on to the
    // next message.
    private void sendFail() {
        isSending = false;
        chatRoomListAdapter.sendFail();
        sendMsg();
    }

    private void initToken() {
        xiaoMiUtils.initOssToken();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on so that camera and gallery picks reach XiaoMiUtils.
        xiaoMiUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open input panel and only leaves the screen when the panel is
        // already closed.
        if (smkvAcr.isOpen()) {
            smkvAcr.colse();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected BaseView getMvpView() {
        return new IChatRoomA(this) {

            @Override
            public void chatSendMsgSuccess(MsgBean chat) {
                // A null server message counts as a failed send.
                if (chat != null) {
                    // The server message is attached to the pending entry by sendingMark before
                    // XiaoMiUtils delivers it.
                    chatRoomListAdapter.sending(sendingMark, chat);
                    xiaoMiUtils.sendMessage(chat);
                } else {
                    sendFail();
                }
            }

            @Override
            public void chatSendSuccessSuccess() {
                sendSuccess();
            }

            @Override
            public void chatSendSuccessFail() {
                sendFail();
            }

            @Override
            public void chatChatDetailsSuccess(ChatChatDetailResponse.DataBean bean) {
                // An id of 0 means no existing chat, so nothing is marked read or loaded.
                if (bean != null && bean.getId() != 0) {
                    xiaoMiUtils.setChatId(bean.getId());
                    chatPresenter.chatReadMsg(bean.getId());
                    chatPresenter.chatMsgHistory(bean.getId());
                }
            }

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean bean) {
                initToken();
            }

            @Override
            public void chatReadMsgSuccess() {
                // Here getClass() is the anonymous IChatRoomA subclass, and that is the sender
                // class passed to the bus.
                RxBusUtils.updateChatList(getClass());
            }

            @Override
            public void chatMsgHistorySuccess(ChatMsgHistoryResponse.DataBean bean) {
                xiaoMiUtils.addHistoryMsg(bean);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Clears the shared partner list so that a later opening of the screen does not reuse
        // stale partners.
        Constants.CHAT_BEANS = null;
        super.onDestroy();

    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the message list closes the input panel if it is open.
            case R.id.rv_acr:
                if (smkvAcr.isOpen()) {
                    smkvAcr.colse();
                }
                break;
        }
    }
}
