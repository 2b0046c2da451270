/*
 * Serves a details screen that can show a purchase demand, a product or a dynamic entry, together
 * with each one's messages or comments and file access. It does this by implementing seven view
 * contracts with empty bodies. A subclass overrides the callbacks for the kind of item it
 * displays, and every callback for the other kinds is silently ignored. The constructor only
 * forwards its IMvpView to BaseView, and nothing else is stored.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.model.DynamicBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.mvp.Dynamic.DynamicContract;
import com.alranor.alranor.mvp.DynamicComment.DynamicCommentContract;
import com.alranor.alranor.mvp.File.FileContract;
import com.alranor.alranor.mvp.Product.ProductContract;
import com.alranor.alranor.mvp.ProductMessage.ProductMessageContract;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandContract;
import com.alranor.alranor.mvp.PurchaseDemandMessage.PurchaseDemandMessageContract;
import com.alranor.alranor.net.response.DemandListResponse;
import com.alranor.alranor.net.response.DynamicCategoryListResponse;
import com.alranor.alranor.net.response.DynamicListResponse;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.alranor.alranor.net.response.MessageListResponse;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.net.response.ProductListResponse;
import com.alranor.alranor.net.response.PurchaseDemandRefundInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

/**
 * Several of these interfaces declare methods with matching shapes. When a new method is added to
 * one of them, this class must stay abstract or give it a body, or every subclass has to implement
 * it.
 */
