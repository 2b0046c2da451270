/*
 * Provides an abstract purchase demand view that implements every PurchaseDemandContract.view
 * callback with an empty body, so a subclass extends it and overrides only what its screen uses.
 * The constructor hands the IMvpView to BaseView, and the class keeps no state of its own.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandContract;
import com.alranor.alranor.net.response.DemandListResponse;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.net.response.PurchaseDemandRefundInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

/**
 * Abstract with no abstract methods, so it can only be used through a subclass; any callback the
 * subclass skips has no effect.
 */
public abstract class IMyDemandA extends BaseView implements PurchaseDemandContract.view {

    public IMyDemandA(IMvpView view) {
        super(view);
    }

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

    /**
     * Payment plugin data arrives here and is dropped, so a subclass that offers payment choices
     * has to override this.
     */
    @Override
    public void purchaseDemandPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean dataBean) {

    }

    @Override
    public void purchaseDemandPaySuccess() {

    }

    /**
     * Ignores the paid flag; a subclass must override this to act on it, and must also override
     * purchaseDemandCheckPayFail, which receives the message when the check fails.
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
