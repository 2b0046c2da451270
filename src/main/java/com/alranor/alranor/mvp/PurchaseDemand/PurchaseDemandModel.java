/*
 * Turns each purchase demand request into the matching NetManager call and forwards the response
 * to the view. Every method passes the current view along with an OnSimpleNetListener whose
 * onSuccess looks the view up again and calls one success callback; results that carry data pass
 * only response.getData(). Only purchaseDemandView and purchaseDemandCheckPay override onFail,
 * routing the error message to a view failure callback. Every other listener leaves failure to
 * OnSimpleNetListener's own behaviour. No state is kept between calls.
 */
package com.alranor.alranor.mvp.PurchaseDemand;

import com.alranor.alranor.model.PurchaseDemandVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.DemandListResponse;
import com.alranor.alranor.net.response.OrderCheckIsPaySuccessResponse;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.net.response.PurchaseDemandRefundInfoResponse;
import com.alranor.alranor.net.response.PurchaseDemandViewResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

import java.util.Map;

/**
 * Implements the presenter contract, so PurchaseDemandPresenter can delegate each request under
 * the same name and arguments.
 */
public class PurchaseDemandModel extends BaseModel<PurchaseDemandContract.view> implements PurchaseDemandContract.presenter {

    @Override
    public void purchaseDemandSave(PurchaseDemandVO purchaseDemand) {
        // The save response is read as an OrderCreateResponse, and only its data part reaches the
        // view.
        NetManager.purchaseDemandSave(purchaseDemand, getMvpView(), new NetManager.OnSimpleNetListener<OrderCreateResponse>() {
            @Override
            public void onSuccess(OrderCreateResponse response) {
                getMvpView().purchaseDemandSaveSuccess(response.getData());
            }
        });
    }

    @Override
    public void purchaseDemandView(int demandId) {
        NetManager.purchaseDemandView(demandId, getMvpView(), new NetManager.OnSimpleNetListener<PurchaseDemandViewResponse>() {
            @Override
            public void onSuccess(PurchaseDemandViewResponse response) {
                // The data part here is passed straight to purchaseDemandViewSuccess as a
                // DemandBean.
                getMvpView().purchaseDemandViewSuccess(response.getData());
            }

            // Overridden so a failed view request reports its message through
            // purchaseDemandViewFail.
            @Override
            public void onFail(String msg) {
                getMvpView().purchaseDemandViewFail(msg);
            }
        });
    }

