/*
 * Carries one MsgBean as the data of a BaseResponse reply, through a plain getter and setter.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.MsgBean;

public class ChatSendMsgResponse extends BaseResponse {

    private MsgBean data;

    public MsgBean getData() {
        return data;
    }

    public void setData(MsgBean data) {
        this.data = data;
    }
}
