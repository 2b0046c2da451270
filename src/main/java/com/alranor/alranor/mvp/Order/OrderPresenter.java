/*
 * Turns screen-level order requests into calls on OrderModel. The interface methods pass their
 * arguments on unchanged, and only while isAttached() is true; a request made while it is false is
 * dropped with no callback. The extra overloads shape their arguments first. The list overloads
 * fill in defaults and build a parameter map, the evaluation overload packs a value object, and
 * the shipment overload builds a map. Each then ends in the matching guarded interface method, so
 * every request reaches the model through one gate per operation.
 */
package com.alranor.alranor.mvp.Order;

import android.text.TextUtils;

import com.alranor.alranor.model.orderEvaluationVO;
import com.gjn.easytool.easymvp.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The second type argument is why getModel() can call the order methods of OrderModel directly.
 */
public class OrderPresenter extends BasePresenter<OrderContract.view, OrderModel>
        implements OrderContract.presenter {
    @Override
    public void orderCancel(int orderId) {
        // Every overridden method uses this guard: when isAttached() returns false, the request is
        // skipped and the view gets no success callback.
        if (isAttached()) {
            getModel().orderCancel(orderId);
        }
    }

    @Override
    public void orderCheckPay(String orderSn) {
        if (isAttached()) {
            getModel().orderCheckPay(orderSn);
        }
    }

    @Override
    public void orderCreate(int productId, int addressId, int couponId) {
        if (isAttached()) {
            getModel().orderCreate(productId, addressId, couponId);
        }
    }

    @Override
    public void orderDelete(int orderId) {
        if (isAttached()) {
            getModel().orderDelete(orderId);
        }
    }

    @Override
    public void orderEvaluation(orderEvaluationVO orderEvaluationVO) {
        if (isAttached()) {
            getModel().orderEvaluation(orderEvaluationVO);
        }
    }

    /**
     * The value object is built even when not attached, because the attachment check happens only
     * in the overload called at the end. imgs is handed to setImages as given.
     */
    public void orderEvaluation(int orderId, String content, boolean isFavorable,
                                List<String> imgs) {
        orderEvaluationVO orderEvaluationVO = new orderEvaluationVO();
        orderEvaluationVO.setOrderId(orderId);
        orderEvaluationVO.setContent(content);
        orderEvaluationVO.setIsFavorable(isFavorable);
        orderEvaluationVO.setImages(imgs);

        orderEvaluation(orderEvaluationVO);
    }

    @Override
    public void orderModify(int orderId, double price, double freight) {
        if (isAttached()) {
            getModel().orderModify(orderId, price, freight);
        }
    }

    @Override
    public void orderPay(int orderId, String payType) {
        if (isAttached()) {
            getModel().orderPay(orderId, payType);
        }
    }

    @Override
    public void orderPaymentPlugins(int orderId) {
        if (isAttached()) {
            getModel().orderPaymentPlugins(orderId);
        }
    }

    @Override
    public void orderPurchaserList(Map<String, Object> params) {
        if (isAttached()) {
            getModel().orderPurchaserList(params);
        }
    }

    /**
     * Default chain for the purchaser list with no expiry filter. Empty strings mean no filter,
     * and the page size falls back to 50. For example, orderPurchaserList(3) ends as
     * {pageNumber=3, pageSize=50}.
     */
    public void orderPurchaserList(int pageNum) {
        orderPurchaserList("", pageNum);
    }

    public void orderPurchaserList(String status, int pageNum) {
        orderPurchaserList("", status, pageNum);
    }

    public void orderPurchaserList(String refundStatus, String status, int pageNum) {
        orderPurchaserList(refundStatus, status, pageNum, 50);
    }

    public void orderPurchaserList(boolean expired, int pageNum) {
        orderPurchaserList(expired, "", pageNum);
    }

    /**
     * refundStatus defaults to "notRefund" here, while the seller counterpart defaults it to
     * empty. Trace: orderPurchaserList(true, 2) goes to (true, "", 2), then (true, "notRefund",
     * "", 2), then (true, "notRefund", "", 2, 50), giving {hasExpired=true,
     * refundStatus=notRefund, pageNumber=2, pageSize=50}.
     */
    public void orderPurchaserList(boolean expired, String status, int pageNum) {
        orderPurchaserList(expired, "notRefund", status, pageNum);
    }

    public void orderPurchaserList(boolean expired, String refundStatus, String status, int pageNum) {
        orderPurchaserList(expired, refundStatus, status, pageNum, 50);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either value leaves its key out of the
     * map rather than sending an empty value. pageNumber and pageSize are always set.
     */
    public void orderPurchaserList(String refundStatus, String status, int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(refundStatus)) {
            params.put("refundStatus", refundStatus);
        }
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }

        params.put("pageNumber", pageNum);
        params.put("pageSize", pageSize);
        orderPurchaserList(params);
    }

    public void orderPurchaserList(boolean expired, String refundStatus, String status, int pageNum,
                                   int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // hasExpired is put even when false, so every boolean overload sends an explicit expiry
        // value. The overloads without a boolean leave the key out entirely.
        params.put("hasExpired", expired);
        if (!TextUtils.isEmpty(refundStatus)) {
            params.put("refundStatus", refundStatus);
        }
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }

        params.put("pageNumber", pageNum);
        params.put("pageSize", pageSize);
        orderPurchaserList(params);
    }

    @Override
    public void orderReceive(int orderId) {
        if (isAttached()) {
            getModel().orderReceive(orderId);
        }
    }

    @Override
    public void orderReleaseLock(int orderId) {
        if (isAttached()) {
            getModel().orderReleaseLock(orderId);
        }
    }

    @Override
    public void orderSellerList(Map<String, Object> params) {
        if (isAttached()) {
            getModel().orderSellerList(params);
        }
    }

    /**
     * The seller list overloads mirror the purchaser ones, bottom out in orderSellerList(Map), and
     * use page size 50 when none is given.
     */
    public void orderSellerList(int pageNum) {
        orderSellerList("", pageNum);
    }

    public void orderSellerList(String status, int pageNum) {
        orderSellerList("", status, pageNum);
    }

    public void orderSellerList(String refundStatus, String status, int pageNum) {
        orderSellerList(refundStatus, status, pageNum, 50);
    }

    public void orderSellerList(boolean expired, int pageNum) {
        orderSellerList(expired, "", pageNum);
    }

    /**
     * Here refundStatus defaults to empty, so it is left out of the map. For example,
     * orderSellerList(false, 1) yields {hasExpired=false, pageNumber=1, pageSize=50}.
     */
    public void orderSellerList(boolean expired, String status, int pageNum) {
        orderSellerList(expired, "", status, pageNum);
    }

    public void orderSellerList(boolean expired, String refundStatus, String status, int pageNum) {
        orderSellerList(expired, refundStatus, status, pageNum, 50);
    }

    public void orderSellerList(String refundStatus, String status, int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(refundStatus)) {
            params.put("refundStatus", refundStatus);
        }
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        params.put("pageNumber", pageNum);
        params.put("pageSize", pageSize);
        orderSellerList(params);
    }

    public void orderSellerList(boolean expired, String refundStatus, String status, int pageNum,
                                int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("hasExpired", expired);
        if (!TextUtils.isEmpty(refundStatus)) {
            params.put("refundStatus", refundStatus);
        }
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        params.put("pageNumber", pageNum);
        params.put("pageSize", pageSize);
        orderSellerList(params);
    }

    @Override
    public void orderShipments(Map<String, Object> params) {
        if (isAttached()) {
            getModel().orderShipments(params);
        }
    }

    /**
     * id is always sent. deliveryCorpId is added only when it is not -1, and logisticSn only when
     * it is non-null and non-empty. For example, (7, -1, null) sends just {id=7}.
     */
    public void orderShipments(int orderId, int deliveryCorpId, String logisticSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        if (deliveryCorpId != -1) {
            params.put("deliveryCorpId", deliveryCorpId);
        }
        if (!TextUtils.isEmpty(logisticSn)) {
            params.put("logisticSn", logisticSn);
        }
        orderShipments(params);
    }

    @Override
    public void orderTraces(int orderId) {
        if (isAttached()) {
            getModel().orderTraces(orderId);
        }
    }

    @Override
    public void orderView(int orderId) {
        if (isAttached()) {
            getModel().orderView(orderId);
        }
    }
}
