/*
 * Sends each delivery-company request through NetManager with the current MVP view and a listener,
 * whose onSuccess unwraps the response's data and passes it to the matching view callback. No
 * method overrides onFail, so errors follow OnSimpleNetListener's own handling.
 */
package com.alranor.alranor.mvp.DeliveryCorp;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.DeliveryCorpFindResponse;
import com.alranor.alranor.net.response.DeliveryCorpListResponse;
import com.alranor.alranor.net.response.DeliveryCorpViewResponse;
import com.alranor.alranor.net.response.LongResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class DeliveryCorpModel extends BaseModel<DeliveryCorpContract.view> implements DeliveryCorpContract.presenter {
    @Override
    public void deliveryCorpCacheVersion() {
        // The version is read from the generic LongResponse, not a delivery-specific response
        // type, and its data feeds the long-typed callback.
        NetManager.deliveryCorpCacheVersion(getMvpView(), new NetManager.OnSimpleNetListener<LongResponse>() {
            @Override
            public void onSuccess(LongResponse response) {
                getMvpView().deliveryCorpCacheVersionSuccess(response.getData());
            }
        });
    }

    @Override
    public void deliveryCorpFind(String code) {
        // The code string goes to NetManager unchanged, and this method does no null or empty
        // check on it.
        NetManager.deliveryCorpFind(code, getMvpView(), new NetManager.OnSimpleNetListener<DeliveryCorpFindResponse>() {
            @Override
            public void onSuccess(DeliveryCorpFindResponse response) {
                getMvpView().deliveryCorpFindSuccess(response.getData());
            }
        });
    }

    @Override
    public void deliveryCorpList() {
        NetManager.deliveryCorpList(getMvpView(), new NetManager.OnSimpleNetListener<DeliveryCorpListResponse>() {
            @Override
            public void onSuccess(DeliveryCorpListResponse response) {
                getMvpView().deliveryCorpListSuccess(response.getData());
            }
        });
    }

    @Override
    public void deliveryCorpView(int id) {
        // deliveryCorpView and deliveryCorpFind both deliver a single DeliveryCorpBean, but
        // through separate callbacks.
        NetManager.deliveryCorpView(id, getMvpView(), new NetManager.OnSimpleNetListener<DeliveryCorpViewResponse>() {
            @Override
            public void onSuccess(DeliveryCorpViewResponse response) {
                getMvpView().deliveryCorpViewSuccess(response.getData());
            }
        });
    }
}
