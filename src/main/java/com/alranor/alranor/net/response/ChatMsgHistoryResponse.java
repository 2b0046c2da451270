/*
 * Answer envelope whose data wraps a content list of MsgBean items; unlike the paged answers it
 * has no pageNumber or totalPages.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.MsgBean;

import java.util.List;

public class ChatMsgHistoryResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MsgBean> content;

        public List<MsgBean> getContent() {
            return content;
        }
    }
}
