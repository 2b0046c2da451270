/*
 * Joins the delivery company and order view contracts into one abstract base whose callbacks all
 * do nothing, so a delivery screen subclass overrides only the results it uses. The constructor
 * forwards its IMvpView to BaseView, and the class keeps no fields. orderCheckPayFail is the only
 * callback here that reports a failure, so errors from every other order or delivery request never
 * reach a subclass through this interface.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.DeliveryCorpBean;
import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.mvp.DeliveryCorp.DeliveryCorpContract;
import com.alranor.alranor.mvp.Order.OrderContract;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderListResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

public abstract class IDeliveryA extends BaseView implements DeliveryCorpContract.view, OrderContract.view {

    public IDeliveryA(IMvpView v) {
        super(v);
    }


    /**
     * The cache version comes as a long through its own callback, apart from the company list. The
     * default ignores it, so any comparison with a stored version has to be written in a subclass.
     */
    @Override
    public void deliveryCorpCacheVersionSuccess(long cacheVersion) {

    }

    /**
     * The full company list and the single-company view and find results arrive through separate
     * callbacks. Overriding one does not route the others through it.
     */
    @Override
    public void deliveryCorpListSuccess(List<DeliveryCorpBean> data) {

    }

    @Override
    public void deliveryCorpViewSuccess(DeliveryCorpBean data) {

    }

    @Override
    public void deliveryCorpFindSuccess(DeliveryCorpBean data) {

    }

    @Override
    public void orderPurchaserListSuccess(OrderListResponse.DataBean data) {

    }

    @Override
    public void orderSellerListSuccess(OrderListResponse.DataBean data) {

    }

    @Override
    public void orderViewSuccess(OrderBean data) {

    }

    @Override
    public void orderCreateSuccess(OrderCreateResponse.DataBean data) {

    }

    @Override
    public void orderModifySuccess() {

    }

    @Override
    public void orderDeleteSuccess() {

    }

    @Override
    public void orderCancelSuccess() {

    }

    @Override
    public void orderReceiveSuccess() {

    }

    @Override
    public void orderReleaseLockSuccess() {

    }

    @Override
    public void orderEvaluationSuccess() {

    }

    @Override
    public void orderShipmentsSuccess() {

    }

    /**
     * Shipment traces arrive as one raw String rather than a typed object, so any parsing must
     * happen in the overriding method.
     */
    @Override
    public void orderTracesSuccess(String data) {

    }

    /**
     * Whether the order is paid comes through the success callback as a boolean. The fail callback
     * below carries only a message, so false is still handled here.
     */
    @Override
    public void orderCheckPaySuccess(boolean isPay) {

    }

    @Override
    public void orderCheckPayFail(String msg) {

    }

    @Override
    public void orderPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean data) {

    }

    @Override
    public void orderPaySuccess() {

    }


}
