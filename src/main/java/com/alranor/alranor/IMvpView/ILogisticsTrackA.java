/*
 * Gives a view empty bodies for the order and order refund callbacks below, so one object can take
 * results of both contracts while a subclass overrides only what it handles. The results run from
 * list and detail loads through payment, shipment and receipt to each refund step. Any callback
 * that is not overridden discards its argument.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.model.OrderRefundBean;
import com.alranor.alranor.mvp.Order.OrderContract;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundContract;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderListResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.net.response.OrderRefundApplyForResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class ILogisticsTrackA extends BaseView implements OrderContract.view, OrderRefundContract.view {
    /**
     * The IMvpView goes to BaseView, and no other state is held here.
     */
    public ILogisticsTrackA(IMvpView iMvpView) {
        super(iMvpView);
    }

    /**
     * The purchaser and seller lists share OrderListResponse.DataBean, so one override path can
     * render either.
     */
    @Override
    public void orderPurchaserListSuccess(OrderListResponse.DataBean dataBean) {

    }

    @Override
    public void orderSellerListSuccess(OrderListResponse.DataBean dataBean) {

    }

    @Override
    public void orderViewSuccess(OrderBean orderBean) {

    }

    /**
     * The trace result arrives as a raw String, so any parsing is up to the override.
     */
    @Override
    public void orderTracesSuccess(String result) {

    }

    @Override
    public void orderCreateSuccess(OrderCreateResponse.DataBean res) {

    }

    @Override
    public void orderEvaluationSuccess() {

    }

    @Override
    public void orderReleaseLockSuccess() {

    }

    @Override
    public void orderShipmentsSuccess() {

    }

    @Override
    public void orderPaySuccess() {

    }

    @Override
    public void orderReceiveSuccess() {

    }

    @Override
    public void orderCancelSuccess() {

    }

    @Override
    public void orderModifySuccess() {

    }

    @Override
    public void orderDeleteSuccess() {

    }

    /**
     * Besides refund view and refund traces, applying for a refund is the only refund callback
     * that carries a payload.
     */
    @Override
    public void orderRefundApplyForSuccess(OrderRefundApplyForResponse.DataBean dataBean) {

    }

    @Override
    public void orderRefundViewSuccess(OrderRefundBean orderRefundBean) {

    }

    @Override
    public void orderRefundSendReceiverSuccess() {

    }

    @Override
    public void orderRefundModifySuccess() {

    }

    @Override
    public void orderRefundSubmitEvidenceSuccess() {

    }

    @Override
    public void orderRefundAppForInterveneSuccess() {

    }

    @Override
    public void orderRefundRepealInterveneSuccess() {

    }

    @Override
    public void orderRefundCheckInterveneSuccess() {

    }

    @Override
    public void orderRefundCloseSuccess() {

    }

    @Override
    public void orderRefundAgreedSuccess() {

    }

    @Override
    public void orderRefundRefuseSuccess() {

    }

    @Override
    public void orderRefundCompleteSuccess() {

    }

    /**
     * The refund side also delivers its trace result as a raw String.
     */
    @Override
    public void orderRefundOrderTracesSuccess(String result) {

    }

    @Override
    public void orderRefundReturnCargoSuccess() {

    }

    @Override
    public void orderPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean res) {

    }

    /**
     * orderCheckPaySuccess can carry isPaid as false, so an override must branch on it, while
     * orderCheckPayFail is a separate callback that brings a message.
     */
    @Override
    public void orderCheckPaySuccess(boolean isPaid) {

    }

    @Override
    public void orderCheckPayFail(String message) {

    }
}
