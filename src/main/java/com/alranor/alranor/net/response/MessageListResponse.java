/*
 * Answer envelope whose data is one PageBean page of MessageBean items plus an extra int total.
 */
package com.alranor.alranor.net.response;

import com.alranor.alranor.model.MessageBean;

public class MessageListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends PageBean<MessageBean> {

        /**
         * An extra count that PageBean itself does not declare.
         */
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
