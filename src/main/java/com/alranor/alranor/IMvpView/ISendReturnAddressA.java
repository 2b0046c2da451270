/*
 * Combines empty implementations of the receiver and order-refund contract views, so a subclass
 * overrides just the address and refund results it uses. It holds no fields. Receiver callbacks
 * come first, then the refund ones.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.OrderRefundBean;
import com.alranor.alranor.model.ReceiverBean;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundContract;
import com.alranor.alranor.mvp.Receiver.ReceiverContract;
import com.alranor.alranor.net.response.OrderRefundApplyForResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

public abstract class ISendReturnAddressA extends BaseView implements ReceiverContract.view, OrderRefundContract.view {
    /**
     * Hands the IMvpView to BaseView with no further setup.
     */
    public ISendReturnAddressA(IMvpView pIMvpView) {
        super(pIMvpView);
    }

    //会员 ↓  收货人

    @Override
    public void receiverSaveSuccess() {

    }

    @Override
    public void receiverUpdateSuccess() {

    }

    /**
     * The receivers come as a List of ReceiverBean; nothing here reads it, so an override must
     * handle an empty list itself.
     */
    @Override
    public void receiverListSuccess(List<ReceiverBean> pData) {

    }

    @Override
    public void receiverViewSuccess(ReceiverBean pReceiverBean) {

    }

    @Override
    public void receiverDeleteSuccess() {

    }


    //会员 ↓    订单退款

    @Override
    public void orderRefundApplyForSuccess(OrderRefundApplyForResponse.DataBean pData) {

    }

    @Override
    public void orderRefundRepealInterveneSuccess() {

    }

    @Override
    public void orderRefundAppForInterveneSuccess() {

    }

    @Override
    public void orderRefundAgreedSuccess() {

    }

    /**
     * Like most refund callbacks here it carries no data, so an override learns only that the call
     * succeeded.
     */
    @Override
    public void orderRefundSendReceiverSuccess() {

    }

    @Override
    public void orderRefundReturnCargoSuccess() {

    }

    @Override
    public void orderRefundViewSuccess(OrderRefundBean pData) {

    }

    @Override
    public void orderRefundOrderTracesSuccess(String pKuaidi) {

    }

    //卖家 ↓   订单退款

    @Override
    public void orderRefundRefuseSuccess() {

    }

    @Override
    public void orderRefundCompleteSuccess() {

    }

    @Override
    public void orderRefundCloseSuccess() {

    }

    //管理员 ↓    订单退款

    @Override
    public void orderRefundCheckInterveneSuccess() {

    }

    @Override
    public void orderRefundSubmitEvidenceSuccess() {

    }

    @Override
    public void orderRefundModifySuccess() {

    }
}
