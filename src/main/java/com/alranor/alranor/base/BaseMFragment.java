/*
 * Base fragment counterpart of BaseMActivity. It binds ButterKnife views to the fragment's root
 * view, creates an RxJava disposable container and calls the rxinit hook. It offers the same
 * guarded single loading dialog behind showProgress. Bindings and subscriptions are released in
 * onDestroyView, so they last only as long as the fragment's view.
 */
package com.alranor.alranor.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alranor.alranor.webview.WebActivity;
import com.gjn.easytool.easymvp.base.BaseMvpFragment;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseMFragment extends BaseMvpFragment {

    private Unbinder unbinder;
    protected CompositeDisposable compositeDisposable;

    protected boolean isShowing = false;

    @Override
    protected void init() {
        // Binding happens before super.init(), so base initialisation and rxinit already see the
        // bound views; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        super.init();
        compositeDisposable = new CompositeDisposable();
        rxinit();
    }

    protected void rxinit() {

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
    public void onDestroyView() {
        if (null != unbinder)
            unbinder.unbind();
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void showProgress(boolean show) {
        if (show) showLoading();
        else dismissLoading();
    }
}
