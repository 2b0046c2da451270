/*
 * Process-wide wrapper that holds one MIMCUser at a time for direct chat, group messages, calls
 * and channels. newInstance must run before getInstance returns anything; the constructor only
 * creates the log and token directories. switchUser replaces the user, registers the token
 * fetcher, status listener and message handler on it, and then logs in. SDK callbacks update
 * isLogin, post chat-list refreshes through RxBusUtils and forward to the optional messageHandler
 * and onlineStatusListener. Every send, call and channel method calls login first and acts only
 * while the user reports online; otherwise it returns null or -1.
 */
package com.alranor.alranor.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.alranor.alranor.net.response.RefreshTokenResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easynet.OkHttpManager;
import com.google.gson.Gson;
import com.xiaomi.mimc.MIMCGroupMessage;
import com.xiaomi.mimc.MIMCMessage;
import com.xiaomi.mimc.MIMCMessageHandler;
import com.xiaomi.mimc.MIMCOnlineStatusListener;
import com.xiaomi.mimc.MIMCServerAck;
import com.xiaomi.mimc.MIMCUser;
import com.xiaomi.mimc.common.MIMCConstant;

import java.io.File;
import java.util.List;

import okhttp3.Response;

/**
 * 小米工具类
 */
public class XiaoMiManager {

    //小米对应的appid，必须是正整数
    private long appId = -1;

    //小米用户
    private MIMCUser user;

    //全局上下文
    private Context mContext;

    /**
     * Optional; every SDK message callback forwards to it before doing its own logging.
     */
    private MessageHandler messageHandler;

    /**
     * Optional; receives each status change before isLogin is updated.
     */
    private MIMCOnlineStatusListener onlineStatusListener;

    //登录状态
    private boolean isLogin;

    /**
     * Private, so instances come only from newInstance.
     */
    private XiaoMiManager(Context context){
        mContext = context;
        initClient();
    }

    /**
     * Null before newInstance is called and again after destroy.
     */
    private static XiaoMiManager manager;

    /**
     * Once an instance exists, later calls keep it and ignore their context.
     */
    public static void newInstance(Context context){
        if (manager == null){
            synchronized (XiaoMiManager.class){
                if (manager == null){
                    manager = new XiaoMiManager(context);
                }
            }
        }
    }

    /**
     * Returns null until newInstance has run, and again after destroy.
     */
    public static XiaoMiManager getInstance(){

        return manager;
    }


    private void initClient() {
        // Creates the directories up front because switchUser passes them to MIMCUser.newInstance.
        isLogin = false;

        File mimcDir = new File(Constants.XIAOMI_LOG_DIR);
        if (!mimcDir.exists()) {
            mimcDir.mkdirs();
        }

        File tokenDir = new File(Constants.XIAOMI_TOKEN_DIR);
        if (!tokenDir.exists()) {
            tokenDir.mkdirs();
        }
    }

