// Stand-in for the com.gjn.easytool MVP library (not served by any registry): model owned by one presenter; sees
// the presenter's view while it is attached, null after.
package com.gjn.easytool.easymvp.base;

import com.gjn.easytool.easymvp.Interface.IMvpView;

public class BaseModel<V extends IMvpView> {
    private BasePresenter<V, ?> presenter;

    void setPresenter(BasePresenter<V, ?> presenter) {
        this.presenter = presenter;
    }

    public V getMvpView() {
        return presenter == null ? null : presenter.getMvpView();
    }
}
