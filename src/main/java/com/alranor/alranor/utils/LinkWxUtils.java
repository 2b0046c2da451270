/*
 * Starts a login authorization by building a SendAuth request tagged with the fixed SCOPE and
 * STATE constants and sending it through the shared MyApp.wxApi instance; linkWx is static, so no
 * instance is needed to call it.
 */
package com.alranor.alranor.utils;

import com.alranor.alranor.MyApp;
import com.alranor.alranor.base.BaseMActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class LinkWxUtils {
    BaseMActivity mActivity;

    public LinkWxUtils(BaseMActivity mActivity) {
        this.mActivity = mActivity;
    }

    public static final String SCOPE = "snsapi_userinfo";
    public static final String STATE = "wechat_sdk_alranor";
    private String wxCode;

    /**
     * 跳转微信登录
     */
    public static void linkWx() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE;
        req.state = STATE;
//用weiXinApi发送请求
        MyApp.wxApi.sendReq(req);
    }

}
