/*
 * Declares both sides of the order refund flow: presenter lists the refund requests that can be
 * made, and view lists the callbacks reporting each one's success. OrderRefundModel and
 * OrderRefundPresenter both implement presenter, so a request keeps the same name and arguments
 * from presenter to model.
 */
package com.alranor.alranor.mvp.OrderRefund;

import com.alranor.alranor.model.OrderRefundBean;
import com.alranor.alranor.model.OrderRefundDisputeEvidenceVO;
import com.alranor.alranor.model.OrderRefundVO;
import com.alranor.alranor.net.response.OrderRefundApplyForResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.Map;

public interface OrderRefundContract {
    /**
     * There is one success callback per request in presenter. Only apply-for, view and order
     * traces carry data back; the others just signal completion.
     */
    interface view extends IMvpView {
        void orderRefundAgreedSuccess();

        void orderRefundAppForInterveneSuccess();

        void orderRefundApplyForSuccess(OrderRefundApplyForResponse.DataBean dataBean);

        void orderRefundCloseSuccess();

        void orderRefundCompleteSuccess();

        void orderRefundModifySuccess();

        void orderRefundRefuseSuccess();

        void orderRefundRepealInterveneSuccess();

        void orderRefundReturnCargoSuccess();

        void orderRefundSendReceiverSuccess();

        void orderRefundSubmitEvidenceSuccess();

        void orderRefundViewSuccess(OrderRefundBean orderRefundBean);

        void orderRefundCheckInterveneSuccess();

        void orderRefundOrderTracesSuccess(String info);
    }

    interface presenter {
        void orderRefundAgreed(Map<String, Object> params);

        void orderRefundAppForIntervene(int id, String reason);

        void orderRefundApplyFor(OrderRefundVO orderRefundVO);

        void orderRefundClose(int id);

        void orderRefundComplete(int id);

        void orderRefundModify(OrderRefundVO orderRefundVO);

        /**
         * img is varargs, so callers may pass zero or more image strings, or an existing array.
         */
        void orderRefundRefuse(int id, String storeAddress, String storeReceiver, String... img);

        void orderRefundRepealIntervene(int id);

        void orderRefundReturnCargo(int id, int deliveryCorpId, String logisticSn);

        void orderRefundSendReceiver(int id, int memberId);

        void orderRefundSubmitEvidence(OrderRefundDisputeEvidenceVO evidenceVO);

        void orderRefundView(int id);

        void orderRefundCheckIntervene(int id);

        void orderRefundOrderTraces(int id);
    }
}
