/*
 * Combines the order-refund and file view contracts into one abstract base where every callback
 * has an empty body. A subclass overrides only the refund steps or file results it handles. Both
 * contracts report through the same object, so a subclass that overrides callbacks from each sees
 * refund and file events on one view. The constructor only forwards the IMvpView to BaseView.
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

public abstract class IUploadActivistA extends BaseView implements OrderRefundContract.view, FileContract.view {

    public IUploadActivistA(IMvpView iMvpView) {
        super(iMvpView);
    }

    @Override
    public void orderRefundApplyForSuccess(OrderRefundApplyForResponse.DataBean dataBean) {

    }

    @Override
    public void orderRefundSendReceiverSuccess() {

    }

    @Override
    public void orderRefundRefuseSuccess() {

    }

    @Override
    public void orderRefundAgreedSuccess() {

    }

    @Override
    public void orderRefundViewSuccess(OrderRefundBean data) {

    }

    @Override
    public void orderRefundModifySuccess() {

    }

    @Override
    public void orderRefundSubmitEvidenceSuccess() {

    }

    @Override
    public void orderRefundReturnCargoSuccess() {

    }

    /**
     * This callback receives its result as a plain String rather than a data bean, and the default
     * body discards it.
     */
    @Override
    public void orderRefundOrderTracesSuccess(String s) {

    }

    @Override
    public void orderRefundRepealInterveneSuccess() {

    }

    @Override
    public void orderRefundCheckInterveneSuccess() {

    }

    @Override
    public void orderRefundAppForInterveneSuccess() {

    }

    @Override
    public void orderRefundCompleteSuccess() {

    }

    @Override
    public void orderRefundCloseSuccess() {

    }

    /**
     * The file-token and vod-info pairs each have a Fail callback, so if a subclass does not
     * override them, failures pass silently.
     */
    @Override
    public void fileTokenSuccess(FileTokenResponse.DataBean dataBean) {

    }

    @Override
    public void fileTokenFail() {

    }

    @Override
    public void fileVodInfoSuccess(FileVodInfoResponse.DataBean dataBean) {

    }

    @Override
    public void fileVodInfoFail() {

    }
}
