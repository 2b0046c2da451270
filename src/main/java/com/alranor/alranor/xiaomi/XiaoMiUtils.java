/*
 * Connects one chat screen to the shared XiaoMiManager. It holds both participants' accounts and
 * turns incoming MIMC messages and server history into ChatBean rows on the adapter, scrolling to
 * the bottom after each row is added. The constructor registers a message handler whose ack and
 * timeout callbacks report the stored msgId through OnMessageListener. Images from the camera or
 * gallery first appear as pending rows. Each call to uploadImgs then uploads one of them to Aliyun
 * OSS.
 */
package com.alranor.alranor.xiaomi;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.alranor.alranor.R;
import com.alranor.alranor.adapter.ChatRoomListAdapter;
import com.alranor.alranor.aliyun.utils.AliyunOssUtils;
import com.alranor.alranor.aliyun.utils.ThreadUtils;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.ChatBean;
import com.alranor.alranor.model.ChatMsgVO;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.MsgBean;
import com.alranor.alranor.model.PicOrVideoBean;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.net.response.ChatMsgHistoryResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.ui.ChoosePhotoActivity;
import com.alranor.alranor.utils.CaptureImageUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.utils.ListUtils;
import com.xiaomi.mimc.MIMCMessage;
import com.xiaomi.mimc.MIMCServerAck;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class XiaoMiUtils {
    private BaseMActivity mActivity;
    private ChatRoomListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private OnMessageListener onMessageListener;

    private String msg;
    private String fromAccount;
    private String toAccount;
    private int toAccountId;
    private String type;
    private int chatId;
    /**
     * Server sequence taken from the most recent ack. It is stored before
     * OnMessageListener.onSuccess receives it.
     */
    private long sequence;
    /**
     * Id of the message last passed to sendMessage. The ack and timeout callbacks report whichever
     * id is stored at the moment they run.
     */
    private int msgId;

    private MemberBean meBean;
    private MemberBean otherBean;

    private CaptureImageUtils mImageUtils;

    private AliyunOssUtils mOssUtils;
    private OnOssListener onOssListener;

    /**
     * The current batch of chosen images. It stays null until onActivityResult yields at least one
     * picture, and each new result replaces the whole list.
     */
    private List<UploadImageBean> imgBeans;

    /**
     * Both member beans must be non-null, because init reads their usernames and id straight away.
     */
    public XiaoMiUtils(BaseMActivity activity, ChatRoomListAdapter adapter, LinearLayoutManager layoutManager, MemberBean meBean, MemberBean otherBean) {
        this.mActivity = activity;
        this.mAdapter = adapter;
        this.mLayoutManager = layoutManager;
        this.meBean = meBean;
        this.otherBean = otherBean;
        init();
    }

    private void init() {

        toAccount = otherBean.getUsername();
        toAccountId = otherBean.getId();
        fromAccount = meBean.getUsername();

        mImageUtils = new CaptureImageUtils(mActivity);
        mOssUtils = new AliyunOssUtils(mActivity);

        // Incoming messages and send timeouts are posted to the UI thread because they touch the
        // adapter and show toasts. The server ack is handled on whatever thread delivers it.
        XiaoMiManager.getInstance().setMessageHandler(new MessageHandler() {
            @Override
            public void handleMessage(List<MIMCMessage> list) {
                ThreadUtils.runOnUiThread(() -> addOtherMsg(list));
            }

            @Override
            public void handleSendMessageTimeout(MIMCMessage message) {
                ThreadUtils.runOnUiThread(() -> {
                    mActivity.showToast(getString(R.string.sendMessageTimeout));
                    if (onMessageListener != null) {
                        onMessageListener.onFail(msgId);
                    }
                });
            }

            @Override
            public void handleServerAck(MIMCServerAck message) {
                sequence = message.getSequence();
                if (onMessageListener != null) {
                    onMessageListener.onSuccess(msgId, sequence);
                }
            }
        });
    }

    private String getString(int id) {
        return mActivity.getString(id);
    }

    public void setOnMessageListener(OnMessageListener onMessageListener) {
        this.onMessageListener = onMessageListener;
    }

    public void setOnOssListener(OnOssListener onOssListener) {
        this.onOssListener = onOssListener;
    }

    public String nikeName() {
        return Utils.getNickName(mActivity, otherBean.getNickname(), otherBean.getMobile());
    }

    /**
     * 判断是否能发消息
     *
     * @return true 可以发, false 不可以
     */
    public boolean canSend() {
        // Checks the msg field, set through setMsg or sendMessage, rather than taking an argument.
        // A null or empty message shows a toast before the empty-recipient check is reached.
        if (TextUtils.isEmpty(msg)) {
            mActivity.showToast(getString(R.string.messageIsEmpty));
            return false;
        }
        if (TextUtils.isEmpty(toAccount)) {
            mActivity.showToast(getString(R.string.noObjectSent));
            return false;
        }
        return true;
    }

    private void addAdapter(ChatBean bean) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.add(bean);
    }

    /**
     * 到达底部
     */
    public void toBottom() {
        if (mLayoutManager == null) {
            return;
        }
        // Scrolls to the last index after a 150 ms delay; with three rows that is position 2. Only
        // mLayoutManager is null-checked here, while mAdapter is dereferenced inside the posted
        // task.
        ThreadUtils.runOnUiThread(() -> mLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1), 150);
    }

    /**
     * 添加一个等待发送的信息到UI中
     */
    public void addWaitMsg(String type, String imgPath) {
        // The path becomes the row's content. For "image" rows it is the local file path until the
        // upload finishes.
        addAdapter(createWaitChat(type, imgPath));
        toBottom();
    }

    private ChatBean createWaitChat(String type, String content) {
        ChatBean chat = new ChatBean();
        chat.setBean(meBean);
        chat.setMe(true);
        chat.setContent(content);
        chat.setType(type);
        // Status 0 marks a pending outgoing row, while received and history rows get status 2. The
        // random UUID gives every pending row its own key.
        chat.setSendStatus(0);
        chat.setUnique(UUID.randomUUID().toString());
        return chat;
    }

    /**
     * Built from fields set earlier by setMsg, setType and sendMessage, with the message version
     * fixed at 1. The content, id and type are whatever those calls last stored.
     */
    public ChatMsgVO createMsgVo() {
        ChatMsgVO msgVO = new ChatMsgVO();
        msgVO.setContent(msg);
        msgVO.setId(chatId);
        msgVO.setMsgVersion(1);
        msgVO.setToAccountId(toAccountId);
        msgVO.setType(type);
        MvpLog.d("-> " + msgVO.toString());
        return msgVO;
    }

    /**
     * 发送消息
     */
    public void sendMessage(MsgBean msgBean) {
        // Overwrites toAccount, msg, msgId and chatId. After this, createMsgVo and the ack and
        // timeout callbacks refer to this message, not to an earlier one.
        toAccount = msgBean.getToAccount();
        msg = msgBean.getContent();
        msgId = msgBean.getId();
        chatId = msgBean.getChatId();
        XiaoMiManager.getInstance().sendMessage(toAccount, msg, msgBean.getType());
    }

    public void setOtherBean(MemberBean otherBean) {
        this.otherBean = otherBean;
        toAccount = this.otherBean.getUsername();
        toAccountId = this.otherBean.getId();
    }

    public String getMeId() {
        if (meBean == null) {
            return "";
        }
        return meBean.getUsername();
    }

    public String getOtherId() {
        if (otherBean == null) {
            return "";
        }
        return otherBean.getUsername();
    }


    /**
     * 打开照相机
     */
    public void openCamera() {
        // Each capture gets a file name of the current millisecond count plus ".png" inside the
        // temporary picture directory.
        mImageUtils.openCamera(Constants.PIC_TEMP_PATH_DIR, System.currentTimeMillis() + ".png");
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        ChoosePhotoActivity.choosePic(mActivity, 9);
    }

    /**
     * 获取oss token
     */
    public void initOssToken() {
        if (!mOssUtils.isInit()) {
            // Initialisation runs on a worker thread, and only while isInit reports false.
            ThreadUtils.runOnSubThread(() -> mOssUtils.init(Constants.ALIYUN_BEAN));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The old reference is kept so the code can tell whether this result produced a new batch.
        // The camera branch and the gallery branch each replace imgBeans, and the gallery list
        // wins if both match. When neither matches, the reference is unchanged and nothing is
        // added.
        List<UploadImageBean> oldBeans = imgBeans;
        if (mImageUtils.resultPath(requestCode, data)) {
            imgBeans = new ArrayList<>();
            UploadImageBean imageBean = new UploadImageBean();
            imageBean.setUrl(mImageUtils.getPath());
            imgBeans.add(imageBean);
        }
        ArrayList<PicOrVideoBean> photos = CaptureImageUtils.resultCustomizeBeans(requestCode, data);
        if (photos != null) {
            imgBeans = new ArrayList<>();
            for (PicOrVideoBean photo : photos) {
                UploadImageBean imageBean = new UploadImageBean();
                imageBean.setUrl(photo.getPath());
                imgBeans.add(imageBean);
            }
        }
        // An empty gallery list still replaces imgBeans but adds no rows and does not call
        // onStart. For three chosen photos, three pending rows are added, then onStart fires once.
        if (imgBeans != oldBeans && !ListUtils.isEmpty(imgBeans)) {
            for (UploadImageBean imgBean : imgBeans) {
                addWaitMsg("image", imgBean.getUrl());
            }
            if (onOssListener != null) {
                onOssListener.onStart();
            }
        }
    }

    /**
     * 上传图片
     */
    public void uploadImgs() {
        // Uploads only the first image not yet marked uploaded, then stops. Moving on to the next
        // image needs another call, for example after OnOssListener.onSuccess. imgBeans must
        // already hold a batch from onActivityResult.
        for (UploadImageBean imgBean : imgBeans) {
            if (!imgBean.isUpload()) {
                uploadImg(imgBean);
                break;
            }
        }
    }

    private void uploadImg(UploadImageBean bean) {
        mOssUtils.upload(bean.getUrl(), new AliyunOssUtils.OnUploadListener() {
            @Override
            public void onSuccess(String ossPath, String imgPath, int width, int height) {
                // Replaces the local path with the OSS image URL and sets the uploaded flag, so
                // the next uploadImgs call skips this bean. Unlike the failure callback, this runs
                // on the upload listener's thread, not the UI thread.
                bean.setUrl(Utils.getAliyunImagePath(ossPath, imgPath));
                bean.setUpload(true);
                if (onOssListener != null) {
                    onOssListener.onSuccess(Utils.getAliyunImagePath(ossPath, imgPath));
                }
            }

            @Override
            public void onFial() {
                ThreadUtils.runOnUiThread(() -> {
                    mActivity.showToast(getString(R.string.sendFail));
                    if (onOssListener != null) {
                        onOssListener.onFial();
                    }
                });
            }

            @Override
            public void onLoading(String progress) {

            }
        });
    }

    /**
     * History rows are added without the RxBus chat-list update that incoming messages trigger.
     */
    public void addHistoryMsg(ChatMsgHistoryResponse.DataBean dataBean) {
        for (ChatBean bean : toChatBeans(dataBean, meBean, otherBean)) {
            addAdapterMsg(bean, false);
        }
    }

    private void addOtherMsg(List<MIMCMessage> list) {
        for (ChatBean bean : toChatBeans(list, otherBean)) {
            addAdapterMsg(bean, true);
        }
    }

    private void addAdapterMsg(ChatBean bean, boolean isUpdate) {
        addAdapter(bean);
        toBottom();
        if (isUpdate) {
            RxBusUtils.updateChatList(getClass());
        }
    }

    /**
     * Keeps only messages whose sender equals the given member's username, and drops the rest. The
     * payload bytes become the content string using the platform default charset.
     */
    private List<ChatBean> toChatBeans(List<MIMCMessage> msgs, MemberBean mBean) {
        List<ChatBean> chats = new ArrayList<>();
        if (msgs != null) {
            for (MIMCMessage msg : msgs) {
                if (msg.getFromAccount().equals(mBean.getUsername())) {
                    ChatBean chat = new ChatBean();
                    chat.setBean(mBean);
                    chat.setMe(false);
                    chat.setSendStatus(2);
                    chat.setType(msg.getBizType());
                    chat.setContent(new String(msg.getPayload()));
                    chat.setSequenceId(msg.getSequence());
                    chats.add(chat);
                }
            }
        }
        return chats;
    }

    private List<ChatBean> toChatBeans(ChatMsgHistoryResponse.DataBean dataBean, MemberBean meBean, MemberBean otherBean) {
        List<ChatBean> chats = new ArrayList<>();
        if (dataBean == null || dataBean.getContent() == null) {
            return chats;
        }
        // Walks the response from last to first, so content [a, b, c] is added to the adapter as
        // c, b, a.
        for (int i = dataBean.getContent().size() - 1; i >= 0; i--) {
            MsgBean msgBean = dataBean.getContent().get(i);
            ChatBean chat = new ChatBean();
            chat.setContent(msgBean.getContent());
            chat.setSendStatus(2);
            chat.setSequenceId(msgBean.getSequenceId());
            chat.setType(msgBean.getType());
            // A message counts as the user's own only when its sender equals the user's username.
            // Every other sender is shown as the other member.
            if (msgBean.getFromAccount().equals(meBean.getUsername())) {
                chat.setBean(meBean);
                chat.setMe(true);
            } else {
                chat.setBean(otherBean);
                chat.setMe(false);
            }
            chats.add(chat);
        }
        return chats;
    }

    /**
     * Builds a one-line preview from the message type. For "text" it returns the message itself.
     * "product" and "purchaseDemand" share the link string, "image" has its own string, and any
     * other type gets a generic label.
     */
    public static String getLastMsgType(Activity activity, MsgBean msgBean) {
        switch (msgBean.getType()) {
            case "product":
                return activity.getString(R.string.linkMsgStr);
            case "text":
                return msgBean.getContent();
            case "image":
                return activity.getString(R.string.imageMsgStr);
            case "purchaseDemand":
                return activity.getString(R.string.linkMsgStr);
            default:
                return activity.getString(R.string.otherMsgStr);
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public String getToAccount() {
        return toAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public int getToAccountId() {
        return toAccountId;
    }

    public void setToAccountId(int toAccountId) {
        this.toAccountId = toAccountId;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    /**
     * onSuccess receives the stored msgId and the acked server sequence. onFail receives the
     * stored msgId after a send timeout.
     */
    public interface OnMessageListener {
        void onSuccess(int id, long sequence);

        void onFail(int id);
    }

    /**
     * onStart fires once after the pending image rows are added. onSuccess receives the OSS URL of
     * each uploaded image. onFial runs on the UI thread after the failure toast.
     */
    public interface OnOssListener {
        void onStart();

        void onSuccess(String url);

        void onFial();
    }
}
