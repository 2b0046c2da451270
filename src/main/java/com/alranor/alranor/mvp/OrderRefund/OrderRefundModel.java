/*
 * Carries out each order refund request by calling the matching static NetManager method. Each
 * call passes the request arguments, the view from getMvpView(), and an anonymous listener. Each
 * listener overrides only onSuccess and forwards to the view's matching success callback, so what
 * happens when a request fails is left to NetManager and OnSimpleNetListener. Only three requests
 * unwrap a payload for the view. Apply-for passes response.getData() as a DataBean, view passes it
 * as an OrderRefundBean, and order traces passes it as a String.
 */
package com.alranor.alranor.mvp.OrderRefund;

import com.alranor.alranor.model.OrderRefundDisputeEvidenceVO;
import com.alranor.alranor.model.OrderRefundVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.OrderRefundApplyForResponse;
import com.alranor.alranor.net.response.OrderRefundViewResponse;
import com.alranor.alranor.net.response.OrderTracesResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

import java.util.Map;

/**
 * Implements the presenter contract itself, so OrderRefundPresenter can forward each call with an
 * identical signature.
 */
public class OrderRefundModel extends BaseModel<OrderRefundContract.view>
        implements OrderRefundContract.presenter {

    @Override
    public void orderRefundAgreed(Map<String, Object> params) {
        // getMvpView() is read twice. It is read once when the request is made, to hand to
        // NetManager, and again inside onSuccess when the response arrives, so the callback goes
        // to whatever that call returns at that later moment.
        NetManager.orderRefundAgreed(params, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderRefundAgreedSuccess();
            }
        });
    }

    @Override
    public void orderRefundAppForIntervene(int id, String reason) {
        NetManager.orderRefundAppForIntervene(id, reason, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderRefundAppForInterveneSuccess();
            }
        });
    }

    @Override
    public void orderRefundApplyFor(OrderRefundVO orderRefundVO) {
        // The view receives the DataBean from response.getData(), not the whole response.
        NetManager.orderRefundApplyFor(orderRefundVO, getMvpView(), new NetManager.OnSimpleNetListener<OrderRefundApplyForResponse>() {
            @Override
            public void onSuccess(OrderRefundApplyForResponse response) {
                getMvpView().orderRefundApplyForSuccess(response.getData());
            }
        });
    }

    @Override
    public void orderRefundClose(int id) {
        NetManager.orderRefundClose(id, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderRefundCloseSuccess();
            }
        });
    }

    @Override
    public void orderRefundComplete(int id) {
        NetManager.orderRefundComplete(id, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderRefundCompleteSuccess();
            }
        });
    }

    @Override
    public void orderRefundModify(OrderRefundVO orderRefundVO) {
        NetManager.orderRefundModify(orderRefundVO, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderRefundModifySuccess();
            }
        });
    }

    @Override
    public void orderRefundRefuse(int id, String storeAddress, String storeReceiver, String... img) {
        // img arrives as an array from the varargs parameter and is passed on as that array. A
        // call with no images yields a zero-length array.
        NetManager.orderRefundRefuse(id, storeAddress, storeReceiver, img, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderRefundRefuseSuccess();
            }
        });
    }

    @Override
    public void orderRefundRepealIntervene(int id) {
        NetManager.orderRefundRepealIntervene(id, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderRefundRepealInterveneSuccess();
            }
        });
    }

    @Override
    public void orderRefundReturnCargo(int id, int deliveryCorpId, String logisticSn) {
        // deliveryCorpId and logisticSn go to NetManager exactly as given. Unlike the shipment
        // helper in OrderPresenter, this path does no filtering of -1 or empty values.
        NetManager.orderRefundReturnCargo(id, deliveryCorpId, logisticSn, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderRefundReturnCargoSuccess();
            }
        });
    }

    @Override
    public void orderRefundSendReceiver(int id, int memberId) {
        NetManager.orderRefundSendReceiver(id, memberId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderRefundSendReceiverSuccess();
            }
        });
    }

    @Override
    public void orderRefundSubmitEvidence(OrderRefundDisputeEvidenceVO evidenceVO) {
        NetManager.orderRefundSubmitEvidence(evidenceVO, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderRefundSubmitEvidenceSuccess();
            }
        });
    }

    @Override
    public void orderRefundView(int id) {
        // The refund record for id arrives as response.getData() and is passed to
        // orderRefundViewSuccess as an OrderRefundBean.
        NetManager.orderRefundView(id, getMvpView(), new NetManager.OnSimpleNetListener<OrderRefundViewResponse>() {
            @Override
            public void onSuccess(OrderRefundViewResponse response) {
                getMvpView().orderRefundViewSuccess(response.getData());
            }
        });
    }

    @Override
    public void orderRefundCheckIntervene(int id) {
        NetManager.orderRefundCheckIntervene(id, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().orderRefundCheckInterveneSuccess();
            }
        });
    }

    @Override
    public void orderRefundOrderTraces(int id) {
        // The traces come back from getData() as a String and are passed through without parsing.
        NetManager.orderRefundOrderTraces(id, getMvpView(), new NetManager.OnSimpleNetListener<OrderTracesResponse>() {
            @Override
            public void onSuccess(OrderTracesResponse response) {
                getMvpView().orderRefundOrderTracesSuccess(response.getData());
            }
        });
    }
}
