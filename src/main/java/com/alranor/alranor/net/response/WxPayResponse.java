/*
 * Answer envelope whose data holds a paymentTransactionSn string and a body object of seven string
 * fields, unlike AliPayResponse, whose body is one string. Every body field is a String, timestamp
 * included, so callers convert it themselves if they need a number.
 */
package com.alranor.alranor.net.response;

import com.google.gson.annotations.SerializedName;

public class WxPayResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BodyBean body;
        private String paymentTransactionSn;

        public BodyBean getBody() {
            return body;
        }

        public String getPaymentTransactionSn() {
            return paymentTransactionSn;
        }

        public static class BodyBean {

            private String appid;
            private String noncestr;
            /**
             * The answer's key is package, a reserved word in Java, so the field is named packageX
             * and Gson maps the key to it through this annotation; renaming the field keeps the
             * mapping, but removing the annotation leaves it null.
             */
            @SerializedName("package")
            private String packageX;
            private String partnerid;
            private String prepayid;
            private String sign;
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
