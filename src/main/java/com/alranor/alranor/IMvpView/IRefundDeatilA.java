/*
 * Gives the order-refund contract view empty callbacks, so a subclass overrides just the refund
 * results it uses. Unlike IRefundA it implements no file callbacks, so a subclass that needs file
 * tokens or video info has to add that contract itself.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.OrderRefundBean;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundContract;
import com.alranor.alranor.net.response.OrderRefundApplyForResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IRefundDeatilA extends BaseView implements OrderRefundContract.view {
    /**
     * Hands the IMvpView to BaseView; the class holds no fields.
     */
    public IRefundDeatilA(IMvpView pIMvpView) {
        super(pIMvpView);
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

    @Override
    public void orderRefundSendReceiverSuccess() {

    }

    @Override
    public void orderRefundReturnCargoSuccess() {

    }

    @Override
    public void orderRefundViewSuccess(OrderRefundBean pData) {

    }

    /**
     * pKuaidi arrives as a plain String; nothing here parses or checks it before an override sees
     * it.
     */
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
