/*
 * Answer envelope whose data object carries two strings, body and paymentTransactionSn, with
 * getters only.
 */
package com.alranor.alranor.net.response;

public class AliPayResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as one unparsed string, unlike the nested body object in WxPayResponse.
         */
        private String body;
        private String paymentTransactionSn;

        public String getBody() {
            return body;
        }

        public String getPaymentTransactionSn() {
            return paymentTransactionSn;
        }
    }
}
