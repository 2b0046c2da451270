/*
 * Answer envelope whose data object carries one boolean, isSuccess, read through isIsSuccess and
 * false when absent.
 */
package com.alranor.alranor.net.response;

public class PurchaseDemandRefundInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean isSuccess;

        public boolean isIsSuccess() {
            return isSuccess;
        }
    }
}
