// Stand-in for the com.gjn.easytool MVP library (not served by any registry): activity whose init() creates the
// @BindPresenters presenters, fills @BindPresenter fields and attaches them to getMvpView(); onDestroy detaches.
package com.gjn.easytool.easymvp.base;

import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.MvpLog;

import java.util.List;

public abstract class BaseMvpActivity extends BaseActivity implements IMvpView {
    @SuppressWarnings("rawtypes")
    private List<BasePresenter> presenters;

    @Override
    protected void init() {
        super.init();
        IMvpView view = getMvpView();
        presenters = PresenterBinder.bind(this, BaseMvpActivity.class, view != null ? view : this);
    }

    protected BaseView getMvpView() {
        return new BaseView(this);
    }

    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }

    @Override
    public void error(Throwable e) {
        MvpLog.e(getClass().getSimpleName(), "error", e);
    }

    @Override
    protected void onDestroy() {
        PresenterBinder.unbind(presenters);
        super.onDestroy();
    }
}
