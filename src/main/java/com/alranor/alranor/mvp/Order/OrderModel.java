/*
 * Carries out each order request through NetManager, passing the current view and a listener whose
 * onSuccess hands the response data, or just a signal, to the matching view callback. Most
 * listeners handle success only. The pay check also overrides onFail so the view learns why it
 * failed, and the lock release checks for a view before notifying it. The class holds no fields,
 * and each result goes to whatever view getMvpView() returns when the callback runs.
 */
package com.alranor.alranor.mvp.Order;

import com.alranor.alranor.model.orderEvaluationVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.OrderCheckIsPaySuccessResponse;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderListResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.net.response.OrderTracesResponse;
import com.alranor.alranor.net.response.OrderViewResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

import java.util.Map;

public class OrderModel extends BaseModel<OrderContract.view> implements OrderContract.presenter{

    @Override
    public void orderCheckPay(String orderCode) {
        // Queries by order code rather than by id, unlike the other order calls.
        NetManager.orderCheckIsPaySuccess(orderCode, getMvpView(), new NetManager.OnSimpleNetListener<OrderCheckIsPaySuccessResponse>() {
            @Override
            public void onSuccess(OrderCheckIsPaySuccessResponse response) {
                // isData() is the boolean payment result, and it reaches the view even when false,
                // so the view must check it.
                getMvpView().orderCheckPaySuccess(response.isData());
            }

            @Override
            public void onFail(String message) {
                // Failures go to orderCheckPayFail with the message, instead of the listener's
                // default failure handling.
                getMvpView().orderCheckPayFail(message);
            }
        });
    }

    @Override
    public void orderDelete(int orderId) {
        NetManager.orderDelete(orderId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderDeleteSuccess();
            }
        });
    }

    @Override
    public void orderEvaluation(orderEvaluationVO orderEvaluationVO) {
        // The evaluation value object is handed over as given, and the response body is ignored on
        // success.
        NetManager.orderEvaluation(orderEvaluationVO, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderEvaluationSuccess();
            }
        });
    }

    @Override
    public void orderPay(int orderId, String paymentCode) {
        // paymentCode travels with the order id, and success carries no data, only the signal to
        // orderPaySuccess.
        NetManager.orderPay(orderId, paymentCode, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderPaySuccess();
            }
        });
    }

    @Override
    public void orderPaymentPlugins(int orderId) {
        NetManager.orderPaymentPlugins(orderId, getMvpView(), new NetManager.OnSimpleNetListener<OrderPaymentPluginsResponse>() {
            @Override
            public void onSuccess(OrderPaymentPluginsResponse response) {
                getMvpView().orderPaymentPluginsSuccess(response.getData());
            }
        });
    }

    @Override
    public void orderPurchaserList(Map<String, Object> params) {
        // Filters and paging live in the params map. The same list response type serves both
        // purchaser and seller lists, and each is delivered to its own callback.
        NetManager.orderPurchaserList(params, getMvpView(), new NetManager.OnSimpleNetListener<OrderListResponse>() {
            @Override
            public void onSuccess(OrderListResponse response) {
                getMvpView().orderPurchaserListSuccess(response.getData());
            }
        });
    }

    @Override
    public void orderSellerList(Map<String, Object> params) {
        NetManager.orderSellerList(params, getMvpView(), new NetManager.OnSimpleNetListener<OrderListResponse>() {
            @Override
            public void onSuccess(OrderListResponse response) {
                getMvpView().orderSellerListSuccess(response.getData());
            }
        });
    }

    @Override
    public void orderView(int orderId) {
        NetManager.orderView(orderId, getMvpView(), new NetManager.OnSimpleNetListener<OrderViewResponse>() {
            @Override
            public void onSuccess(OrderViewResponse response) {
                getMvpView().orderViewSuccess(response.getData());
            }
        });
    }

    @Override
    public void orderCreate(int goodsId, int addressId, int quantity) {
        // Creation takes goods, address and quantity, and the view receives the response data, not
        // the whole response.
        NetManager.orderCreate(goodsId, addressId, quantity, getMvpView(), new NetManager.OnSimpleNetListener<OrderCreateResponse>() {
            @Override
            public void onSuccess(OrderCreateResponse response) {
                getMvpView().orderCreateSuccess(response.getData());
            }
        });
    }

    @Override
    public void orderCancel(int orderId) {
        NetManager.orderCancel(orderId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderCancelSuccess();
            }
        });
    }

    @Override
    public void orderReleaseLock(int orderId) {
        NetManager.orderReleaseLock(orderId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Only this callback checks that a view is present before notifying it.
                if (getMvpView() != null) {
                    getMvpView().orderReleaseLockSuccess();
                }
            }
        });
    }

    @Override
    public void orderModify(int orderId, double goodsAmount, double modifyFreight) {
        // The arguments are positional: the second is the goods amount and the third the freight,
        // matching orderGoodsAmount and orderTransportAmount in the contract.
        NetManager.orderModify(orderId, goodsAmount, modifyFreight, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderModifySuccess();
            }
        });
    }

    @Override
    public void orderReceive(int orderId) {
        // Receiving confirms by order id alone, and success carries no data.
        NetManager.orderReceive(orderId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderReceiveSuccess();
            }
        });
    }

    @Override
    public void orderShipments(Map<String, Object> params) {
        // Shipment details travel in the params map, and success notifies the view with no data.
        NetManager.orderShipments(params, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderShipmentsSuccess();
            }
        });
    }

    @Override
    public void orderTraces(int orderId) {
        NetManager.orderTraces(orderId, getMvpView(), new NetManager.OnSimpleNetListener<OrderTracesResponse>() {
            @Override
            public void onSuccess(OrderTracesResponse response) {
                // The trace data reaches the view as a String.
                getMvpView().orderTracesSuccess(response.getData());
            }
        });
    }
}
