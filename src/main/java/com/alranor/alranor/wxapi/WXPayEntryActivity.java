/*
 * Receives WeChat payment results, shows a toast, and forwards success or failure over RxBusUtils.
 * Unlike the login callback, this activity builds its own IWXAPI with WECHAT_PAY_ID in onCreate,
 * and onNewIntent reuses that instance. onResp maps ERR_OK to success and maps user cancel and
 * every other code to fail with the code as text, then always finishes.
 */
package com.alranor.alranor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alranor.alranor.R;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.toaster.EasyToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private final static String TAG = "WXPayEntryActivity";

    /**
     * Set in onCreate; onNewIntent relies on it already being assigned.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, Constants.WECHAT_PAY_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        MvpLog.d(TAG, "onPayFinish code = " + baseResp.errCode + ", msg = " + baseResp.errStr);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                EasyToast.show(this,getString(R.string.wxPaySuccess));
                success();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                EasyToast.show(this,getString(R.string.wxPayCancel));
                fail(String.valueOf(baseResp.errCode));
                break;
            // For any other code the toast text ends with the raw number, for example the failure
            // text followed by -1.
            default:
                EasyToast.show(this,getString(R.string.wxPayFail)+ baseResp.errCode);
                fail(String.valueOf(baseResp.errCode));
                break;
        }
        finish();
    }

    private void success(){
        // The shared Constants.isWechatResult flag lets only one success event through; while it
        // stays true, later successes only show the toast.
        if (!Constants.isWechatResult){
            Constants.isWechatResult = true;
            RxBusUtils.wxPaySuccess(getClass());
        }

    }

    private void fail(String msg){
        // Cancel and other errors share this path, so listeners can tell them apart only by the
        // code string.
        RxBusUtils.wxPayFail(getClass(),msg);
    }


}
