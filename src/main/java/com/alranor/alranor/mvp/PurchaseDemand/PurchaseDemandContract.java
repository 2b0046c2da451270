/*
 * Defines the calls between the purchase demand screens and their request layer. The presenter
 * interface lists every operation on a demand, from saving and listing to paying, receiving,
 * reviewing and refunding. The view interface holds the matching result callbacks. Only viewing a
 * demand and checking payment also have a failure callback carrying a message. The presenter
 * interface is implemented by both the presenter and the model, so requests keep the same shape at
 * both layers.
 */
package com.alranor.alranor.mvp.PurchaseDemand;

import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.model.PurchaseDemandVO;
import com.alranor.alranor.net.response.DemandListResponse;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.net.response.PurchaseDemandRefundInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.Map;

public interface PurchaseDemandContract {

    interface view extends IMvpView {

        /**
         * Saving returns order-creation data, the same type that update returns.
         */
        void purchaseDemandSaveSuccess(OrderCreateResponse.DataBean data);

        void purchaseDemandViewSuccess(DemandBean demand);

        /**
         * Receives the failure message for a view request; one of only two failure callbacks in
         * this interface.
         */
        void purchaseDemandViewFail(String msg);

        void purchaseDemandRecordVisitSuccess();

        void purchaseDemandRecordShareSuccess();

        void purchaseDemandPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean data);

        void purchaseDemandMyListSuccess(DemandListResponse.DataBean data);

        void purchaseDemandMemberListSuccess(DemandListResponse.DataBean data);

        void purchaseDemandListSuccess(DemandListResponse.DataBean data);

        void purchaseDemandDeleteSuccess();

        void purchaseDemandLikeSuccess();

        void purchaseDemandCancelLikeSuccess();

        void purchaseDemandUpdateSuccess(OrderCreateResponse.DataBean data);

        void purchaseDemandPaySuccess();

        void purchaseDemandReceiveSuccess();

        void purchaseDemandRejectSuccess();

        void purchaseDemandCancelReceiveSuccess();

        void purchaseDemandReviewSuccess();

        /**
         * Carries the boolean flag from the check-pay response, so a request that completes can
         * still report false.
         */
        void purchaseDemandCheckPaySuccess(boolean isPaySuccess);

        void purchaseDemandCheckPayFail(String msg);


        void purchaseDemandRefundInfoSuccess(PurchaseDemandRefundInfoResponse.DataBean data);

        void purchaseDemandRefundSuccess();
    }

    interface presenter {

        void purchaseDemandSave(PurchaseDemandVO purchaseDemand);

        void purchaseDemandView(int demandId);

        void purchaseDemandRecordVisit(int demandId);

        void purchaseDemandRecordShare(int demandId);

        void purchaseDemandPaymentPlugins(int demandId);

        void purchaseDemandMyList(int pageNumber, int pageSize);

        void purchaseDemandMemberList(int demandId, int pageNumber, int pageSize);

        /**
         * Takes a ready-built filter map; PurchaseDemandPresenter's overloads build it from
         * separate fields and page values.
         */
        void purchaseDemandList(Map<String, Object> params);

        void purchaseDemandDelete(int demandId);

        void purchaseDemandLike(int demandId);

        void purchaseDemandCancelLike(int demandId);


        void purchaseDemandUpdate(PurchaseDemandVO purchaseDemand);

        void purchaseDemandPay(int demandId, String paymentPluginName);

        void purchaseDemandReceive(int demandId);

        void purchaseDemandReject(int demandId);

        void purchaseDemandCancelReceive(int demandId);

        void purchaseDemandReview(int demandId);

        /**
         * Keyed by an order number string rather than a demand id.
         */
        void purchaseDemandCheckPay(String orderNO);

        void purchaseDemandRefundInfo(int demandId);

        void purchaseDemandRefund(int demandId);
    }
}