public abstract class IDetailsA extends BaseView implements
        PurchaseDemandContract.view, PurchaseDemandMessageContract.view, DynamicContract.view,
        DynamicCommentContract.view, FileContract.view, ProductContract.view,
        ProductMessageContract.view {

    /**
     * This constructor only passes the IMvpView to BaseView. Any setup a subclass needs has to
     * follow its own super call.
     */
    public IDetailsA(IMvpView v) {
        super(v);
    }


    /**
     * The general, member and personal product lists all deliver ProductListResponse.DataBean.
     * Because each arrives through its own method, a subclass must override each list it shows.
     */
    @Override
    public void productListSuccess(ProductListResponse.DataBean data) {

    }

    @Override
    public void productMemberListSuccess(ProductListResponse.DataBean data) {

    }

    @Override
    public void productMyListSuccess(ProductListResponse.DataBean data) {

    }

    @Override
    public void productViewSuccess(ProductBean data) {

    }

    @Override
    public void productSaveSuccess() {

    }

    @Override
    public void productUpdateSuccess() {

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

    /**
     * This is the only product failure callback, and its message is dropped by default, so a
     * failed product lookup shows nothing unless it is overridden.
     */
    @Override
    public void productViewFail(String msg) {

    }

    /**
     * Product messages, purchase demand messages and dynamic comments all deliver
     * MessageListResponse.DataBean. One handler can therefore serve all three, but each callback
     * still needs its own override.
     */
    @Override
    public void productMessageListSuccess(MessageListResponse.DataBean data) {

    }

    @Override
    public void productMessageAddSuccess() {

    }

    @Override
    public void productMessageDeleteSuccess() {

    }

    /**
     * The purchase demand list callbacks mirror the product ones, with DemandListResponse.DataBean
     * in place of ProductListResponse.DataBean.
     */
    @Override
    public void purchaseDemandListSuccess(DemandListResponse.DataBean data) {

    }

    @Override
    public void purchaseDemandMemberListSuccess(DemandListResponse.DataBean data) {

    }

    @Override
    public void purchaseDemandMyListSuccess(DemandListResponse.DataBean data) {

    }

    @Override
    public void purchaseDemandViewSuccess(DemandBean data) {

    }

    /**
     * The view failure for a demand carries a message String, like productViewFail and
     * dynamicViewFail. The defaults of all three discard it.
     */
    @Override
    public void purchaseDemandViewFail(String msg) {

    }

    @Override
    public void purchaseDemandSaveSuccess(OrderCreateResponse.DataBean data) {

    }

    @Override
    public void purchaseDemandUpdateSuccess(OrderCreateResponse.DataBean data) {

    }

    @Override
    public void purchaseDemandDeleteSuccess() {

    }

    @Override
    public void purchaseDemandRecordShareSuccess() {

    }

    @Override
    public void purchaseDemandRecordVisitSuccess() {

    }

    @Override
    public void purchaseDemandLikeSuccess() {

    }

    @Override
    public void purchaseDemandCancelLikeSuccess() {

    }

    @Override
    public void purchaseDemandReviewSuccess() {

    }

    @Override
    public void purchaseDemandReceiveSuccess() {

    }

    @Override
    public void purchaseDemandCancelReceiveSuccess() {

    }

    /**
     * The payment plugin list and the payment check are separate results. The check reports a
     * boolean on success and a message String on failure.
     */
    @Override
    public void purchaseDemandPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean data) {

    }

    @Override
    public void purchaseDemandCheckPaySuccess(boolean isPay) {

    }

    @Override
    public void purchaseDemandCheckPayFail(String msg) {

    }

    @Override
    public void purchaseDemandPaySuccess() {

    }

    @Override
    public void purchaseDemandRefundSuccess() {

    }

    @Override
    public void purchaseDemandRejectSuccess() {

    }

    @Override
    public void purchaseDemandRefundInfoSuccess(PurchaseDemandRefundInfoResponse.DataBean data) {

    }

    /**
     * The add and delete message callbacks carry no data. A subclass that wants fresh contents
     * after either one must ask for the list again itself.
     */
    @Override
    public void purchaseDemandMessageListSuccess(MessageListResponse.DataBean data) {

    }

    @Override
    public void purchaseDemandMessageAddSuccess() {

    }

    @Override
    public void purchaseDemandMessageDeleteSuccess() {

    }

    /**
     * The dynamic list callbacks follow the same general, member and personal pattern as products
     * and demands, using DynamicListResponse.DataBean.
     */
    @Override
    public void dynamicListSuccess(DynamicListResponse.DataBean data) {

    }

    @Override
    public void dynamicMemberListSuccess(DynamicListResponse.DataBean data) {

    }

    @Override
    public void dynamicMyListSuccess(DynamicListResponse.DataBean data) {

    }

    @Override
    public void dynamicViewSuccess(DynamicBean data) {

    }

    /**
     * This is the only failure callback among the dynamic results, and its message is ignored by
     * default.
     */
    @Override
    public void dynamicViewFail(String msg) {

    }

    @Override
    public void dynamicSaveSuccess() {

    }

    @Override
    public void dynamicUpdateSuccess() {

    }

    @Override
    public void dynamicDeleteSuccess() {

    }

    /**
     * Unlike the list callbacks above, categories arrive as a List of DataBean rather than a
     * single paged DataBean. An empty list reaches the subclass unchanged.
     */
    @Override
    public void dynamicCategoryListSuccess(List<DynamicCategoryListResponse.DataBean> data) {

    }

    @Override
    public void dynamicRecordShareSuccess() {

    }

    @Override
    public void dynamicRecordVisitSuccess() {

    }

    @Override
    public void dynamicLikeSuccess() {

    }

    @Override
    public void dynamicCancelLikeSuccess() {

    }

    /**
     * Dynamic comments arrive in the same MessageListResponse.DataBean type as product and demand
     * messages.
     */
    @Override
    public void dynamicCommentListSuccess(MessageListResponse.DataBean data) {

    }

    @Override
    public void dynamicCommentAddSuccess() {

    }

    @Override
    public void dynamicCommentDeleteSuccess() {

    }

    /**
     * The file token and VOD info failures carry no message, so a subclass can only react to the
     * fact that they failed.
     */
    @Override
    public void fileTokenSuccess(FileTokenResponse.DataBean data) {

    }

    @Override
    public void fileTokenFail() {

    }

    @Override
    public void fileVodInfoSuccess(FileVodInfoResponse.DataBean data) {

    }

    @Override
    public void fileVodInfoFail() {

    }


}
