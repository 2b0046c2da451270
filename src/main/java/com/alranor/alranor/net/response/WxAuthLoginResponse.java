/*
 * Answer envelope whose data object carries two strings, token and unionId, with getters only.
 */
package com.alranor.alranor.net.response;

public class WxAuthLoginResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private String unionId;

        public String getToken() {
            return token;
        }

        public String getUnionId() {
            return unionId;
        }
    }
}
