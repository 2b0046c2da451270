/*
 * Maps a demand status code to its Chinese display label, and keeps constants for both the labels
 * and the codes. The lookup runs in two steps: the code is first turned into an index, then the
 * index into a label.
 */
package com.alranor.alranor.utils;

public class DemandStatusUtils {

    /**
     * Display labels, in the same order as the indexes 0 to 5 used by getDemandStatus.
     */
    public static final String pendingPayment = "待支付";
    public static final String pendingReceive = "待接单";
    public static final String pendingReview = "待确认";
    public static final String transaction = "交易中";
    public static final String completed = "已完成";
    public static final String deleted = "已删除";

    /**
     * Codes with the same text as the case labels in getDemandStatus.
     */
    public static final String PENDINGPAYMENT_STR = "pendingPayment";
    public static final String PENDINGRECEIVE_STR = "pendingReceive";
    public static final String PENDINGREVIEW_STR = "pendingReview";
    public static final String TRANSACTION_STR = "transaction";
    public static final String COMPLETED_STR = "completed";
    public static final String DELETED_STR = "deleted";

    /**
     * For example, "completed" sets i to 4, which returns the completed label. An unknown code
     * leaves i at -1 and returns "". The status must not be null, because a string switch on null
     * throws NullPointerException.
     */
    public static String getDemandStatus(String status) {
        String result = "";
        int i = -1;
        switch (status) {
            case "pendingPayment":
                i = 0;
                break;
            case "pendingReceive":
                i = 1;
                break;
            case "pendingReview":
                i = 2;
                break;
            case "transaction":
                i = 3;
                break;
            case "completed":
                i = 4;
                break;
            case "deleted":
                i = 5;
                break;
        }

        switch (i) {
            case 0:
                result = pendingPayment;
                break;
            case 1:
                result = pendingReceive;
                break;
            case 2:
                result = pendingReview;
                break;
            case 3:
                result = transaction;
                break;
            case 4:
                result = completed;
                break;
            case 5:
                result = deleted;
                break;
        }

        return result;
    }
}
