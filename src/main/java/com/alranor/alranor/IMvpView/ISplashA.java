/*
 * Collects empty implementations of five contract views: account, video type, chat, product
 * category and dynamic. A subclass overrides only the callbacks it needs and inherits no-op bodies
 * for the rest, so any result without an override is discarded. The class declares no fields. If
 * two of these interfaces declare the same method, one method here serves both.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.DynamicBean;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.MsgBean;
import com.alranor.alranor.mvp.Account.AccountContract;
import com.alranor.alranor.mvp.Chat.ChatContract;
import com.alranor.alranor.mvp.Dynamic.DynamicContract;
import com.alranor.alranor.mvp.ProductCategory.ProductCategoryContract;
import com.alranor.alranor.mvp.VideoType.VideoTypeContract;
import com.alranor.alranor.net.response.ChatChatDetailResponse;
import com.alranor.alranor.net.response.ChatChatListResponse;
import com.alranor.alranor.net.response.ChatMsgHistoryResponse;
import com.alranor.alranor.net.response.DynamicCategoryListResponse;
import com.alranor.alranor.net.response.DynamicListResponse;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.net.response.ProductCategoryViewResponse;
import com.alranor.alranor.net.response.VideoTypeListResponse;
import com.alranor.alranor.net.response.VideoTypeViewResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

public abstract class ISplashA extends BaseView implements AccountContract.view, VideoTypeContract.view
        , ChatContract.view, ProductCategoryContract.view, DynamicContract.view {

    /**
     * Forwards the IMvpView to BaseView; nothing else is initialised.
     */
    public ISplashA(IMvpView pIMvpView) {
        super(pIMvpView);
    }


    /**
     * Account info arrives as a MemberBean on success; accountInfoFail carries nothing, so an
     * override knows only that the request failed.
     */
    @Override
    public void accountInfoSuccess(MemberBean pMemberBean) {

    }

    @Override
    public void accountInfoFail() {

    }

    @Override
    public void accountModifyInfoSuccess() {

    }

    /**
     * accountForgetSuccess passes a message String, while accountForgetSendCodeSuccess passes
     * nothing.
     */
    @Override
    public void accountForgetSuccess(String pMsg) {

    }

    @Override
    public void accountForgetSendCodeSuccess() {

    }

    /**
     * Video types arrive as a list; videoTypeListFail has no argument, so a failure gives an
     * override no detail.
     */
    @Override
    public void videoTypeListSuccess(List<VideoTypeListResponse.DataBean> pData) {

    }

    @Override
    public void videoTypeListFail() {

    }

    @Override
    public void videoTypeViewSuccess(VideoTypeViewResponse.DataBean pData) {

    }

    /**
     * chatSendSuccessSuccess and chatSendSuccessFail form a pair with no arguments, separate from
     * chatSendMsgSuccess, which delivers a MsgBean.
     */
    @Override
    public void chatSendSuccessSuccess() {

    }

    @Override
    public void chatSendSuccessFail() {

    }

    @Override
    public void chatSendMsgSuccess(MsgBean pBean) {

    }

    /**
     * The appid comes as a plain String; nothing here stores it, so an override that needs it
     * later must keep it itself.
     */
    @Override
    public void chatGetAppidSuccess(String pAppid) {

    }

    @Override
    public void chatChatListSuccess(ChatChatListResponse.DataBean pData) {

    }

    @Override
    public void chatChatDetailsSuccess(ChatChatDetailResponse.DataBean pData) {

    }

    @Override
    public void chatMsgHistorySuccess(ChatMsgHistoryResponse.DataBean pData) {

    }

    @Override
    public void chatReadMsgSuccess() {

    }

    @Override
    public void chatFindMsgSuccess() {

    }

    @Override
    public void productCategoryRootSuccess(List<ProductCategoryRootResponse.DataBean> pData) {

    }

    @Override
    public void productCategoryViewSuccess(ProductCategoryViewResponse.DataBean pData) {

    }

    @Override
    public void dynamicSaveSuccess() {

    }

    @Override
    public void dynamicLikeSuccess() {

    }

    @Override
    public void dynamicUpdateSuccess() {

    }

    @Override
    public void dynamicRecordVisitSuccess() {

    }

    @Override
    public void dynamicRecordShareSuccess() {

    }

    @Override
    public void dynamicDeleteSuccess() {

    }

    @Override
    public void dynamicListSuccess(DynamicListResponse.DataBean pData) {

    }

    @Override
    public void dynamicMyListSuccess(DynamicListResponse.DataBean pData) {

    }

    @Override
    public void dynamicViewSuccess(DynamicBean pBean) {

    }

    /**
     * dynamicViewFail is the only dynamic callback here that reports failure, and it receives the
     * error message.
     */
    @Override
    public void dynamicViewFail(String pErrorMsg) {

    }

    @Override
    public void dynamicMemberListSuccess(DynamicListResponse.DataBean pData) {

    }

    @Override
    public void dynamicCancelLikeSuccess() {

    }

    @Override
    public void dynamicCategoryListSuccess(List<DynamicCategoryListResponse.DataBean> pData) {

    }
}
