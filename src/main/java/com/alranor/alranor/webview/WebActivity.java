/*
 * Hosts a WebView for a URL and an optional title taken from the start bundle, shows an inline
 * progress bar during loads, and exposes a bridge to page scripts under the name alranor. On the
 * map search and feedback pages the token is pushed into the page after load. A place picked on
 * the map page is sent back to the caller of chooseLocation through setResult. A back press first
 * hides a visible progress bar, then walks the web history, then closes the screen.
 */
package com.alranor.alranor.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.model.WebMapBean;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.UrlTokenUtils;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;
import com.google.gson.Gson;

public class WebActivity extends BaseMActivity {

    TitleBar tbAw;
    ProgressBar pbAw;
    WebView webView;

    private String url,title;

    /**
     * The first "select" message only sets this flag and is dropped; later selections finish the
     * screen with a result.
     */
    private boolean isFirst;//首次返回

    //传入URL
    public static final String URL = "URL";
    //标题
    public static final String TITLE = "TITLE";
    //JS名字
    public static final String JS_NAME="alranor";
    //JS 接口回调
    private WbJavascriptInterface.JavascriptListener mJavascriptListener;
    /**
     * 执行JS后的回调，当前不处理
     */
    private ValueCallback<String> mResultCallback;


    /**
     * 打开网页
     * @param context context
     * @param url 访问地址
     */
    public static void openUrl(Activity context,String url){
        // Passes a null title, so initData leaves the title bar text unchanged.
        openUrl(context,url,null);
    }

    /**
     * 打开网页
     * @param context context
     * @param url 访问地址
     * @param title 标题
     */
    public static void openUrl(Activity context,String url,String title){
        Bundle bundle=new Bundle();
        bundle.putString(URL,url);
        bundle.putString(TITLE,title);
        ActivityUtils.showNext(context, WebActivity.class,bundle);
    }

    /**
     * 选取地址
     * @param context context
     */
    public static void chooseLocation(Activity context){
        Intent intent=new Intent(context, WebActivity.class);
        intent.putExtra(URL, Constants.MAP_SEARCH_URL);
        intent.putExtra(TITLE,context.getString(R.string.chooseLocation));
        // 17 is the request code a caller matches in onActivityResult to read the province, city,
        // region, lat, lng and address extras.
        context.startActivityForResult(intent,17);
    }

    @Override
    protected void initView() {
        tbAw.setLeftOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // mBundle is inherited. A missing or empty URL shows a toast and closes the screen before
        // any WebView setup.
        url = mBundle.getString(URL, "");
        title = mBundle.getString(TITLE, "");
        if (TextUtils.isEmpty(url)) {
            showToast(getString(R.string.urlAbnormal));
            finish();
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            tbAw.setTitleText(title);
        }

        // initJs must run before addJavascriptInterface below. Otherwise the bridge would be built
        // with a null mJavascriptListener and every page call would throw.
        initWebSettings();
        initWebClient();
        initJs();

        //打开Web调试 chrome://inspect
        WebView.setWebContentsDebuggingEnabled(true);

        webView.addJavascriptInterface(new WbJavascriptInterface(mJavascriptListener), JS_NAME);
        webView.loadUrl(url);
    }

    private void initWebSettings() {
        WebSettings setting = webView.getSettings();
        //开启js
        setting.setJavaScriptEnabled(true);
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }



