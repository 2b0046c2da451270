/*
 * Combines the product, order and receiver view contracts into one adapter whose callbacks all do
 * nothing. A single screen subclass can then take results from all three kinds of presenter and
 * override just the ones it handles. The order callbacks carry the same names and argument types
 * as in IBoghtOrderF, but they are written out again here rather than inherited, so a change to
 * one class does not reach the other.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.model.ReceiverBean;
import com.alranor.alranor.mvp.Order.OrderContract;
import com.alranor.alranor.mvp.Product.ProductContract;
import com.alranor.alranor.mvp.Receiver.ReceiverContract;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderListResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.net.response.ProductListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

/**
 * Because one instance implements all three views, the same object can be handed to a presenter of
 * any of these contracts.
 */
public abstract class IBuyGoodsA extends BaseView implements ProductContract.view, OrderContract.view, ReceiverContract.view {
    /**
     * Forwards the view to BaseView and nothing more.
     */
    public IBuyGoodsA(IMvpView iMvpView) {
        super(iMvpView);
    }

    @Override
    public void productListSuccess(ProductListResponse.DataBean bean) {

    }

    @Override
    public void productMyListSuccess(ProductListResponse.DataBean bean) {

    }

    @Override
    public void productMemberListSuccess(ProductListResponse.DataBean bean) {

    }

    @Override
    public void productViewSuccess(ProductBean bean) {

    }

    /**
     * A failed product lookup reports only the id string. The body is empty, so nothing visible
     * happens unless a subclass overrides it.
     */
    @Override
    public void productViewFail(String id) {

    }

    @Override
    public void productDeleteSuccess() {

    }

    @Override
    public void productLikeSuccess() {

    }

    @Override
    public void productCancelLikeSuccess() {

    }

    @Override
    public void productSwitchStatusSuccess() {

    }

    @Override
    public void productSaveSuccess() {

    }

    @Override
    public void productUpdateSuccess() {

    }

    @Override
    public void productRecordVisitSuccess() {

    }

    @Override
    public void productRecordShareSuccess() {

    }

    @Override
    public void orderViewSuccess(OrderBean bean) {

    }

    @Override
    public void orderCancelSuccess() {

    }

    @Override
    public void orderDeleteSuccess() {

    }

    @Override
    public void orderPurchaserListSuccess(OrderListResponse.DataBean bean) {

    }

    @Override
    public void orderSellerListSuccess(OrderListResponse.DataBean bean) {

    }

    /**
     * The payment check outcome is dropped here, whether it is true or false.
     */
    @Override
    public void orderCheckPaySuccess(boolean isSuccess) {

    }

    @Override
    public void orderCheckPayFail(String traceno) {

    }

    @Override
    public void orderCreateSuccess(OrderCreateResponse.DataBean bean) {

    }

    @Override
    public void orderModifySuccess() {

    }

    @Override
    public void orderEvaluationSuccess() {

    }

    @Override
    public void orderReceiveSuccess() {

    }

    @Override
    public void orderShipmentsSuccess() {

    }

    @Override
    public void orderTracesSuccess(String traces) {

    }

    @Override
    public void orderPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean bean) {

    }

    @Override
    public void orderPaySuccess() {

    }

    @Override
    public void orderReleaseLockSuccess() {

    }

    /**
     * Receiver results arrive as a java.util.List. This body never touches it, so a null or empty
     * list passes without effect.
     */
    @Override
    public void receiverListSuccess(List<ReceiverBean> list) {

    }

    @Override
    public void receiverViewSuccess(ReceiverBean bean) {

    }

    @Override
    public void receiverDeleteSuccess() {

    }

    @Override
    public void receiverSaveSuccess() {

    }

    @Override
    public void receiverUpdateSuccess() {

    }
}
