/*
 * Sets up app-wide services once, at process start. It turns off library debug logging, opens the
 * shared preferences store and sets up screen scaling, crash reporting and the server base URLs.
 * It then initializes maps, networking, WeChat and XiaoMiManager in that order. The static wxApi
 * is filled during onCreate for the rest of the app to use.
 */
package com.alranor.alranor;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.alranor.alranor.utils.BaiDuLocationManager;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.UrlTokenUtils;
import com.alranor.alranor.xiaomi.XiaoMiManager;
import com.gjn.autoscreenlibrary.AutoScreenDpUtils;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easynet.DefaultInterceptor;
import com.gjn.easytool.easynet.OkHttpManager;
import com.gjn.easytool.easynet.RetrofitManager;
import com.gjn.easytool.utils.SharedPreferencesUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaomi.msg.logger.MIMCLog;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

public class MyApp extends Application {
    public static IWXAPI wxApi;
    @Override
    public void onCreate() {
        super.onCreate();
        DefaultInterceptor.isDebug = false;
        MvpLog.isDebug = false;
        SharedPreferencesUtil.create(this, "alranor_sp");
        AutoScreenDpUtils.init(this, 410.0F, false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The interceptor compares each request URL with this value at request time, so changing
        // BASE_URL later changes which requests get the custom headers.
        Constants.BASE_URL = "http://dev-app.example";
        Constants.WEB_BASE_URL = "http://static.example";
        initMap();
        initNet();
        initWx();
        initXm();
    }

    private void initMap() {
        // 在使用 SDK 各组件之前初始化 context 信息
        SDKInitializer.initialize(this);
        // 设置使用的坐标类型为BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);
        BaiDuLocationManager.newInstance(getApplicationContext());
    }

    private void initNet() {
        DefaultInterceptor interceptor = new DefaultInterceptor(new DefaultInterceptor.OnHttpHeadersListener() {
            @Override
            public Map<String, String> addRequestHeaders(String url, Map<String, String> headers) {
                // Only URLs containing BASE_URL get the device, client, token and version headers,
                // and other hosts pass unchanged. Because contains is a substring test, any URL
                // that merely embeds BASE_URL also matches.
                if (url.contains(Constants.BASE_URL)) {
                    headers.put("x-device", Build.BRAND + " " + Build.MODEL);
                    headers.put("x-client", "3");
                    // getToken is called on every request rather than once at startup.
                    headers.put("x-token", UrlTokenUtils.getToken());
                    headers.put("x-version", "1.1.0");
                }
                return headers;
            }

            @Override
            public void getResponseHeader(String url, Headers headers) {

            }
        });
        // One client with 30-second connect, read and write timeouts is shared by the Retrofit and
        // plain OkHttp managers, so both paths get the same headers and timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        RetrofitManager.setOkHttpClient(client);
        RetrofitManager.getInstance();
        OkHttpManager.setOkHttpClient(client);
        OkHttpManager.getInstance();
    }

    private void initWx() {
        // The same app id creates and registers the API, and wxApi stays null until this runs.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initXm() {
        MIMCLog.setLogPrintLevel(Integer.MAX_VALUE);
        MIMCLog.setLogSaveLevel(Integer.MAX_VALUE);
        XiaoMiManager.newInstance(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, because classes in secondary dex files may
        // be needed as soon as onCreate starts.
        MultiDex.install(base);
    }
}