    private void initListener(){
        // The SDK calls this to obtain a token. It sends a synchronous GET to the refresh endpoint
        // and returns the data when the code is 0. A non-zero code, or any exception while reading
        // or parsing, falls through to the current member's stored token, or to null when there is
        // no member.
        user.registerTokenFetcher(() -> {
            String url = Constants.BASE_URL+"/member/account/im/refresh__token";
            Response response = OkHttpManager.getInstance().get(url);
            try {
                String result = response.body().string();
                Gson gson = new Gson();
                RefreshTokenResponse refreshTokenResponse = gson.fromJson(result,RefreshTokenResponse.class);
                if (refreshTokenResponse.getCode() == 0){
                    return refreshTokenResponse.getData();
                }
            }catch (Exception e){

            }
            //刷新失败时使用当前会员的token
            if (Constants.MEMBER != null){
                return Constants.MEMBER.getImTokenInfo();
            }
            return null;
        });

        // 注册在线状态监听器
        user.registerOnlineStatusListener(new MIMCOnlineStatusListener() {
            @Override
            public void statusChange(MIMCConstant.OnlineStatus status, String type, String reason, String desc) {
                if (onlineStatusListener != null){
                    onlineStatusListener.statusChange(status, type, reason, desc);
                }
                // ONLINE sets isLogin, caches the current token in Constants.XM_TOKEN and requests
                // a chat-list refresh; OFFLINE clears isLogin; any other status leaves it
                // unchanged.
                if (status == MIMCConstant.OnlineStatus.ONLINE) {
                    XiaoMiManager.this.isLogin = true;
                    Constants.XM_TOKEN = XiaoMiManager.this.getToken();
                    // getClass here returns the anonymous listener class, not XiaoMiManager.
                    RxBusUtils.updateChatList(getClass());
                } else if (status == MIMCConstant.OnlineStatus.OFFLINE) {
                    XiaoMiManager.this.isLogin = false;
                }
                MvpLog.e("onlineStatus " + status);
            }
        });

        user.registerMessageHandler(new MIMCMessageHandler() {

            @Override
            public void handleMessage(List<MIMCMessage> packets) {
                // The handler is called before the null check, so a custom handler also receives
                // null lists.
                if (messageHandler != null){
                    messageHandler.handleMessage(packets);
                }
                MvpLog.e("handleMessage");
                if (packets == null) {
                    return;
                }
                // Posts one refresh per batch, not one per message.
                RxBusUtils.updateChatList(getClass());
                MvpLog.e("list size "+packets.size());
                for (MIMCMessage packet : packets) {

                    MvpLog.e("message " + packet.toString());
                    byte[] payload = packet.getPayload();
                    // Decodes with the platform default charset, which matches the default-charset
                    // getBytes used in sendMessage.
                    String payLoadStr = new String(payload);
                    MvpLog.e("payload " + payLoadStr);
                }
            }

            @Override
            public void handleSendMessageTimeout(MIMCMessage MIMCMessage) {
                if (messageHandler != null){
                    messageHandler.handleSendMessageTimeout(MIMCMessage);
                }
                MvpLog.e("handleSendMessageTimeout");
                MvpLog.e("mimcMessage " + MIMCMessage.toString());
            }

            @Override
            public void handleGroupMessage(List<MIMCGroupMessage> packets) {
                if (messageHandler != null){
                    messageHandler.handleGroupMessage(packets);
                }
                MvpLog.e("handleGroupMessage");
                if (packets == null) {
                    return;
                }
                // One refresh per group batch, after the null check.
                RxBusUtils.updateChatList(getClass());
                MvpLog.e("list size "+packets.size());
                for (MIMCGroupMessage packet : packets) {
                    MvpLog.e("message " + packet.toString());
                }
            }

            @Override
            public void handleSendGroupMessageTimeout(MIMCGroupMessage MIMCGroupMessage) {
                if (messageHandler != null){
                    messageHandler.handleSendGroupMessageTimeout(MIMCGroupMessage);
                }
                MvpLog.e("handleSendGroupMessageTimeout");
                MvpLog.e("mimcGroupMessage " + MIMCGroupMessage.toString());
            }

            @Override
            public void handleUnlimitedGroupMessage(List<MIMCGroupMessage> packets) {
                if (messageHandler != null){
                    messageHandler.handleUnlimitedGroupMessage(packets);
                }
                MvpLog.e("handleUnlimitedGroupMessage");
                if (packets == null) {
                    return;
                }
                RxBusUtils.updateChatList(getClass());
                MvpLog.e("list size "+packets.size());
                for (MIMCGroupMessage packet : packets) {
                    MvpLog.e("message " + packet.toString());
                }
            }

            @Override
            public void handleSendUnlimitedGroupMessageTimeout(MIMCGroupMessage MIMCGroupMessage) {
                if (messageHandler != null){
                    messageHandler.handleSendUnlimitedGroupMessageTimeout(MIMCGroupMessage);
                }
                MvpLog.e("handleSendUnlimitedGroupMessageTimeout");
                MvpLog.e("mimcGroupMessage " + MIMCGroupMessage.toString());
            }

            @Override
            public void handleServerAck(MIMCServerAck serverAck) {
                if (messageHandler != null){
                    messageHandler.handleServerAck(serverAck);
                }
                // Every server acknowledgement also posts a chat-list refresh.
                RxBusUtils.updateChatList(getClass());
                MvpLog.e("handleServerAck");
                MvpLog.e("mimcServerAck " + serverAck.toString());
            }
        });

    }

    public void setAppId(long appId) {
        // Zero or negative values are ignored, leaving the previous id, or -1 if none was set.
        if (appId > 0){
            MvpLog.e("setAppId = "+appId);
            this.appId = appId;
        }
    }

    /**
     * 注册消息监听器，该监听器应用于所有消息处理回调的处理
     * @param messageHandler
     */
    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /**
     * 注册在线状态监听器
     * @param onlineStatusListener
     */
    public void setOnlineStatusListener(MIMCOnlineStatusListener onlineStatusListener) {
        this.onlineStatusListener = onlineStatusListener;
    }

    /**
     * 切换小米账号
     * @param appAccount
     */
    public void switchUser(String appAccount) {
        // The old session is logged out and destroyed before its replacement is created.
        if (user != null) {
            user.logout();
            user.destroy();
        }
        isLogin = false;
        // -1 means setAppId never accepted a value, so a built-in id is used.
        if (appId == -1) {
            appId = 2882303761518280136L;
        }
        user = MIMCUser.newInstance(appId, appAccount, Constants.XIAOMI_LOG_DIR, Constants.XIAOMI_TOKEN_DIR);
        // Listeners are registered on the new user before login, so they are in place when the
        // first status change arrives.
        initListener();
        login();
    }

