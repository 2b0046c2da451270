/*
 * Provides an abstract order view that implements each OrderContract.view callback with an empty
 * body, so a subclass extends it and overrides only the order results its screen handles. The
 * IMvpView is handed to BaseView, and no state is kept.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.mvp.Order.OrderContract;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderListResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

/**
 * Abstract without abstract methods, so it can only be used through a subclass; callbacks that are
 * not overridden have no effect.
 */
public abstract class IOrderDetailsA extends BaseView implements OrderContract.view {
    public IOrderDetailsA(IMvpView view) {
        super(view);
    }

    @Override
    public void orderCreateSuccess(OrderCreateResponse.DataBean dataBean) {

    }

    @Override
    public void orderReleaseLockSuccess() {

    }

    @Override
    public void orderModifySuccess() {

    }

    @Override
    public void orderCancelSuccess() {

    }

    /**
     * Tracking data arrives as a single String; a subclass that displays it must override this,
     * since the body ignores it.
     */
    @Override
    public void orderTracesSuccess(String traces) {

    }

    @Override
    public void orderShipmentsSuccess() {

    }

    @Override
    public void orderReceiveSuccess() {

    }

    @Override
    public void orderEvaluationSuccess() {

    }

    @Override
    public void orderDeleteSuccess() {

    }

    @Override
    public void orderViewSuccess(OrderBean orderBean) {

    }

    @Override
    public void orderSellerListSuccess(OrderListResponse.DataBean dataBean) {

    }

    @Override
    public void orderPurchaserListSuccess(OrderListResponse.DataBean dataBean) {

    }

    @Override
    public void orderPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean dataBean) {

    }

    @Override
    public void orderPaySuccess() {

    }

    /**
     * The state flag from a payment check is dropped here, and a failed check goes to
     * orderCheckPayFail instead, so a subclass must override both to handle either result.
     */
    @Override
    public void orderCheckPaySuccess(boolean state) {

    }

    @Override
    public void orderCheckPayFail(String msg) {

    }
}
