/*
 * Routes app-wide notifications through RxBus. Each static method logs the calling class and a
 * short message, then posts one or more integer event codes, some of them with a String payload.
 * Listeners elsewhere subscribe by these codes, so changing a code here means changing its
 * listeners too. The composite methods updateUserData, logIn and logOut reuse the single ones;
 * logIn and logOut also change the login flag in Constants and the token in UrlTokenUtils, and
 * logOut clears further session state.
 */
package com.alranor.alranor.rxbus;

import android.text.TextUtils;

import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.DataCacheUtils;
import com.alranor.alranor.utils.UrlTokenUtils;
import com.alranor.alranor.xiaomi.XiaoMiManager;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easyrxevent.RxBus;

public class RxBusUtils {

    private static final String TAG = "RxBusUtils";

    /**
     * The code string is the payload of event 65537; tClass only feeds the log line, as it does in
     * the other methods.
     */
    public static void postWxEntry(String code, Class<?> tClass) {
        log(tClass, "获取微信code");
        RxBus.postRxMsg(65537, code);
    }

    public static void showMainTip(Class<?> tClass) {
        log(tClass, "显示tip圆点");
        RxBus.postRxMsg(65576);
    }

    public static void hideMainTip(Class<?> tClass) {
        log(tClass, "隐藏tip圆点");
        RxBus.postRxMsg(65577);
    }

    public static void shareSuccess(Class<?> tClass, String json) {
        log(tClass, "分享成功 " + json);
        RxBus.postRxMsg(65575, json);
    }

    public static void updateUser(Class<?> tClass) {
        log(tClass, "更新用户信息");
        // Posts two codes, 65538 and then 65539, so listeners on either code refresh.
        RxBus.postRxMsg(65538);
        RxBus.postRxMsg(65539);
    }

    public static void updateFileToken(Class<?> tClass) {
        log(tClass, "请求更新fileToken");
        RxBus.postRxMsg(65540);
    }

    public static void getFileToken(Class<?> tClass) {
        log(tClass, "获得更新fileToken");
        RxBus.postRxMsg(65541);
    }

    public static void startHome(Class<?> tClass) {
        log(tClass, "开始首页视频");
        RxBus.postRxMsg(65543);
    }

    public static void pauseHome(Class<?> tClass) {
        log(tClass, "暂停首页视频");
        RxBus.postRxMsg(65542);
    }

    public static void updateCategory(Class<?> tClass) {
        log(tClass, "刷新分类");
        RxBus.postRxMsg(65544);
    }

    public static void wxPaySuccess(Class<?> tClass) {
        log(tClass, "微信支付成功");
        RxBus.postRxMsg(65553);
    }

    public static void wxPayFail(Class<?> tClass, String msg) {
        log(tClass, "微信支付失败 " + msg);
        RxBus.postRxMsg(65556, msg);
    }

    public static void updateArea(Class<?> tClass) {
        log(tClass, "更新选择区域");
        RxBus.postRxMsg(65554);
    }

    public static void updateUserList(Class<?> tClass) {
        log(tClass, "更新用户列表");
        RxBus.postRxMsg(65555);
        RxBus.postRxMsg(65568);
    }

    public static void updateWakket(Class<?> tClass) {
        log(tClass, "更新用户钱包");
        RxBus.postRxMsg(65557);
    }

    public static void updateXiaomi(Class<?> tClass) {
        log(tClass, "更新小米账号登录状态");
        RxBus.postRxMsg(65558);
    }

    public static void updateChatList(Class<?> tClass) {
        log(tClass, "更新聊天列表");
        RxBus.postRxMsg(65559);
    }

    public static void updateDynamicList(Class<?> tClass) {
        log(tClass, "更新动态列表");
        RxBus.postRxMsg(65571);
    }

    public static void updateGoodsList(Class<?> tClass) {
        log(tClass, "更新交易列表");
        RxBus.postRxMsg(65572);
    }

    public static void updateDemandList(Class<?> tClass) {
        log(tClass, "更新需求列表");
        RxBus.postRxMsg(65573);
    }

    public static void updateOrderList(Class<?> tClass) {
        log(tClass, "更新订单列表");
        RxBus.postRxMsg(65561);
    }

    public static void updateLinkStatus(Class<?> tClass, String msg) {
        log(tClass, "更新关联状态");
        // msg travels only as the payload of 65560; unlike in wxPayFail, it is not logged.
        RxBus.postRxMsg(65560, msg);
    }

    public static void updateRefundView(Class<?> tClass) {
        log(tClass, "更新售后");
        RxBus.postRxMsg(65569);
    }

    public static void updateOrderView(Class<?> tClass) {
        log(tClass, "更新订单");
        RxBus.postRxMsg(65570);
    }

    public static void updateUserData(Class<?> tClass) {
        log(tClass, "更新用户数据");
        // Reuses the two methods below it, so four codes go out in this order: 65538, 65539,
        // 65555, 65568, with three log lines.
        updateUser(tClass);
        updateUserList(tClass);
    }

    public static void logOut(Class<?> tClass) {
        log(tClass, "退出登录");
        // The flag is cleared before any post, so a listener that reads Constants.IS_LOGIN on
        // these events sees false.
        Constants.IS_LOGIN = false;
        updateUser(tClass);
        updateUserList(tClass);
        updateDemandList(tClass);
        updateDynamicList(tClass);
        updateGoodsList(tClass);

        // Session teardown runs after the posts: the Xiaomi logout, the token clear, ZfbId set to
        // an empty string, and the cached user saved as null.
        XiaoMiManager.getInstance().logout();

        UrlTokenUtils.clearToken();
        UrlTokenUtils.setZfbId("");
        DataCacheUtils.saveUser(null);
    }

    public static void logIn(Class<?> tClass, String token) {
        log(tClass, "登录成功");
        // The flag is set before the posts, as in logOut. Unlike logOut, this method also posts
        // 65558 through updateXiaomi and does not call XiaoMiManager itself.
        Constants.IS_LOGIN = true;
        updateUser(tClass);
        updateUserList(tClass);
        updateXiaomi(tClass);
        updateDemandList(tClass);
        updateDynamicList(tClass);
        updateGoodsList(tClass);

        // TextUtils.isEmpty is true for both null and "", so a missing token keeps whatever token
        // was stored before. The save comes after the events are posted.
        if (!TextUtils.isEmpty(token)) {
            UrlTokenUtils.saveToken(token);
        }
    }

    private static void log(Class<?> tClass, String msg) {
        // tClass goes through string concatenation, so it prints in Class.toString form ("class"
        // followed by the full name) or as "null".
        MvpLog.d(TAG, msg + " 调用类 " + tClass);
    }

}
