/*
 * Answer envelope whose data object holds two doubles, amount and notOutAmount.
 */
package com.alranor.alranor.net.response;

public class MemberCashOutInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each is 0.0 when the answer omits it.
         */
        private double amount;
        private double notOutAmount;

        public double getAmount() {
            return amount;
        }

        public double getNotOutAmount() {
            return notOutAmount;
        }
    }
}
