/*
 * Gives one view empty bodies for the chat callbacks of ChatContract.view and the file callbacks
 * of FileContract.view listed below, so a single object can take results from both contracts. A
 * concrete subclass overrides only the callbacks it reacts to, and any result reaching a callback
 * it leaves alone is dropped with no effect.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.MsgBean;
import com.alranor.alranor.mvp.Chat.ChatContract;
import com.alranor.alranor.mvp.File.FileContract;
import com.alranor.alranor.net.response.ChatChatDetailResponse;
import com.alranor.alranor.net.response.ChatChatListResponse;
import com.alranor.alranor.net.response.ChatMsgHistoryResponse;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IGoodChatRoomA extends BaseView implements ChatContract.view, FileContract.view {
    /**
     * The IMvpView goes straight to BaseView, and this class keeps no fields of its own.
     */
    public IGoodChatRoomA(IMvpView iMvpView) {
        super(iMvpView);
    }

    @Override
    public void chatGetAppidSuccess(String appid) {

    }

    /**
     * chatSendSuccessSuccess and chatSendSuccessFail take no arguments, so an override learns only
     * which branch was taken.
     */
    @Override
    public void chatSendSuccessSuccess() {

    }

    @Override
    public void chatSendSuccessFail() {

    }

    @Override
    public void chatChatListSuccess(ChatChatListResponse.DataBean msg) {

    }

    @Override
    public void chatChatDetailsSuccess(ChatChatDetailResponse.DataBean msg) {

    }

    @Override
    public void chatFindMsgSuccess() {

    }

    @Override
    public void chatMsgHistorySuccess(ChatMsgHistoryResponse.DataBean dataBean) {

    }

    @Override
    public void chatSendMsgSuccess(MsgBean msgBean) {

    }

    @Override
    public void chatReadMsgSuccess() {

    }

    /**
     * The file token and video info results each come as a success and fail pair, and overriding
     * only the success side leaves failures with no reaction.
     */
    @Override
    public void fileTokenSuccess(FileTokenResponse.DataBean dataBean) {

    }

    @Override
    public void fileTokenFail() {

    }

    @Override
    public void fileVodInfoSuccess(FileVodInfoResponse.DataBean dataBean) {

    }

    @Override
    public void fileVodInfoFail() {

    }
}