    private void initWebClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // showLoading ignores repeat starts, so redirects within one load do not stack.
                showLoading();
                MvpLog.d("web " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();

                //初次加载。设置初始化地址
                if (isAppPage(url) && (url.contains("/ffp-app/pages/map/search")
                        ||url.contains("ffp-app/pages/feedback"))) {
                    // The token is sent only when the page shares scheme, host and port with
                    // Constants.MAP_SEARCH_URL and its URL names the map search or feedback page.
                    // It is passed as a double-quoted argument to the page's token function.
                    callWeb("token(\""+ UrlTokenUtils.getToken()+"\")");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A load error clears the progress bar and shows the error description in a toast.
                dismissLoading(); //隐藏进度条
                showToast("error\n" + description);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                MvpLog.d("onJsAlert");

                // Page alert() calls appear as a native dialog. Confirming or cancelling resolves
                // the JsResult, which the page's script waits on, and returning true marks the
                // alert as handled.
                new AlertDialog.Builder(mActivity)
                        .setTitle("对话框")
                        .setMessage(message)
                        .setPositiveButton("确定", (arg0, arg1) -> {
                            result.confirm();
                        })
                        .setOnCancelListener(dialog -> result.cancel())
                        .show();
                return true;
            }
        });
    }

    private void initJs() {
        //处理web通过JS接口发来的调用
        mJavascriptListener = (method, param) -> {
            MvpLog.d("调用 " + method + "->" + param);
            String result = null;
            switch (method) {
                case "call":
                    // A "gps" request returns "lat,lng" from the shared location as the result of
                    // the page's call.
                    if (param.equals("gps")) {
                        MvpLog.d("给web回调当前位置");
                        result = Constants.LOCATION_ADDRESSBEAN.getLatitude() + "," + Constants.LOCATION_ADDRESSBEAN.getLongitude();
                    } else if (param.contains("select")) {
                        //切记第一次返回的值会出现
                        if (!isFirst) {
                            // The first message containing "select" only sets the flag and returns
                            // null to the page. Later messages have every "select" removed and the
                            // rest is parsed as a WebMapBean by Gson.
                            isFirst = true;
                            MvpLog.d("首次结果不做处理");
                            return null;
                        }
                        returnLocation(new Gson().fromJson(param.replace("select", ""), WebMapBean.class));
                    }
                    break;
            }
            MvpLog.d("result ->" + result);
            // Anything other than "gps" returns null to the page.
            return result;
        };

        /**
         * 需要接收的返回值，当前定义不接收
         */
        mResultCallback = value -> {
        };
    }

    private void callWeb(String m){
        // The snippet runs in the current page with the javascript: prefix included, and its
        // result goes to the empty mResultCallback.
        webView.evaluateJavascript("javascript:"+m,mResultCallback);
    }

    private static boolean isAppPage(String pageUrl) {
        // An empty page URL or app URL means the page is not an app page. The path is not compared
        // here. Ports are compared as getPort() values, so an explicit 443 and an unset port (-1)
        // do not match.
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(Constants.MAP_SEARCH_URL)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri app = Uri.parse(Constants.MAP_SEARCH_URL);
        return page.getHost() != null
                && page.getHost().equalsIgnoreCase(app.getHost())
                && page.getScheme() != null
                && page.getScheme().equalsIgnoreCase(app.getScheme())
                && page.getPort() == app.getPort();
    }

    private void returnLocation(WebMapBean bean) {
        MvpLog.d("选中地址 " + bean.getAddress());
        Intent resultIntent = new Intent();
        // The coordinates are sent as strings. The address components and the point must be
        // present, or the reads throw NullPointerException.
        resultIntent.putExtra("province", bean.getAddressComponents().getProvince());
        resultIntent.putExtra("city", bean.getAddressComponents().getCity());
        resultIntent.putExtra("region", bean.getAddressComponents().getDistrict());
        resultIntent.putExtra("lat", String.valueOf(bean.getPoint().getLat()));
        resultIntent.putExtra("lng", String.valueOf(bean.getPoint().getLng()));
        resultIntent.putExtra("address", bean.getAddress());
        // RESULT_OK with these extras goes to whoever started this screen for a result, as
        // chooseLocation does.
        setResult(RESULT_OK, resultIntent);
        this.finish();
    }

    //调整回退方向
    private boolean canGoBack() {
        //如果有上个页面
        if (webView != null && webView.canGoBack()) {
            // Returns true after one step back in web history, so onBackPressed stops there.
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * 覆盖父级样式
     */
    @Override
    protected void showLoading() {
        // isShowing is inherited. These overrides replace the base loading UI with the inline
        // progress bar and make repeat calls harmless.
        if (isShowing) return;
        isShowing = true;
        pbAw.setVisibility(View.VISIBLE);
    }

    @Override
    protected void dismissLoading() {
        if (isShowing) {
            pbAw.setVisibility(View.GONE);
        }
        isShowing = false;
    }

    //加载中先隐藏进度条，否则网页回退
    @Override
    public void onBackPressed() {
        // A back press during a load only hides the progress bar while the page keeps loading. A
        // second press then navigates.
        if (isShowing) {
            dismissLoading();
            return;
        }
        if (canGoBack()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 点击
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }
}
