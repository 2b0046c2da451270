/*
 * Supplies an evaluation screen with a base that implements the order and file view contracts,
 * each callback empty. A subclass overrides what it needs, for example the evaluation result and
 * the file upload token. Every other order result is dropped without effect. The constructor
 * forwards its IMvpView to BaseView and keeps nothing.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.OrderBean;
import com.alranor.alranor.mvp.File.FileContract;
import com.alranor.alranor.mvp.Order.OrderContract;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderListResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IEvaluateA extends BaseView implements OrderContract.view, FileContract.view {

    public IEvaluateA(IMvpView v) {
        super(v);
    }


    @Override
    public void orderPurchaserListSuccess(OrderListResponse.DataBean data) {

    }

    @Override
    public void orderSellerListSuccess(OrderListResponse.DataBean data) {

    }

    @Override
    public void orderViewSuccess(OrderBean data) {

    }

    @Override
    public void orderCreateSuccess(OrderCreateResponse.DataBean data) {

    }

    @Override
    public void orderModifySuccess() {

    }

    @Override
    public void orderDeleteSuccess() {

    }



    @Override
    public void orderCancelSuccess() {

    }

    @Override
    public void orderReceiveSuccess() {

    }

    @Override
    public void orderReleaseLockSuccess() {

    }

    /**
     * Evaluation success carries no data. Any refresh of the order after it must be started by the
     * overriding method.
     */
    @Override
    public void orderEvaluationSuccess() {

    }

    @Override
    public void orderShipmentsSuccess() {

    }

    @Override
    public void orderTracesSuccess(String data) {

    }

    @Override
    public void orderCheckPaySuccess(boolean isPay) {

    }

    /**
     * Among the order callbacks, only the payment check has a failure path, and that path carries
     * a message String.
     */
    @Override
    public void orderCheckPayFail(String msg) {

    }

    @Override
    public void orderPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean data) {

    }

    @Override
    public void orderPaySuccess() {

    }

    /**
     * The file callbacks come in success/fail pairs. The fail side gives no reason, so a subclass
     * can only react to the failure itself.
     */
    @Override
    public void fileTokenSuccess(FileTokenResponse.DataBean data) {

    }

    @Override
    public void fileTokenFail() {

    }

    @Override
    public void fileVodInfoSuccess(FileVodInfoResponse.DataBean data) {

    }

    @Override
    public void fileVodInfoFail() {

    }
}
