/*
 * Forwards each delivery-company request to DeliveryCorpModel only when isAttached() is true;
 * otherwise the call does nothing and no view callback follows.
 */
package com.alranor.alranor.mvp.DeliveryCorp;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class DeliveryCorpPresenter extends BasePresenter<DeliveryCorpContract.view, DeliveryCorpModel> implements DeliveryCorpContract.presenter {
    @Override
    public void deliveryCorpCacheVersion() {
        if (isAttached()) {
            getModel().deliveryCorpCacheVersion();
        }
    }

    @Override
    public void deliveryCorpFind(String code) {
        // The code is passed on as given, null or empty included.
        if (isAttached()) {
            getModel().deliveryCorpFind(code);
        }
    }

    @Override
    public void deliveryCorpList() {
        if (isAttached()) {
            getModel().deliveryCorpList();
        }
    }

    @Override
    public void deliveryCorpView(int id) {
        if (isAttached()) {
            getModel().deliveryCorpView(id);
        }
    }
}
