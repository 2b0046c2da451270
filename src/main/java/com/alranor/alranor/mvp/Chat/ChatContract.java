package com.alranor.alranor.mvp.Chat;

import com.alranor.alranor.model.ChatMsgVO;
import com.alranor.alranor.model.MsgBean;
import com.alranor.alranor.net.response.ChatChatDetailResponse;
import com.alranor.alranor.net.response.ChatChatListResponse;
import com.alranor.alranor.net.response.ChatMsgHistoryResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

/**
 * Chat list, sending, details by chat or contact id, delivery confirmation, resending, app id,
 * paged history, and mark-as-read.
 */
public interface ChatContract {
    /**
     * Only the delivery confirmation has a failure callback. Every other request reports success
     * only.
     */
    interface view extends IMvpView {
        /**
         * 聊天列表请求成功
         * @param data
         */
        void chatChatListSuccess(ChatChatListResponse.DataBean data);

        /**
         * 发送消息请求成功
         * @param data
         */
        void chatSendMsgSuccess(MsgBean data);


        /**
         * 聊天详情请求成功
         * @param data
         */
        void chatChatDetailsSuccess(ChatChatDetailResponse.DataBean data);

        /**
         * 发送消息成功状态确认请求成功
         */
        void chatSendSuccessSuccess();

        /**
         * 发送消息成功状态确认请求失败
         */
        void chatSendSuccessFail();

        /**
         * 找回发送但发送失败的消息请求成功
         */
        void chatFindMsgSuccess();

        /**
         * 获取appId请求成功
         * @param data
         */
        void chatGetAppidSuccess(String data);

        /**
         * 聊天历史消息请求成功
         * @param data
         */
        void chatMsgHistorySuccess(ChatMsgHistoryResponse.DataBean data);

        /**
         * 把全部消息标为已读请求成功
         */
        void chatReadMsgSuccess();
    }

    /**
     * The implementations pass chatChatList's two ints on as page number and page size. msgId in
     * chatSendSuccess is a long, while every other id is an int.
     */
    interface presenter {
        /**
         * 聊天列表
         * @param status
         * @param limit
         */
        void chatChatList(int status, int limit);

        /**
         * 发送信息
         * @param chatMsgVO
         */
         void chatSendMsg(ChatMsgVO chatMsgVO);

        /**
         * 根据聊天ID获取聊天详情和信息内容
         * @param id
         */
        void chatChatDetailsById(int id);

        /**
         * 根据紧急联系人ID获取聊天详情和信息内容
         * @param contactId
         */
        void chatChatDetailsByContactId(int contactId);


        /**
         * 发送消息成功状态确认
         * @param chatId
         * @param msgId
         */
        void chatSendSuccess(int chatId, long msgId);


        /**
         * 找回发送但发送失败的消息
         * @param id
         */
        void chatFindMsg(int id);

        /**
         * 获取AppID
         */
        void chatGetAppid();

        /**
         * 聊天历史消息
         * @param contactId
         * @param page
         * @param size
         */
        void chatMsgHistory(int contactId, int page, int size);

        /**
         * 把全部消息标为已读
         * @param id
         */
        void chatReadMsg(int id);
    }
}
