/*
 * Serves a logistics-entry screen by implementing the order refund and delivery company view
 * contracts with empty callbacks. A subclass typically overrides the company list and the refund
 * step it performs. The constructor forwards its IMvpView to BaseView, and the class has no
 * fields.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.DeliveryCorpBean;
import com.alranor.alranor.model.OrderRefundBean;
import com.alranor.alranor.mvp.DeliveryCorp.DeliveryCorpContract;
import com.alranor.alranor.mvp.OrderRefund.OrderRefundContract;
import com.alranor.alranor.net.response.OrderRefundApplyForResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

public abstract class IFillLogisticsA extends BaseView implements DeliveryCorpContract.view, OrderRefundContract.view {

    public IFillLogisticsA(IMvpView v) {
        super(v);
    }


    /**
     * The refund view delivers an OrderRefundBean, and applying for a refund returns
     * OrderRefundApplyForResponse.DataBean. Every other refund step reports completion only.
     */
    @Override
    public void orderRefundViewSuccess(OrderRefundBean data) {

    }

    @Override
    public void orderRefundApplyForSuccess(OrderRefundApplyForResponse.DataBean data) {

    }

    @Override
    public void orderRefundAgreedSuccess() {

    }

    @Override
    public void orderRefundRefuseSuccess() {

    }

    @Override
    public void orderRefundCompleteSuccess() {

    }

    @Override
    public void orderRefundReturnCargoSuccess() {

    }

    @Override
    public void orderRefundSendReceiverSuccess() {

    }

    @Override
    public void orderRefundCloseSuccess() {

    }

    @Override
    public void orderRefundModifySuccess() {

    }

    /**
     * Refund traces arrive as one raw String, like orderTracesSuccess, so any parsing belongs to
     * the overriding method.
     */
    @Override
    public void orderRefundOrderTracesSuccess(String data) {

    }

    @Override
    public void orderRefundSubmitEvidenceSuccess() {

    }

    /**
     * The three intervention callbacks, apply, repeal and check, carry no data and have no failure
     * counterpart here.
     */
    @Override
    public void orderRefundAppForInterveneSuccess() {

    }

    @Override
    public void orderRefundRepealInterveneSuccess() {

    }

    @Override
    public void orderRefundCheckInterveneSuccess() {

    }

    /**
     * As in the delivery screen base, the cache version arrives as a long separate from the list.
     * Any comparison is left to a subclass.
     */
    @Override
    public void deliveryCorpCacheVersionSuccess(long cacheVersion) {

    }

    @Override
    public void deliveryCorpListSuccess(List<DeliveryCorpBean> data) {

    }

    @Override
    public void deliveryCorpViewSuccess(DeliveryCorpBean data) {

    }

    @Override
    public void deliveryCorpFindSuccess(DeliveryCorpBean data) {

    }
}
