/*
 * Supplies do-nothing bodies for the order refund view callbacks. A concrete subclass passes an
 * IMvpView up to BaseView and overrides only the refund results it reacts to. Any result it does
 * not override is silently ignored.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.OrderRefundBean;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundContract;
import com.alranor.alranor.net.response.OrderRefundApplyForResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IApplySystemInterventionA extends BaseView implements OrderRefundContract.view {

    /**
     * Hands the given view straight to BaseView and keeps no state of its own.
     */
    public IApplySystemInterventionA(IMvpView iMvpView) {
        super(iMvpView);
    }

    /**
     * Receives the refund details, but nothing happens here unless a subclass overrides it.
     */
    @Override
    public void orderRefundViewSuccess(OrderRefundBean bean) {

    }

    @Override
    public void orderRefundAppForInterveneSuccess() {

    }

    @Override
    public void orderRefundCheckInterveneSuccess() {

    }

    @Override
    public void orderRefundApplyForSuccess(OrderRefundApplyForResponse.DataBean bean) {

    }

    @Override
    public void orderRefundSendReceiverSuccess() {

    }

    @Override
    public void orderRefundReturnCargoSuccess() {

    }

    @Override
    public void orderRefundSubmitEvidenceSuccess() {

    }

    /**
     * Receives the traces as a plain String, which this class neither reads nor parses.
     */
    @Override
    public void orderRefundOrderTracesSuccess(String traces) {

    }

    @Override
    public void orderRefundCloseSuccess() {

    }

    @Override
    public void orderRefundRepealInterveneSuccess() {

    }

    @Override
    public void orderRefundAgreedSuccess() {

    }

    @Override
    public void orderRefundRefuseSuccess() {

    }

    @Override
    public void orderRefundModifySuccess() {

    }

    @Override
    public void orderRefundCompleteSuccess() {

    }
}
