/*
 * Receives WeChat SDK callbacks for authorization and sharing, turns each result into a toast or a
 * bus event, and then closes itself. Both onCreate and onNewIntent hand their intent to the shared
 * MyApp.wxApi, which calls back onReq or onResp on this activity. onResp sends type 1 responses
 * through an error-code switch and treats every other type as a share.
 */
package com.alranor.alranor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.common.utils.ToastUtil;
import com.alranor.alranor.MyApp;
import com.alranor.alranor.R;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.gjn.easytool.easymvp.MvpLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyApp.wxApi must already exist when this activity starts.
        MyApp.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launch intent.
        setIntent(intent);
        MyApp.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        MvpLog.d(TAG, "onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        MvpLog.d(TAG, "onResp type = " + baseResp.getType());
        MvpLog.d(TAG, "onResp errCode = " +baseResp.errCode);
        // Error codes outside the three listed cases show nothing, but the activity still
        // finishes.
        if (baseResp.getType() == 1) {//登录
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtil.showToast(this, getString(R.string.bindDenied));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToast(this, getString(R.string.bindCancel));
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    success(baseResp);
                    break;
            }
        } else {//分享
            // Only a successful share reacts; failed or cancelled shares are silent.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtil.showToast(this, getString(R.string.wxShareSuccess));
                RxBusUtils.shareSuccess(getClass(),"微信");
            }
        }
        // Runs after every response, whatever its type or outcome.
        finish();
    }

    private void success(BaseResp baseResp) {
        // Only a SendAuth.Resp carries the code, so an ERR_OK response of another class posts
        // nothing.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp res = (SendAuth.Resp) baseResp;
            RxBusUtils.postWxEntry(res.code,getClass());
        }
    }
}
