/*
 * Lets one view take results from both PurchaseDemandContract.view and ProductContract.view,
 * giving each callback below an empty body so a subclass overrides only those it needs. The demand
 * callbacks cover listing, saving, viewing, likes, review, receiving, refund and payment. The
 * product callbacks match IGoodsF, plus a view failure.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.mvp.Product.ProductContract;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandContract;
import com.alranor.alranor.net.response.DemandListResponse;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.net.response.ProductListResponse;
import com.alranor.alranor.net.response.PurchaseDemandRefundInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IMarketListF extends BaseView implements PurchaseDemandContract.view, ProductContract.view {

    /**
     * The IMvpView is passed on to BaseView unchanged.
     */
    public IMarketListF(IMvpView iMvpView) {
        super(iMvpView);
    }

    /**
     * The three demand list callbacks share DemandListResponse.DataBean, so one handler can serve
     * all of them.
     */
    @Override
    public void purchaseDemandListSuccess(DemandListResponse.DataBean res) {

    }

    @Override
    public void purchaseDemandMemberListSuccess(DemandListResponse.DataBean res) {

    }

    @Override
    public void purchaseDemandMyListSuccess(DemandListResponse.DataBean res) {

    }

    /**
     * Save and update both return an OrderCreateResponse.DataBean rather than a demand object, so
     * a subclass reads that type after either call.
     */
    @Override
    public void purchaseDemandSaveSuccess(OrderCreateResponse.DataBean res) {

    }

    @Override
    public void purchaseDemandUpdateSuccess(OrderCreateResponse.DataBean res) {

    }

    @Override
    public void purchaseDemandDeleteSuccess() {

    }

    /**
     * purchaseDemandViewFail and productViewFail carry a message String, unlike argument-free
     * failure callbacks such as fileTokenFail, so an override can show the reason.
     */
    @Override
    public void purchaseDemandViewFail(String message) {

    }

    @Override
    public void purchaseDemandViewSuccess(DemandBean res) {

    }

    @Override
    public void purchaseDemandLikeSuccess() {

    }

    @Override
    public void purchaseDemandCancelLikeSuccess() {

    }

    @Override
    public void purchaseDemandRecordShareSuccess() {

    }

    @Override
    public void purchaseDemandRecordVisitSuccess() {

    }

    @Override
    public void purchaseDemandReviewSuccess() {

    }

    @Override
    public void purchaseDemandRejectSuccess() {

    }

    @Override
    public void purchaseDemandReceiveSuccess() {

    }

    @Override
    public void purchaseDemandCancelReceiveSuccess() {

    }

    /**
     * The refund info arrives as its own DataBean, while purchaseDemandRefundSuccess brings no
     * payload.
     */
    @Override
    public void purchaseDemandRefundInfoSuccess(PurchaseDemandRefundInfoResponse.DataBean dataBean) {

    }

    @Override
    public void purchaseDemandRefundSuccess() {

    }

    /**
     * Demand payment reuses OrderPaymentPluginsResponse.DataBean, the same type that the order
     * payment callback in ILogisticsTrackA receives.
     */
    @Override
    public void purchaseDemandPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean res) {

    }

    @Override
    public void purchaseDemandPaySuccess() {

    }

    /**
     * A successful check may still report isPaid as false, and purchaseDemandCheckPayFail is a
     * separate callback with its own message.
     */
    @Override
    public void purchaseDemandCheckPaySuccess(boolean isPaid) {

    }

    @Override
    public void purchaseDemandCheckPayFail(String message) {

    }

    /**
     * The product callbacks start here and match IGoodsF, except that productViewFail also gets a
     * body.
     */
    @Override
    public void productMyListSuccess(ProductListResponse.DataBean dataBean) {

    }

    @Override
    public void productMemberListSuccess(ProductListResponse.DataBean dataBean) {

    }

    @Override
    public void productListSuccess(ProductListResponse.DataBean dataBean) {

    }

    @Override
    public void productViewSuccess(ProductBean productBean) {

    }

    @Override
    public void productViewFail(String message) {

    }

    /**
     * These product results carry no payload and only signal that the call succeeded.
     */
    @Override
    public void productUpdateSuccess() {

    }

    @Override
    public void productSaveSuccess() {

    }

    @Override
    public void productDeleteSuccess() {

    }

    @Override
    public void productSwitchStatusSuccess() {

    }

    @Override
    public void productLikeSuccess() {

    }

    @Override
    public void productCancelLikeSuccess() {

    }

    @Override
    public void productRecordShareSuccess() {

    }

    @Override
    public void productRecordVisitSuccess() {

    }
}
