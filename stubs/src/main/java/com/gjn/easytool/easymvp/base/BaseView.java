// Stand-in for the com.gjn.easytool MVP library (not served by any registry): a screen's view object; passes the
// common view calls on to the activity or fragment that made it.
package com.gjn.easytool.easymvp.base;

import com.gjn.easytool.easymvp.Interface.IMvpView;

public class BaseView implements IMvpView {
    private final IMvpView iMvpView;

    public BaseView(IMvpView iMvpView) {
        this.iMvpView = iMvpView;
    }

    @Override
    public void showProgress(boolean show) {
        if (iMvpView != null) iMvpView.showProgress(show);
    }

    @Override
    public void fail(String msg) {
        if (iMvpView != null) iMvpView.fail(msg);
    }

    @Override
    public void error(Throwable e) {
        if (iMvpView != null) iMvpView.error(e);
    }
}
