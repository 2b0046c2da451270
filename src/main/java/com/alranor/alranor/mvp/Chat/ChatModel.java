/*
 * Performs each chat request of the presenter contract through NetManager and reports the outcome
 * to the chat view. Each method passes the current view and an anonymous OnSimpleNetListener;
 * onSuccess either forwards response.getData() (chat list, sent message, chat details, app id,
 * history) or only signals completion (send confirmation, find message, read). Both detail
 * lookups, by chat id and by contact id, end in the same chatChatDetailsSuccess callback. The
 * callbacks call getMvpView() directly, so they rely on a view still being attached when the reply
 * comes back.
 */
package com.alranor.alranor.mvp.Chat;

import com.alranor.alranor.model.ChatMsgVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.ChatChatDetailResponse;
import com.alranor.alranor.net.response.ChatChatListResponse;
import com.alranor.alranor.net.response.ChatFindMsgResponse;
import com.alranor.alranor.net.response.ChatGetAppidResponse;
import com.alranor.alranor.net.response.ChatMsgHistoryResponse;
import com.alranor.alranor.net.response.ChatSendMsgResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class ChatModel extends BaseModel<ChatContract.view> implements ChatContract.presenter {
    /**
     * pageNum and pageSize fill the contract's status and limit slots and go to NetManager in that
     * order.
     */
    @Override
    public void chatChatList(int pageNum, int pageSize) {
        NetManager.chatChatList(pageNum, pageSize, getMvpView(), new NetManager.OnSimpleNetListener<ChatChatListResponse>() {
            @Override
            public void onSuccess(ChatChatListResponse response) {
                getMvpView().chatChatListSuccess(response.getData());
            }
        });
    }

    @Override
    public void chatSendMsg(ChatMsgVO chatMsgVO) {
        NetManager.chatSendMsg(chatMsgVO, getMvpView(), new NetManager.OnSimpleNetListener<ChatSendMsgResponse>() {
            @Override
            public void onSuccess(ChatSendMsgResponse response) {
                getMvpView().chatSendMsgSuccess(response.getData());
            }
        });
    }

    @Override
    public void chatChatDetailsById(int id) {
        NetManager.chatChatDetailsById(id, getMvpView(), new NetManager.OnSimpleNetListener<ChatChatDetailResponse>() {
            @Override
            public void onSuccess(ChatChatDetailResponse response) {
                getMvpView().chatChatDetailsSuccess(response.getData());
            }
        });
    }

    @Override
    public void chatChatDetailsByContactId(int contactId) {
        NetManager.chatChatDetailsByContactId(contactId, getMvpView(), new NetManager.OnSimpleNetListener<ChatChatDetailResponse>() {
            @Override
            public void onSuccess(ChatChatDetailResponse response) {
                // Only this callback checks the response itself for null; a null reply is dropped
                // without telling the view.
                if (response != null) getMvpView().chatChatDetailsSuccess(response.getData());
            }
        });
    }

    /**
     * The one chat request with an onFail override: failure maps to chatSendSuccessFail() with the
     * message discarded.
     */
    @Override
    public void chatSendSuccess(int chatId, long msgId) {
        NetManager.chatSendSuccess(chatId, msgId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().chatSendSuccessSuccess();
            }

            @Override
            public void onFail(String msg) {
                getMvpView().chatSendSuccessFail();
            }
        });
    }

    /**
     * The ChatFindMsgResponse content is not passed on; the view gets only chatFindMsgSuccess().
     */
    @Override
    public void chatFindMsg(int msgId) {
        NetManager.chatFindMsg(msgId, getMvpView(), new NetManager.OnSimpleNetListener<ChatFindMsgResponse>() {
            @Override
            public void onSuccess(ChatFindMsgResponse response) {
                getMvpView().chatFindMsgSuccess();
            }
        });
    }

    @Override
    public void chatGetAppid() {
        NetManager.chatGetAppid(getMvpView(), new NetManager.OnSimpleNetListener<ChatGetAppidResponse>() {
            @Override
            public void onSuccess(ChatGetAppidResponse response) {
                getMvpView().chatGetAppidSuccess(response.getData());
            }
        });
    }

    /**
     * The contract calls the first argument contactId; here it is chatId, passed to NetManager
     * unchanged with page and size.
     */
    @Override
    public void chatMsgHistory(int chatId, int page, int size) {
        NetManager.chatMsgHistory(chatId, page, size, getMvpView(), new NetManager.OnSimpleNetListener<ChatMsgHistoryResponse>() {
            @Override
            public void onSuccess(ChatMsgHistoryResponse response) {
                getMvpView().chatMsgHistorySuccess(response.getData());
            }
        });
    }


    /**
     * Success carries no data; chatReadMsgSuccess only signals that the request for this chat
     * completed.
     */
    @Override
    public void chatReadMsg(int chatId) {
        NetManager.chatReadMsg(chatId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().chatReadMsgSuccess();
            }
        });
    }
}
