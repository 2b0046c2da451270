/*
 * Defines the order requests the presenter side can make and the view callbacks that report their
 * results. These cover creating, paying, viewing, listing, modifying, shipping, receiving,
 * evaluating, cancelling and deleting orders. Each request has one success callback, and the pay
 * check also has a failure callback, the only one in this contract. OrderModel implements the
 * presenter interface.
 */
package com.alranor.alranor.mvp.Order;

import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.model.orderEvaluationVO;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderListResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.Map;

public interface OrderContract {

    interface view extends IMvpView {
        /**
         * Called when the check request itself succeeds. isSuccess carries the server's answer and
         * may be false, while orderCheckPayFail carries the failure message.
         */
        void orderCheckPaySuccess(boolean isSuccess);

        void orderCheckPayFail(String message);

        void orderDeleteSuccess();

        void orderEvaluationSuccess();

        void orderPaySuccess();

        void orderPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean dataBean);

        void orderPurchaserListSuccess(OrderListResponse.DataBean dataBean);

        void orderSellerListSuccess(OrderListResponse.DataBean dataBean);

        void orderViewSuccess(OrderBean bean);

        void orderCreateSuccess(OrderCreateResponse.DataBean bean);

        void orderCancelSuccess();

        void orderReleaseLockSuccess();

        void orderModifySuccess();

        void orderReceiveSuccess();

        void orderShipmentsSuccess();

        void orderTracesSuccess(String express);
    }

    interface presenter {

        void orderDelete(int orderId);

        void orderEvaluation(orderEvaluationVO orderEvaluation);

        void orderPay(int orderId, String payment);

        void orderPaymentPlugins(int orderId);

        void orderPurchaserList(Map<String, Object> params);

        void orderSellerList(Map<String, Object> params);

        void orderView(int orderId);

        void orderCreate(int goodsId, int addressId, int quantity);

        void orderCancel(int orderId);

        void orderReleaseLock(int orderId);

        void orderCheckPay(String orderCode);

        /**
         * The amounts are doubles and positional: goods amount first, then transport amount.
         */
        void orderModify(int orderId, double orderGoodsAmount, double orderTransportAmount);

        void orderReceive(int orderId);

        void orderShipments(Map<String, Object> params);

        void orderTraces(int orderId);
    }

}
