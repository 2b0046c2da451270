/*
 * Gathers the chat, file, product and purchase demand view contracts into one abstract base for a
 * chat room screen, giving every callback those four interfaces declare an empty body. A subclass
 * overrides only the results it needs, and any callback it leaves alone is dropped without effect.
 * The constructor hands its IMvpView to BaseView, and no other state is held here. The class
 * declares no abstract methods, yet it is abstract, so it only becomes usable through a concrete
 * subclass, even an empty one.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.model.MsgBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.mvp.Chat.ChatContract;
import com.alranor.alranor.mvp.File.FileContract;
import com.alranor.alranor.mvp.Product.ProductContract;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandContract;
import com.alranor.alranor.net.response.ChatChatDetailResponse;
import com.alranor.alranor.net.response.ChatChatListResponse;
import com.alranor.alranor.net.response.ChatMsgHistoryResponse;
import com.alranor.alranor.net.response.DemandListResponse;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.net.response.ProductListResponse;
import com.alranor.alranor.net.response.PurchaseDemandRefundInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

/**
 * If a method is added to any of the four contract interfaces and not given a body here, every
 * concrete subclass must implement it instead, because an abstract class may leave interface
 * methods open.
 */
public abstract class IChatRoomA extends BaseView implements ChatContract.view, FileContract.view,
        ProductContract.view, PurchaseDemandContract.view {

    /**
     * The IMvpView is forwarded unchanged to BaseView with no check of its own, so whatever
     * BaseView does with a null argument is what happens here.
     */
    public IChatRoomA(IMvpView v) {
        super(v);
    }


    /**
     * The app id arrives as a plain String and the default discards it, so nothing that depends on
     * it is set up unless a subclass overrides this.
     */
    @Override
    public void chatGetAppidSuccess(String appId) {

    }

    @Override
    public void chatChatListSuccess(ChatChatListResponse.DataBean data) {

    }

    @Override
    public void chatChatDetailsSuccess(ChatChatDetailResponse.DataBean data) {

    }

    @Override
    public void chatMsgHistorySuccess(ChatMsgHistoryResponse.DataBean data) {

    }

    @Override
    public void chatSendMsgSuccess(MsgBean data) {

    }

    /**
     * The send-confirmation outcome is split into a success callback and a fail callback with no
     * payload. A subclass that overrides only one of them leaves the other outcome unhandled.
     */
    @Override
    public void chatSendSuccessSuccess() {

    }

    @Override
    public void chatSendSuccessFail() {

    }

    @Override
    public void chatFindMsgSuccess() {

    }

    @Override
    public void chatReadMsgSuccess() {

    }

    /**
     * The file token and VOD info requests each report through a success/fail pair. The fail side
     * carries no message, so a subclass cannot show a server reason for these two failures.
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

    @Override
    public void productListSuccess(ProductListResponse.DataBean data) {

    }

    @Override
    public void productMemberListSuccess(ProductListResponse.DataBean data) {

    }

    @Override
    public void productMyListSuccess(ProductListResponse.DataBean data) {

    }

    @Override
    public void productViewSuccess(ProductBean data) {

    }

    @Override
    public void productSaveSuccess() {

    }

    @Override
    public void productUpdateSuccess() {

    }

    @Override
    public void productDeleteSuccess() {

    }

    @Override
    public void productSwitchStatusSuccess() {

    }

    @Override
    public void productLikeSuccess() {

    }

    @Override
    public void productCancelLikeSuccess() {

    }

    @Override
    public void productRecordShareSuccess() {

    }

    @Override
    public void productRecordVisitSuccess() {

    }

    /**
     * This is the only product callback that reports failure, and it carries a message String that
     * the default ignores.
     */
    @Override
    public void productViewFail(String msg) {

    }

    @Override
    public void purchaseDemandListSuccess(DemandListResponse.DataBean data) {

    }

    @Override
    public void purchaseDemandMemberListSuccess(DemandListResponse.DataBean data) {

    }

    @Override
    public void purchaseDemandMyListSuccess(DemandListResponse.DataBean data) {

    }

    @Override
    public void purchaseDemandViewSuccess(DemandBean data) {

    }

    @Override
    public void purchaseDemandViewFail(String msg) {

    }

    @Override
    public void purchaseDemandSaveSuccess(OrderCreateResponse.DataBean data) {

    }

    @Override
    public void purchaseDemandUpdateSuccess(OrderCreateResponse.DataBean data) {

    }

    @Override
    public void purchaseDemandDeleteSuccess() {

    }

    @Override
    public void purchaseDemandRecordShareSuccess() {

    }

    @Override
    public void purchaseDemandRecordVisitSuccess() {

    }

    @Override
    public void purchaseDemandLikeSuccess() {

    }

    @Override
    public void purchaseDemandCancelLikeSuccess() {

    }

    @Override
    public void purchaseDemandReviewSuccess() {

    }

    @Override
    public void purchaseDemandReceiveSuccess() {

    }

    @Override
    public void purchaseDemandCancelReceiveSuccess() {

    }

    @Override
    public void purchaseDemandPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean data) {

    }

    /**
     * The payment check reports its result as a boolean through the success path. A false value
     * must therefore be handled here, not in purchaseDemandCheckPayFail, which only receives a
     * message String.
     */
    @Override
    public void purchaseDemandCheckPaySuccess(boolean isPay) {

    }

    @Override
    public void purchaseDemandCheckPayFail(String msg) {

    }

    @Override
    public void purchaseDemandPaySuccess() {

    }

    @Override
    public void purchaseDemandRefundSuccess() {

    }

    @Override
    public void purchaseDemandRejectSuccess() {

    }

    /**
     * Refund info is the last purchase demand result. With all defaults in place, a screen built
     * on this class reacts to none of these results until it overrides the matching methods.
     */
    @Override
    public void purchaseDemandRefundInfoSuccess(PurchaseDemandRefundInfoResponse.DataBean data) {

    }


}
