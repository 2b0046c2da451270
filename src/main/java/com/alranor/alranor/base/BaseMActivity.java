/*
 * Base activity for the app's screens. Before creation it locks portrait orientation and sets a
 * custom screen density. On init it creates an RxJava disposable container, starts a network
 * watcher, styles the status bar, calls the rxinit hook and binds ButterKnife views. It listens to
 * the watcher itself and mirrors connectivity into Constants.IS_NET. It also wraps the MVP base's
 * dialog manager so showProgress drives a single small loading dialog. The watcher and any
 * subscriptions are released in onDestroy.
 */
package com.alranor.alranor.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alranor.alranor.aliyun.utils.NetWatchdog;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.webview.WebActivity;
import com.gjn.autoscreenlibrary.AutoScreenDpUtils;
import com.gjn.easytool.dialoger.EasyDialogManager;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easymvp.base.BaseMvpActivity;
import com.gjn.statusbarlibrary.StatusBarUtils;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseMActivity extends BaseMvpActivity implements NetWatchdog.NetChangeListener, NetWatchdog.NetConnectedListener {

    /**
     * Subclasses add their subscriptions here, and whatever it still holds is disposed in
     * onDestroy.
     */
    protected CompositeDisposable compositeDisposable;

    protected NetWatchdog netWatchdog;
    /**
     * Records whether the small loading dialog is up, so repeated showLoading calls open only one
     * dialog.
     */
    protected boolean isShowing = false;

    @Override
    protected void preCreate() {
        super.preCreate();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AutoScreenDpUtils.setCustomDensity(this);
    }

    @Override
    protected void init() {
        super.init();
        // Created before rxinit so the hook can add subscriptions to it; rxinit also runs before
        // ButterKnife.bind, so bound view fields are not yet assigned inside it.
        compositeDisposable = new CompositeDisposable();
        checkNet();
        setStatusBar();
        rxinit();
        ButterKnife.bind(this);
    }

    protected void rxinit() {

    }

    protected void addNavigationBarHeight() {
        View view = findViewById(android.R.id.content);
        // The cast assumes the content view sits in a LinearLayout; any other parent makes it
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = StatusBarUtils.getNavigationBarHeight(mContext);
        view.setLayoutParams(layoutParams);
    }

    protected void checkNet() {
        // The watcher has to exist by onDestroy, which calls stopWatch on it without a null check.
        netWatchdog = new NetWatchdog(mContext);
        netWatchdog.startWatch();
        netWatchdog.setNetChangeListener(this);
        netWatchdog.setNetConnectedListener(this);
    }

    protected void setStatusBar() {
        StatusBarUtils.statusBarMode(mActivity, true, Color.WHITE);
        StatusBarUtils.setContentViewFitsSystemWindows(mActivity, true);
    }

    public EasyDialogManager getDialogManager() {
        return mDialogManager;
    }

    /**
     * 显示加载提示
     */
    protected void showLoading() {
        if (!isShowing) {
            isShowing = true;
            mDialogManager.showSmallLoadingDialog();
        }
    }

    /**
     * 取消加载提示
     */
    protected void dismissLoading() {
        if (isShowing) {
            mDialogManager.dismissSmallLoadingDialog();
        }
        isShowing = false;
    }

    protected void openUrl(String url) {
        WebActivity.openUrl(mActivity, url);
    }

    protected void openUrl(String url, String title) {
        WebActivity.openUrl(mActivity, url, title);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) showLoading();
        else dismissLoading();
    }

    @Override
    protected void onDestroy() {
        netWatchdog.stopWatch();
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onNetDisconnected() {
        showToast("网络断开了！");
    }

    @Override
    public void onReNetConnected(boolean isReconnect) {
        // This global flag is set to true here and to false in onNetUnConnected.
        Constants.IS_NET = true;
        MvpLog.e("连接网络");
    }

    @Override
    public void onNetUnConnected() {
        Constants.IS_NET = false;
        MvpLog.e("断开网络");
    }

    @Override
    public void on4GToWifi() {

    }

    @Override
    public void onWifiTo4G() {

    }
}
