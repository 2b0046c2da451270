/*
 * Provides do-nothing implementations of the order contract's view callbacks, so a subclass
 * overrides only the results it shows. The class keeps no state and adds nothing beyond forwarding
 * its IMvpView to BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.mvp.Order.OrderContract;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderListResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class ISellOrderF extends BaseView implements OrderContract.view {
    public ISellOrderF(IMvpView pIMvpView) {
        super(pIMvpView);
    }

    @Override
    public void orderCreateSuccess(OrderCreateResponse.DataBean pData) {

    }

    @Override
    public void orderCancelSuccess() {

    }

    @Override
    public void orderDeleteSuccess() {

    }

    @Override
    public void orderPaySuccess() {

    }

    @Override
    public void orderReceiveSuccess() {

    }

    @Override
    public void orderEvaluationSuccess() {

    }

    @Override
    public void orderShipmentsSuccess() {

    }

    /**
     * Purchaser and seller lists come through two separate methods with the same
     * OrderListResponse.DataBean type, so overriding one does not receive the other's results.
     */
    @Override
    public void orderPurchaserListSuccess(OrderListResponse.DataBean pData) {

    }

    @Override
    public void orderSellerListSuccess(OrderListResponse.DataBean pData) {

    }

    @Override
    public void orderViewSuccess(OrderBean pData) {

    }

    @Override
    public void orderTracesSuccess(String pKuaidi) {

    }

    @Override
    public void orderReleaseLockSuccess() {

    }

    @Override
    public void orderModifySuccess() {

    }

    /**
     * The success call carries a boolean, so an override must read pPay rather than treat the call
     * itself as proof of payment; a failed check arrives separately through orderCheckPayFail with
     * a message.
     */
    @Override
    public void orderCheckPaySuccess(boolean pPay) {

    }

    @Override
    public void orderCheckPayFail(String pErrorNSG) {

    }

    @Override
    public void orderPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean pData) {

    }
}
