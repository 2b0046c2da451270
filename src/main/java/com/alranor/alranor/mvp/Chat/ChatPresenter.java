/*
 * Gives the chat screen a guarded entry point to each ChatModel request, dropping calls made while
 * no view is attached. Overloads fill in defaults and then call the guarded methods, so the
 * isAttached() check still applies to them.
 */
package com.alranor.alranor.mvp.Chat;

import com.alranor.alranor.model.ChatMsgVO;
import com.gjn.easytool.easymvp.base.BasePresenter;

public class ChatPresenter extends BasePresenter<ChatContract.view, ChatModel> implements ChatContract.presenter {

    /**
     * Page size defaults to 50: chatChatList(2) becomes chatChatList(2, 50).
     */
    public void chatChatList(int pageNum) {
        chatChatList(pageNum, 50);
    }

    @Override
    public void chatChatList(int pageNum, int pageSize) {
        if (isAttached()) {
            getModel().chatChatList(pageNum, pageSize);
        }
    }
    @Override
    public void chatSendMsg(ChatMsgVO chatMsgVO) {
        if (isAttached()) {
            getModel().chatSendMsg(chatMsgVO);
        }
    }

    @Override
    public void chatChatDetailsById(int id) {
        if (isAttached()) {
            getModel().chatChatDetailsById(id);
        }
    }

    @Override
    public void chatChatDetailsByContactId(int contactId) {
        if (isAttached()) {
            getModel().chatChatDetailsByContactId(contactId);
        }
    }

    @Override
    public void chatSendSuccess(int chatId, long msgId) {
        if (isAttached()) {
            getModel().chatSendSuccess(chatId, msgId);
        }
    }

    @Override
    public void chatFindMsg(int MsgId) {
        if (isAttached()) {
            getModel().chatFindMsg(MsgId);
        }
    }

    @Override
    public void chatGetAppid() {
        if (isAttached()) {
            getModel().chatGetAppid();
        }
    }

    @Override
    public void chatMsgHistory(int chatId, int page, int size) {
        if (isAttached()) {
            getModel().chatMsgHistory(chatId, page, size);
        }
    }

    /**
     * Size defaults to 50, as in the chat list.
     */
    public void chatMsgHistory(int chatId, int page) {
        chatMsgHistory(chatId, page, 50);
    }

    /**
     * Starts from page 1 with size 50: chatMsgHistory(7) becomes chatMsgHistory(7, 1) and then
     * chatMsgHistory(7, 1, 50).
     */
    public void chatMsgHistory(int chatId) {
        chatMsgHistory(chatId, 1);
    }

    @Override
    public void chatReadMsg(int chatId) {
        if (isAttached()) {
            getModel().chatReadMsg(chatId);
        }
    }
}