    @Override
    public void purchaseDemandRecordVisit(int demandId) {
        // Visit and share recording only confirm completion; the BaseResponse body is not read.
        NetManager.purchaseDemandRecordVisit(demandId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().purchaseDemandRecordVisitSuccess();
            }
        });
    }

    @Override
    public void purchaseDemandRecordShare(int demandId) {
        NetManager.purchaseDemandRecordShare(demandId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().purchaseDemandRecordShareSuccess();
            }
        });
    }

    @Override
    public void purchaseDemandPaymentPlugins(int demandId) {
        // Payment plugins are fetched for one demand id and forwarded as the response's data part.
        NetManager.purchaseDemandPaymentPlugins(demandId, getMvpView(), new NetManager.OnSimpleNetListener<OrderPaymentPluginsResponse>() {
            @Override
            public void onSuccess(OrderPaymentPluginsResponse response) {
                getMvpView().purchaseDemandPaymentPluginsSuccess(response.getData());
            }
        });
    }

    @Override
    public void purchaseDemandMyList(int pageNumber, int pageSize) {
        // My-list, member-list and list all read a DemandListResponse but report through three
        // separate view callbacks, so a screen can tell which request a page belongs to.
        NetManager.purchaseDemandMyList(pageNumber, pageSize, getMvpView(), new NetManager.OnSimpleNetListener<DemandListResponse>() {
            @Override
            public void onSuccess(DemandListResponse response) {
                getMvpView().purchaseDemandMyListSuccess(response.getData());
            }
        });
    }

    @Override
    public void purchaseDemandMemberList(int demandId, int pageNumber, int pageSize) {
        // Member list adds the demand id before the page values; all three are passed on
        // unchanged.
        NetManager.purchaseDemandMemberList(demandId, pageNumber, pageSize, getMvpView(), new NetManager.OnSimpleNetListener<DemandListResponse>() {
            @Override
            public void onSuccess(DemandListResponse response) {
                getMvpView().purchaseDemandMemberListSuccess(response.getData());
            }
        });
    }

    @Override
    public void purchaseDemandList(Map<String, Object> params) {
        // The params map is handed to NetManager as the caller built it; PurchaseDemandPresenter's
        // overloads always include pageNumber and pageSize.
        NetManager.purchaseDemandList(params, getMvpView(), new NetManager.OnSimpleNetListener<DemandListResponse>() {
            @Override
            public void onSuccess(DemandListResponse response) {
                getMvpView().purchaseDemandListSuccess(response.getData());
            }
        });
    }

    @Override
    public void purchaseDemandDelete(int demandId) {
        // Delete, like and cancel-like report bare success with no data, so nothing from the
        // response body reaches the view.
        NetManager.purchaseDemandDelete(demandId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().purchaseDemandDeleteSuccess();
            }
        });
    }

    @Override
    public void purchaseDemandLike(int demandId) {
        NetManager.purchaseDemandLike(demandId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().purchaseDemandLikeSuccess();
            }
        });
    }

    @Override
    public void purchaseDemandCancelLike(int demandId) {
        NetManager.purchaseDemandCancelLike(demandId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().purchaseDemandCancelLikeSuccess();
            }
        });
    }

    @Override
    public void purchaseDemandUpdate(PurchaseDemandVO purchaseDemand) {
        // Update is read as the same OrderCreateResponse as save, so both give the view the same
        // kind of data.
        NetManager.purchaseDemandUpdate(purchaseDemand, getMvpView(), new NetManager.OnSimpleNetListener<OrderCreateResponse>() {
            @Override
            public void onSuccess(OrderCreateResponse response) {
                getMvpView().purchaseDemandUpdateSuccess(response.getData());
            }
        });
    }

    @Override
    public void purchaseDemandPay(int demandId, String paymentPluginName) {
        // The plugin name is passed through unchanged; the response body is ignored and only
        // purchaseDemandPaySuccess fires.
        NetManager.purchaseDemandPay(demandId, paymentPluginName, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().purchaseDemandPaySuccess();
            }
        });
    }

    @Override
    public void purchaseDemandReceive(int demandId) {
        // Receive, review, reject and cancel-receive each send just the demand id and signal
        // success with no data.
        NetManager.purchaseDemandReceive(demandId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().purchaseDemandReceiveSuccess();
            }
        });
    }

    @Override
    public void purchaseDemandReview(int demandId) {
        NetManager.purchaseDemandReview(demandId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().purchaseDemandReviewSuccess();
            }
        });
    }

    @Override
    public void purchaseDemandReject(int demandId) {
        NetManager.purchaseDemandReject(demandId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().purchaseDemandRejectSuccess();
            }
        });
    }

    @Override
    public void purchaseDemandCancelReceive(int demandId) {
        NetManager.purchaseDemandCancelReceive(demandId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().purchaseDemandCancelReceiveSuccess();
            }
        });
    }

    /**
     * Refund itself returns no data; refund details come from purchaseDemandRefundInfo as a
     * separate request.
     */
    @Override
    public void purchaseDemandRefund(int demandId) {
        NetManager.purchaseDemandRefund(demandId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().purchaseDemandRefundSuccess();
            }
        });
    }

    @Override
    public void purchaseDemandRefundInfo(int demandId) {
        NetManager.purchaseDemandRefundInfo(demandId, getMvpView(), new NetManager.OnSimpleNetListener<PurchaseDemandRefundInfoResponse>() {
            @Override
            public void onSuccess(PurchaseDemandRefundInfoResponse response) {
                getMvpView().purchaseDemandRefundInfoSuccess(response.getData());
            }
        });
    }

    @Override
    public void purchaseDemandCheckPay(String orderNO) {
        // The contract name differs from the NetManager call, purchaseDemandCheckIsPaySuccess,
        // which takes the order number string.
        NetManager.purchaseDemandCheckIsPaySuccess(orderNO, getMvpView(), new NetManager.OnSimpleNetListener<OrderCheckIsPaySuccessResponse>() {
            @Override
            public void onSuccess(OrderCheckIsPaySuccessResponse response) {
                // isData() is the response's boolean flag, forwarded as isPaySuccess; for example,
                // a response whose data is false still arrives through the success callback, not
                // the failure one.
                getMvpView().purchaseDemandCheckPaySuccess(response.isData());
            }

            // A failed check reports its message through purchaseDemandCheckPayFail, separate from
            // a completed check that returns false.
            @Override
            public void onFail(String msg) {
                getMvpView().purchaseDemandCheckPayFail(msg);
            }
        });

    }
}