    //获取小米token
    public String getToken(){
        if (user != null){
            return user.getToken();
        }
        // Returns an empty string, not null, when there is no user.
        return "";
    }

    //小米是否在线
    public boolean isOnLien(){
        if (user != null){
            return user.isOnline();
        }
        return false;
    }

    /**
     * 登录小米服务器
     */
    public void login() {
        // Skips the call when isLogin is already true. The result of user.login() is stored here,
        // and the status listener later overrides it on ONLINE or OFFLINE.
        if (user != null && !isLogin) {
            isLogin = user.login();

        }
    }

    /**
     * 登出小米服务器
     */
    public void logout() {
        if (user != null) {
            // isLogin stays true when logout returns false.
            isLogin = !user.logout();
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Logs out while user is still set, then clears the user and the singleton, so getInstance
        // returns null until newInstance runs again.
        logout();
        if (user != null) {
            user.destroy();
        }
        user = null;
        mContext = null;
        manager = null;
    }

    /**
     * 判断是否登录小米
     */
    public boolean isLogin() {
        return isLogin;
    }

    /**
     * 发单聊消息
     * @param toAppAccount 单聊时为app帐号
     * @param message 消息载荷
     * @return packetId
     */
    public String sendMessage(String toAppAccount, String message) {
        return sendMessage(toAppAccount, message, null);
    }

    /**
     * 发单聊消息
     * @param toAppAccount 单聊时为app帐号
     * @param message 消息载荷
     * @param bizType 业务类型
     * @return packetId
     */
    public String sendMessage(String toAppAccount,String message, String bizType)
    {
        String packetId = null;
        // Login is attempted first, but the send happens only if isOnline is true right now;
        // otherwise nothing is sent and null is returned.
        login();
        if (user != null && user.isOnline()) {
            // A null or empty bizType selects the two-argument overload.
            if (TextUtils.isEmpty(bizType)) {
                packetId = user.sendMessage(toAppAccount, message.getBytes());
            } else {
                packetId = user.sendMessage(toAppAccount, message.getBytes(), bizType);
            }
        }
        return packetId;
    }


    /**
     * 发群消息
     * @param topicId 消息的群ID
     * @param message 消息载荷
     * @return packetId
     */
    public String sendGroupMessage(long topicId, String message)
    {
        String packetId = null;
        login();
        if (user != null && user.isOnline()) {
            // Encodes with the default charset, matching how incoming payloads are decoded.
            packetId = user.sendGroupMessage(topicId, message.getBytes());
        }
        return packetId;
    }

    /**
     * 发起音视频呼叫
     * @param callee 被叫方Appaccount
     * @return 未在线时返回-1
     */
    public long dialCall(String callee) {
        return dialCall(callee, null);
    }

    /**
     * 发起音视频呼叫
     * @param callee 被叫方Appaccount
     * @param context 呼叫携带的context，可为null
     * @return 未在线时返回-1
     */
    public long dialCall(String callee, String context) {
        // Stays -1 when the user is missing or offline.
        long result = -1;
        login();
        if (user != null && user.isOnline()) {
            // Only null selects the overload without context; an empty string is passed through as
            // is.
            if (context != null)
            {
                result = user.dialCall(callee, context);
            }else
            {
                result = user.dialCall(callee);
            }
            MvpLog.e("dialCall " + result);
        }
        return result;
    }

    /**
     * 关闭音视频通话
     * @param callId call id
     * @param context 呼叫携带的context，可为null
     */
    public void closeCall(long callId, String context) {
        // When offline, the call is not closed and no error is reported.
        login();
        if (user != null && user.isOnline())
        {
            if (context != null) {
                user.closeCall(callId, context);
            } else {
                user.closeCall(callId);
            }
        }
    }

    /**
     * 创建频道
     * @param bizType 业务类型
     * @return 未在线时返回-1
     */
    public long createChannel(String bizType)
    {
        long topicId = -1;
        login();
        if (user != null && user.isOnline()) {
             // bizType must not be null because getBytes is called on it; the result stays -1 when
             // offline.
             topicId = user.createChannel(bizType.getBytes());
        }
        return topicId;
    }

    /**
     * 加入频道
     * @param topicId 频道号
     * @param bizType 业务类型
     */
    public void joinChannel(long topicId, String bizType)
    {
        login();
        if (user != null && user.isOnline()) {
            // Does nothing when offline, with nothing reported to the caller.
            user.joinChannel(topicId, bizType);
        }
    }

    /**
     * 退出频道
     * @param topicId 频道号
     * @param bizType 业务类型
     */
    public void leaveChannel(long topicId, String bizType)
    {
        login();
        if (user != null && user.isOnline()) {
            user.leaveChannel(topicId, bizType);
        }
    }

}
