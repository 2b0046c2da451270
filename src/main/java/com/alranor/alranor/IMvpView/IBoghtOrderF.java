/*
 * Gives empty bodies for the order view contract's callbacks, so a subclass overrides only the
 * order results it needs. The list callbacks hand over OrderListResponse.DataBean pages. The
 * payment callbacks report the check outcome, the available plugins and the pay result. Every body
 * here drops its argument, so null input has no effect.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.mvp.Order.OrderContract;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderListResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IBoghtOrderF extends BaseView implements OrderContract.view {

    /**
     * Passes the view to BaseView and keeps nothing else.
     */
    public IBoghtOrderF(IMvpView iMvpView) {
        super(iMvpView);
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
     * The flag is ignored here, so a subclass must override this to react to either true or false.
     */
    @Override
    public void orderCheckPaySuccess(boolean isSuccess) {

    }

    /**
     * A failed payment check carries only the traceno string, which is ignored unless overridden.
     */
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
}
