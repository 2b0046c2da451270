/*
 * Gives one abstract base that covers five contract view interfaces at once (member, account,
 * dynamic, product and purchase demand) by overriding every callback with an empty body. A
 * concrete subclass extends it and passes an IMvpView up through the constructor to BaseView. It
 * then overrides only the callbacks its screen uses, and any callback it leaves alone does
 * nothing. No state is kept here, and none of these bodies requires any order of calls.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.model.DynamicBean;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.mvp.Account.AccountContract;
import com.alranor.alranor.mvp.Dynamic.DynamicContract;
import com.alranor.alranor.mvp.Member.MemberContract;
import com.alranor.alranor.mvp.Product.ProductContract;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandContract;
import com.alranor.alranor.net.response.DemandListResponse;
import com.alranor.alranor.net.response.DynamicCategoryListResponse;
import com.alranor.alranor.net.response.DynamicListResponse;
import com.alranor.alranor.net.response.FocusListResponse;
import com.alranor.alranor.net.response.MemberEvaluationListResponse;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.net.response.ProductListResponse;
import com.alranor.alranor.net.response.PurchaseDemandRefundInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

/**
 * Declared abstract even though it has no abstract methods of its own, so only a subclass can be
 * created. If one of the five contracts gains a method, this class still compiles, because
 * abstract classes need not implement every interface method. Every concrete subclass would then
 * have to implement that method, unless an empty override is also added here.
 */
public abstract class IMemberInfoA extends BaseView
        implements MemberContract.view, AccountContract.view, DynamicContract.view, ProductContract.view, PurchaseDemandContract.view {

    /**
     * Only forwards the view to BaseView; this class stores no field of its own.
     */
    public IMemberInfoA(IMvpView view) {
        super(view);
    }

    /**
     * Receives the loaded member, and the empty body drops it, so a subclass that shows member
     * details must override this.
     */
    @Override
    public void memberInfoSuccess(MemberBean memberBean) {

    }

    @Override
    public void accountInfoSuccess(MemberBean memberBean) {

    }

    /**
     * Account info failure carries no message, unlike the view failures below, which pass a msg
     * string; it does nothing unless overridden.
     */
    @Override
    public void accountInfoFail() {

    }

    @Override
    public void accountModifyInfoSuccess() {

    }

    @Override
    public void accountForgetSendCodeSuccess() {

    }

    /**
     * Receives the token string when the forget flow completes; nothing here keeps it, so a
     * subclass that needs the token must store it itself.
     */
    @Override
    public void accountForgetSuccess(String token) {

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

    @Override
    public void dynamicViewSuccess(DynamicBean dynamicBean) {

    }

    /**
     * Failure callbacks are empty too, so in this class a failed dynamic view has no effect unless
     * the subclass overrides it.
     */
    @Override
    public void dynamicViewFail(String msg) {

    }

    /**
     * Gets the categories as a plain List of data beans rather than the single DataBean wrapper
     * that the list callbacks below receive.
     */
    @Override
    public void dynamicCategoryListSuccess(List<DynamicCategoryListResponse.DataBean> categoryBeans) {

    }

    @Override
    public void dynamicListSuccess(DynamicListResponse.DataBean dataBean) {

    }

    @Override
    public void dynamicMyListSuccess(DynamicListResponse.DataBean dataBean) {

    }

    @Override
    public void dynamicMemberListSuccess(DynamicListResponse.DataBean dataBean) {

    }

    @Override
    public void dynamicLikeSuccess() {

    }

    @Override
    public void dynamicCancelLikeSuccess() {

    }

    @Override
    public void dynamicRecordVisitSuccess() {

    }

    @Override
    public void dynamicRecordShareSuccess() {

    }

    @Override
    public void memberEvaluationListSuccess(MemberEvaluationListResponse.DataBean dataBean) {

    }

    @Override
    public void memberFansListSuccess(FocusListResponse.DataBean dataBean) {

    }

    @Override
    public void memberFocusListSuccess(FocusListResponse.DataBean dataBean) {

    }

    @Override
    public void memberFocusSuccess() {

    }

    @Override
    public void memberCancelFocusSuccess() {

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
    public void productListSuccess(ProductListResponse.DataBean dataBean) {

    }

    @Override
    public void productMyListSuccess(ProductListResponse.DataBean dataBean) {

    }

    @Override
    public void productMemberListSuccess(ProductListResponse.DataBean dataBean) {

    }

    @Override
    public void productViewSuccess(ProductBean productBean) {

    }

    @Override
    public void productViewFail(String msg) {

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
    public void productRecordVisitSuccess() {

    }

    @Override
    public void productRecordShareSuccess() {

    }

    /**
     * Save and update of a purchase demand both hand back an OrderCreateResponse.DataBean rather
     * than the demand itself; both are discarded here.
     */
    @Override
    public void purchaseDemandSaveSuccess(OrderCreateResponse.DataBean dataBean) {

    }

    @Override
    public void purchaseDemandUpdateSuccess(OrderCreateResponse.DataBean dataBean) {

    }

    @Override
    public void purchaseDemandDeleteSuccess() {

    }

    @Override
    public void purchaseDemandViewSuccess(DemandBean demandBean) {

    }

    @Override
    public void purchaseDemandViewFail(String msg) {

    }

    @Override
    public void purchaseDemandReceiveSuccess() {

    }

    @Override
    public void purchaseDemandRejectSuccess() {

    }

    @Override
    public void purchaseDemandCancelReceiveSuccess() {

    }

    @Override
    public void purchaseDemandPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean dataBean) {

    }

    @Override
    public void purchaseDemandPaySuccess() {

    }

    /**
     * The boolean carries the paid state from a payment check, and this body ignores it. A
     * subclass must override this to branch on true or false. It must also override
     * purchaseDemandCheckPayFail, because a failed check arrives there instead.
     */
    @Override
    public void purchaseDemandCheckPaySuccess(boolean paid) {

    }

    @Override
    public void purchaseDemandCheckPayFail(String msg) {

    }

    @Override
    public void purchaseDemandRefundInfoSuccess(PurchaseDemandRefundInfoResponse.DataBean dataBean) {

    }

    @Override
    public void purchaseDemandRefundSuccess() {

    }

    @Override
    public void purchaseDemandReviewSuccess() {

    }

    @Override
    public void purchaseDemandListSuccess(DemandListResponse.DataBean dataBean) {

    }

    @Override
    public void purchaseDemandMyListSuccess(DemandListResponse.DataBean dataBean) {

    }

    @Override
    public void purchaseDemandMemberListSuccess(DemandListResponse.DataBean dataBean) {

    }

    @Override
    public void purchaseDemandLikeSuccess() {

    }

    @Override
    public void purchaseDemandCancelLikeSuccess() {

    }

    @Override
    public void purchaseDemandRecordVisitSuccess() {

    }

    @Override
    public void purchaseDemandRecordShareSuccess() {

    }
}
