/*
 * Implements the order-refund and file contract views with empty bodies, so a subclass can
 * override only what it handles. Its callbacks are the same set IRefundA declares: refund results
 * plus file token and video info results. Any callback left without an override means that result
 * is silently ignored.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.OrderRefundBean;
import com.alranor.alranor.mvp.File.FileContract;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundContract;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.alranor.alranor.net.response.OrderRefundApplyForResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IRejectReturnsReasonA extends BaseView implements OrderRefundContract.view, FileContract.view {
    /**
     * Passes the IMvpView to BaseView; the class keeps no state of its own.
     */
    public IRejectReturnsReasonA(IMvpView pIMvpView) {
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

    /**
     * Receives the refund record as an OrderRefundBean; the empty body leaves it unused until a
     * subclass overrides this.
     */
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

    /**
     * Receives the token data on success; fileTokenFail below carries no argument, so an override
     * learns only that the request failed, not why.
     */
    @Override
    public void fileTokenSuccess(FileTokenResponse.DataBean pData) {

    }

    @Override
    public void fileTokenFail() {

    }

    @Override
    public void fileVodInfoSuccess(FileVodInfoResponse.DataBean pData) {

    }

    @Override
    public void fileVodInfoFail() {

    }
}
