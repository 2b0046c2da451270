/*
 * Supplies the order-refund and file contract views with no-op bodies, so a subclass overrides
 * only the callbacks it reacts to and inherits empty ones for the rest. The class declares no
 * fields and does no work of its own. Every callback here is empty, so a result whose method a
 * subclass does not override is dropped with no sign at all.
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

public abstract class IRefundA extends BaseView implements OrderRefundContract.view, FileContract.view {
    /**
     * Passes the IMvpView to BaseView unchanged; nothing else is stored here.
     */
    public IRefundA(IMvpView pIMvpView) {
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
     * Only the file callbacks in this class have Fail counterparts; the refund callbacks above
     * report success alone, so a refund failure never reaches any method declared here.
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
