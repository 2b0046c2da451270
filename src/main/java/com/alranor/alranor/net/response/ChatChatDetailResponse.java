/*
 * Answer envelope whose data object carries only an int id, which is 0 when the answer omits it.
 */
package com.alranor.alranor.net.response;

public class ChatChatDetailResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
