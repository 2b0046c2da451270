/*
 * Gives the chat view contract a base implementation in which every callback has an empty body, so
 * a subclass overrides only the chat results it uses. The constructor forwards the IMvpView to
 * BaseView, and no state is kept.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.MsgBean;
import com.alranor.alranor.mvp.Chat.ChatContract;
import com.alranor.alranor.net.response.ChatChatDetailResponse;
import com.alranor.alranor.net.response.ChatChatListResponse;
import com.alranor.alranor.net.response.ChatMsgHistoryResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class ITravelChatF extends BaseView implements ChatContract.view {
    public ITravelChatF(IMvpView iMvpView) {
        super(iMvpView);
    }

    @Override
    public void chatGetAppidSuccess(String s) {

    }

    @Override
    public void chatFindMsgSuccess() {

    }

    @Override
    public void chatSendMsgSuccess(MsgBean msgBean) {

    }

    @Override
    public void chatSendSuccessSuccess() {

    }

    /**
     * This is the one failure callback in this class, and it is ignored like the rest unless a
     * subclass overrides it.
     */
    @Override
    public void chatSendSuccessFail() {

    }

    @Override
    public void chatReadMsgSuccess() {

    }

    @Override
    public void chatChatDetailsSuccess(ChatChatDetailResponse.DataBean data) {

    }

    @Override
    public void chatChatListSuccess(ChatChatListResponse.DataBean data) {

    }

    @Override
    public void chatMsgHistorySuccess(ChatMsgHistoryResponse.DataBean data) {

    }

}
