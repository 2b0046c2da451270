/*
 * Guards refund requests before they reach OrderRefundModel. Each contract method forwards its
 * arguments unchanged, and only while isAttached() is true; otherwise the call is ignored. The
 * only convenience overloads build the agreement parameter map and then go through the same
 * guarded orderRefundAgreed(Map).
 */
package com.alranor.alranor.mvp.OrderRefund;

import com.alranor.alranor.model.OrderRefundDisputeEvidenceVO;
import com.alranor.alranor.model.OrderRefundVO;
import com.gjn.easytool.easymvp.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrderRefundPresenter extends BasePresenter<OrderRefundContract.view, OrderRefundModel>
        implements OrderRefundContract.presenter {
    @Override
    public void orderRefundAgreed(Map<String, Object> params) {
        if (isAttached()) {
            getModel().orderRefundAgreed(params);
        }
    }

    /**
     * Agreeing without a receiver uses -1 as the "none" marker, which the next overload turns into
     * an absent key.
     */
    public void orderRefundAgreed(int id) {
        orderRefundAgreed(id, -1);
    }

    /**
     * The map always holds id, and receiverId is added only when it is not -1. So
     * orderRefundAgreed(12) sends {id=12}, and orderRefundAgreed(12, 5) sends {id=12,
     * receiverId=5}. The map is built even when not attached, because the check happens in
     * orderRefundAgreed(Map).
     */
    public void orderRefundAgreed(int id, int receiverId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        if (receiverId != -1) {
            params.put("receiverId", receiverId);
        }

        orderRefundAgreed(params);
    }

    @Override
    public void orderRefundAppForIntervene(int id, String reason) {
        if (isAttached()) {
            getModel().orderRefundAppForIntervene(id, reason);
        }
    }

    @Override
    public void orderRefundApplyFor(OrderRefundVO orderRefundVO) {
        if (isAttached()) {
            getModel().orderRefundApplyFor(orderRefundVO);
        }
    }

    @Override
    public void orderRefundClose(int id) {
        if (isAttached()) {
            getModel().orderRefundClose(id);
        }
    }

    @Override
    public void orderRefundComplete(int id) {
        if (isAttached()) {
            getModel().orderRefundComplete(id);
        }
    }

    @Override
    public void orderRefundModify(OrderRefundVO orderRefundVO) {
        if (isAttached()) {
            getModel().orderRefundModify(orderRefundVO);
        }
    }

    @Override
    public void orderRefundRefuse(int id, String storeAddress, String storeReceiver, String... img) {
        if (isAttached()) {
            // Passing the varargs array img as the last argument hands that same array to the
            // model's varargs parameter, rather than wrapping it in another array.
            getModel().orderRefundRefuse(id, storeAddress, storeReceiver, img);
        }
    }

    @Override
    public void orderRefundRepealIntervene(int id) {
        if (isAttached()) {
            getModel().orderRefundRepealIntervene(id);
        }
    }

    @Override
    public void orderRefundReturnCargo(int id, int deliveryCorpId, String logisticSn) {
        if (isAttached()) {
            getModel().orderRefundReturnCargo(id, deliveryCorpId, logisticSn);
        }
    }

    @Override
    public void orderRefundSendReceiver(int id, int memberId) {
        if (isAttached()) {
            getModel().orderRefundSendReceiver(id, memberId);
        }
    }

    @Override
    public void orderRefundSubmitEvidence(OrderRefundDisputeEvidenceVO evidenceVO) {
        if (isAttached()) {
            getModel().orderRefundSubmitEvidence(evidenceVO);
        }
    }

    @Override
    public void orderRefundView(int id) {
        if (isAttached()) {
            getModel().orderRefundView(id);
        }
    }

    @Override
    public void orderRefundCheckIntervene(int id) {
        if (isAttached()) {
            getModel().orderRefundCheckIntervene(id);
        }
    }

    @Override
    public void orderRefundOrderTraces(int id) {
        if (isAttached()) {
            getModel().orderRefundOrderTraces(id);
        }
    }
}
