/*
 * Opens a chat about one product or one purchase demand, with that item's card shown above a
 * message list. Outgoing messages are queued and sent one at a time. goodChat puts the bean into
 * the Bundle. initView reads it back, builds the XiaoMiUtils helper for the bean's member and
 * fills in the card. initData wires up the keyboard, message and upload listeners, then requests
 * an upload token and the chat details. Text, images and link cards are queued in the adapter and
 * sendMsg sends them. The isSending flag and the sendingMark key tie each presenter or XiaoMiUtils
 * callback to the one message in flight, and sendSuccess or sendFail clear the flag and start the
 * next one.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IGoodChatRoomA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.ChatRoomListAdapter;
import com.alranor.alranor.aliyun.utils.ThreadUtils;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.ChatBean;
import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.model.MsgBean;
import com.alranor.alranor.model.MsgMenuBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.mvp.Chat.ChatPresenter;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.net.response.ChatChatDetailResponse;
import com.alranor.alranor.net.response.ChatMsgHistoryResponse;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.xiaomi.SendMsgKeyboardView;
import com.alranor.alranor.xiaomi.XiaoMiUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.AppManager;
import com.gjn.toolbarlibrary.TitleBar;
import com.google.gson.Gson;

@BindPresenters({ChatPresenter.class, FilePresenter.class})
public class GoodChatRoomActivity extends BaseMActivity {
    // Bundle keys for the two entry points; initView reads both, and whichever bean is non-null
    // decides between product mode and demand mode.
    public final static String PRODUCT_BEAN = "PRODUCT_BEAN";
    public final static String DEMAND_BEAN = "DEMAND_BEAN";
    private ProductBean productBean;
    private DemandBean demandBean;
    TitleBar tbAgcr;
    ConstraintLayout clAgcr;
    ImageView ivGoodImgAgcr;
    TextView tvGoodNameAgcr;
    TextView tvPriceVp;
    TextView tvFareAgcr;
    Button btnSendLinkAgcr;
    RecyclerView rvAgcr;
    SendMsgKeyboardView smkvAgcr;

    private XiaoMiUtils xiaoMiUtils;
    private ChatRoomListAdapter chatRoomListAdapter;
    private LinearLayoutManager mLayoutManager;
    // Unique key of the queued ChatBean in flight, used to find its adapter row when an uploaded
    // image URL or the server's MsgBean comes back.
    private String sendingMark;
    // True while one message is with the presenter or the messaging service; sendMsg returns early
    // while it is set, so queued rows wait their turn.
    private boolean isSending;
    // Set when the link card is queued; on success the card panel is hidden, on failure only the
    // flag is cleared and the panel stays.
    private boolean isSendLinking;
    @BindPresenter
    ChatPresenter chatPresenter;
    @BindPresenter
    FilePresenter filePresenter;

    /**
     * 跳转
     */
    public static void goodChat(Activity mActivity, ProductBean bean) {
        // Only the product key is set, so initView takes the product branch.
        Bundle bundle = new Bundle();
        bundle.putSerializable(PRODUCT_BEAN, bean);
        ActivityUtils.showNext(mActivity, GoodChatRoomActivity.class, bundle);
    }

    public static void goodChat(Activity mActivity, DemandBean demandBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEMAND_BEAN, demandBean);
        ActivityUtils.showNext(mActivity, GoodChatRoomActivity.class, bundle);
    }

    @Override
    protected void initView() {
        // The layout manager and adapter must exist before XiaoMiUtils is built below, because
        // both are passed to its constructor.
        mLayoutManager = new LinearLayoutManager(mActivity);
        rvAgcr.setLayoutManager(mLayoutManager);
        chatRoomListAdapter = new ChatRoomListAdapter(mActivity);
        rvAgcr.setAdapter(chatRoomListAdapter);
        // 解决闪烁
        ((DefaultItemAnimator) rvAgcr.getItemAnimator()).setSupportsChangeAnimations(false);
        // If mBundle is missing or a cast fails, the exception is swallowed and the fields stay
        // null, so the check below closes the screen.
        try {
            productBean = (ProductBean) mBundle.getSerializable(PRODUCT_BEAN);
            demandBean = (DemandBean) mBundle.getSerializable(DEMAND_BEAN);
        } catch (Exception ignored) {

        }
        // With neither bean there is nothing to chat about; return so that nothing below touches
        // the null xiaoMiUtils.
        if (productBean == null && demandBean == null) {
            showToast(getString(R.string.goodsIdFail));
            finish();
            return;
        }
        String imgStr;
        String name;
        String price;
        String fare = "";
        // If both beans are present, the product wins.
        if (productBean != null) {
            // 用户ToAccountId
            xiaoMiUtils = new XiaoMiUtils(this, chatRoomListAdapter, mLayoutManager, Constants.MEMBER, productBean.getMember());
            imgStr = productBean.getCoverUrl();
            name = productBean.getContent();
            price = Utils.doublePrice(productBean.getPrice());
            // A freight of 0 shows the free-shipping label and anything else shows the formatted
            // amount; the demand branch leaves fare empty.
            if (productBean.getFreight() != 0) {
                fare = getString(R.string.fareStr, Utils.doubleMoney(productBean.getFreight()));
            } else {
                fare = getString(R.string.freeFare);
            }
        } else {
            xiaoMiUtils = new XiaoMiUtils(this, chatRoomListAdapter, mLayoutManager, Constants.MEMBER, demandBean.getMember());
            imgStr = demandBean.getCoverUrl();
            name = demandBean.getContent();
            price = Utils.doublePrice(demandBean.getBudget());
        }
        tbAgcr.setTitleText(xiaoMiUtils.nikeName());
        GlideUtils.imageDefault(mActivity, ivGoodImgAgcr, imgStr);
        tvGoodNameAgcr.setText(name);
        tvPriceVp.setText(price);
        // Only demands end up here, because the product branch always fills fare; setText still
        // runs, with the empty string.
        if (fare.isEmpty())
            tvFareAgcr.setVisibility(View.GONE);
        tvFareAgcr.setText(fare);
    }

    @Override
    protected void initData() {
        AppManager.getInstance().finishActivity(ChatRoomActivity.class);
        smkvAgcr.setOnKeyboardListener(new SendMsgKeyboardView.OnKeyboardListener() {
            @Override
            public void send(String msg) {
                // The text is stored before canSend runs; if it is refused, it is not queued and
                // the input is not cleared.
                xiaoMiUtils.setMsg(msg);
                if (xiaoMiUtils.canSend()) {
                    addText(msg);
                    smkvAgcr.clearMsg();
                }
            }

            @Override
            public void more(boolean isOpent) {
                // The scroll runs on the UI thread after 100 ms, so the list lands on its newest
                // row; on an empty list the position is -1.
                ThreadUtils.runOnUiThread(() -> mLayoutManager.scrollToPosition(chatRoomListAdapter.getItemCount() - 1), 100);
            }

            @Override
            public void menu(MsgMenuBean bean) {
                // Menu entries are matched by their icon resource; any other icon does nothing.
                switch (bean.getImg()) {
                    case R.mipmap.camera_menu:
                        xiaoMiUtils.openCamera();
                        break;
                    case R.mipmap.gallery_menu:
                        xiaoMiUtils.openGallery();
                        break;
                }
            }
        });
        // The listeners must be set before the token and chat requests start, since those start
        // the callback chains.
        initXiaoMi();
        getToken();
        getChat();
    }

    private void initXiaoMi() {
        xiaoMiUtils.setOnMessageListener(new XiaoMiUtils.OnMessageListener() {
            @Override
            public void onSuccess(int local_id, long remote_id) {
                // Reports the local and remote ids to the server; its answer comes back as
                // chatSendSuccessSuccess or chatSendSuccessFail.
                chatPresenter.chatSendSuccess(local_id, remote_id);
            }

            @Override
            public void onFail(int local_id) {
                sendFail();
            }
        });
        xiaoMiUtils.setOnOssListener(new XiaoMiUtils.OnOssListener() {
            @Override
            public void onStart() {
                sendMsg();
            }

            @Override
            public void onSuccess(String url) {
                // Swaps the local image path in the queued row for the uploaded URL, so the next
                // sendMsg sees an http address and hands it to the presenter.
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
        // The result arrives in fileTokenSuccess, which sets up the OSS token used for image
        // uploads.
        filePresenter.fileToken(3);
    }

    private void getChat() {
        // The result arrives in chatChatDetailsSuccess, which decides between loading history and
        // showing only the safety tip.
        chatPresenter.chatChatDetailsByContactId(xiaoMiUtils.getToAccountId());
    }

    private void addText(String msg) {
        // Queues a waiting text row; sendMsg then takes the next unsent row from the adapter.
        xiaoMiUtils.addWaitMsg("text", msg);
        sendMsg();
    }

    private void sendMsg() {
        // With nothing pending, or a message already in flight, it returns; the row waits until
        // sendSuccess or sendFail calls back in.
        ChatBean chatBean = chatRoomListAdapter.checkUnsent();
        if (chatBean == null) {
            MvpLog.e("不存在未发送消息");
            return;
        }
        if (isSending) {
            MvpLog.e("正在发送消息");
            return;
        }
        isSending = true;
        sendingMark = chatBean.getUnique();

        xiaoMiUtils.setType(chatBean.getType());
        xiaoMiUtils.setMsg(chatBean.getContent());

        // An image whose content does not start with "http" is still a local file and is uploaded
        // first; isSending is cleared so the upload callbacks can call sendMsg again.
        if (chatBean.getType().equals("image") && !chatBean.getContent().startsWith("http")) {
            isSending = false;
            xiaoMiUtils.uploadImgs();
        } else {
            chatPresenter.chatSendMsg(xiaoMiUtils.createMsgVo());
        }
    }


    // Reached through chatSendSuccessSuccess; it marks the row sent, scrolls down, then calls
    // sendMsg to continue with the queue.
    private void sendSuccess() {
        if (isSendLinking) {
            isSendLinking = false;
            clAgcr.setVisibility(View.GONE);
        }
        isSending = false;
        chatRoomListAdapter.sendSucess();
        xiaoMiUtils.toBottom();
        sendMsg();
    }

    // A failure marks the row failed but still calls sendMsg, so one bad message does not stop the
    // rest of the queue.
    private void sendFail() {
        if (isSendLinking) {
            isSendLinking = false;
        }
        isSending = false;
        chatRoomListAdapter.sendFail();
        sendMsg();
    }


    private void initToken() {
        xiaoMiUtils.initOssToken();
    }

    private void addSafetyTip() {
        // Appended after the history, or on its own when no chat exists yet.
        chatRoomListAdapter.add(new ChatBean(true, "Safety"));
        xiaoMiUtils.toBottom();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        xiaoMiUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (smkvAgcr.isOpen())
            smkvAgcr.colse();
        else
            super.onBackPressed();
    }

    @Override
    protected BaseView getMvpView() {
        return new IGoodChatRoomA(this) {
            @Override
            public void chatSendMsgSuccess(MsgBean bean) {
                // A null bean is treated as a failed send, which also moves the queue on.
                if (bean == null) {
                    sendFail();
                    return;
                }
                // Attaches the server's MsgBean to the sendingMark row, then sends it through
                // XiaoMiUtils, whose OnMessageListener finishes the chain.
                chatRoomListAdapter.sending(sendingMark, bean);
                xiaoMiUtils.sendMessage(bean);
            }

            @Override
            public void chatChatDetailsSuccess(ChatChatDetailResponse.DataBean data) {
                // A null result or id 0 means there is no existing chat, so only the tip is shown;
                // otherwise the id is stored, marked read and its history loaded.
                if (data == null || data.getId() == 0) {
                    addSafetyTip();
                } else {
                    xiaoMiUtils.setChatId(data.getId());
                    chatPresenter.chatReadMsg(data.getId());
                    chatPresenter.chatMsgHistory(data.getId());
                }
            }

            @Override
            public void chatReadMsgSuccess() {
                // Passes the class of this anonymous view object.
                RxBusUtils.updateChatList(this.getClass());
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
            public void chatMsgHistorySuccess(ChatMsgHistoryResponse.DataBean bean) {
                xiaoMiUtils.addHistoryMsg(bean);
                addSafetyTip();
            }

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean bean) {
                initToken();
            }
        };
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendLink_agcr:
                // A product link carries freight and price and a demand link carries budget; the
                // bean is sent as JSON content typed "product" or "purchaseDemand".
                ChatBean.LinkBean bean = new ChatBean.LinkBean();
                String type;
                if (productBean != null) {
                    bean.setId(productBean.getId());
                    bean.setCoverImg(productBean.getCoverUrl());
                    bean.setFreight(productBean.getFreight());
                    bean.setPrice(productBean.getPrice());
                    bean.setTitle(productBean.getContent());
                    type = "product";
                } else {
                    bean.setId(demandBean.getId());
                    bean.setCoverImg(demandBean.getCoverUrl());
                    bean.setTitle(demandBean.getContent());
                    bean.setBudget(demandBean.getBudget());
                    type = "purchaseDemand";
                }
                xiaoMiUtils.addWaitMsg(type, new Gson().toJson(bean));
                // Set before sendMsg so that sendSuccess knows to hide the card panel.
                isSendLinking = true;
                sendMsg();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_chat_room;
    }
}
