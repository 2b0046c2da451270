/*
 * Converts order statuses among int codes 0 to 6, Chinese display labels and English status keys,
 * each by a switch over the constants declared here. An unlisted input falls through to the
 * initial value: 0 for the int-returning methods, an empty string for the String-returning ones,
 * and the input itself for getOrderType. The key-based pair of methods round-trips for all seven
 * codes, while the label-based pair does not for code 4.
 */
package com.alranor.alranor.utils;

public class OrderStatusUtils {

    /**
     * 0 is also what both int-returning methods give for unrecognized input, so callers can't tell
     * AFTER_SALE from an unknown status.
     */
    public static final int AFTER_SALE = 0;
    public static final int PENDING_PAYMENT = 1;
    public static final int PENDING_DELIVERY = 2;
    public static final int PENDING_RECEIPT = 3;
    public static final int PENDING_COMMENT = 4;
    public static final int CANCEL_ORDER = 5;
    public static final int CLOSE_ORDER = 6;

    /**
     * These must stay compile-time constants, since the switches below use them as case labels.
     */
    public static final String afterSale = "售后";
    public static final String pendingPayment = "待付款";
    public static final String pendingDelivery = "待发货";
    public static final String pendingReceipt = "待收货";
    public static final String pendingComment = "待评价";
    public static final String cancelOrder = "交易关闭";
    public static final String closeOrder = "关闭订单";
    public static final String refunding = "退款中";
    public static final String refunded = "退款完成";
    public static final String completed = "已完成";
    /**
     * Within this class it is used only as the label for PENDING_COMMENT in getOrderStaus(int),
     * and getOrderStaus(String) has no case for it.
     */
    public static final String pendingComment2 = "已签收";


    /**
     * AFTERSALE_STR equals COMPLETED_STR, so only one of them can be a case in the same switch;
     * getOrderStausStr(String) uses COMPLETED_STR.
     */
    public static final String PENDINGPAYMENT_STR = "pendingPayment";//待付款
    public static final String PENDINGDELIVERY_STR = "pendingShipment";//待发货
    public static final String PENDINGRECEIPT_STR = "shipped";//已发货
    public static final String PENDINGCOMMENT_STR = "received";//已签收
    public static final String CANCELORDER_STR = "canceled";//已取消
    public static final String CLOSEORDER_STR = "closed";//关闭订单
    public static final String COMPLETED_STR = "completed";//已完成
    public static final String AFTERSALE_STR = "completed";//售后
    public static final String NOTREFUND_STR = "notRefund";//未退款
    public static final String REFUNDING_STR = "refunding";//退款中


    /**
     * A null status throws NullPointerException, since equals is called on it.
     */
    public static boolean isRefunding(String status) {
        return status.equals(REFUNDING_STR);
    }

    /**
     * Matches "completed", the same key that getOrderStausStr(String) turns into AFTER_SALE.
     */
    public static boolean isRefunded(String status) {
        return status.equals(COMPLETED_STR);
    }


    /**
     * Maps a display label to its code, e.g. "待发货" gives 2. Labels with no case here, such as 已签收
     * or 退款中, leave status1 at 0, and a null status throws NullPointerException at the switch.
     */
    public static int getOrderStaus(String status) {
        int status1 = 0;
        switch (status) {
            case pendingPayment:
                status1 = PENDING_PAYMENT;
                break;
            case pendingDelivery:
                status1 = PENDING_DELIVERY;
                break;
            case pendingReceipt:
                status1 = PENDING_RECEIPT;
                break;
            case pendingComment:
                status1 = PENDING_COMMENT;
                break;
            case cancelOrder:
                status1 = CANCEL_ORDER;
                break;
            case closeOrder:
                status1 = CLOSE_ORDER;
                break;
            case afterSale:
                status1 = AFTER_SALE;
                break;
        }
        return status1;
    }

    /**
     * Maps an English key to its code, e.g. "shipped" gives 3 and "completed" gives 0;
     * "refunding", "notRefund" and any other key also give 0.
     */
    public static int getOrderStausStr(String status) {
        int status1 = 0;
        switch (status) {
            case PENDINGPAYMENT_STR:
                status1 = PENDING_PAYMENT;
                break;
            case PENDINGDELIVERY_STR:
                status1 = PENDING_DELIVERY;
                break;
            case PENDINGRECEIPT_STR:
                status1 = PENDING_RECEIPT;
                break;
            case PENDINGCOMMENT_STR:
                status1 = PENDING_COMMENT;
                break;
            case CANCELORDER_STR:
                status1 = CANCEL_ORDER;
                break;
            case CLOSEORDER_STR:
                status1 = CLOSE_ORDER;
                break;
            case COMPLETED_STR:
                status1 = AFTER_SALE;
                break;
        }
        return status1;
    }

    //未知类型原样返回
    public static String getOrderType(String status) {
        String status1 = status;
        switch (status) {
            case "product":
                status1 = "商品";
                break;
            case "purchaseDemand":
                status1 = "需求";
                break;
        }
        return status1;
    }




    /**
     * Code 4 yields 已签收 and code 0 yields 已完成, and getOrderStaus(String) lists neither, so passing
     * 4's label back returns 0 instead of 4. Codes outside 0 to 6 return an empty string.
     */
    public static String getOrderStaus(int status) {
        String status1 = "";
        switch (status) {
            case PENDING_PAYMENT:
                status1 = pendingPayment;
                break;
            case PENDING_DELIVERY:
                status1 = pendingDelivery;
                break;
            case PENDING_RECEIPT:
                status1 = pendingReceipt;
                break;
            case PENDING_COMMENT:
                status1 = pendingComment2;
                break;
            case CANCEL_ORDER:
                status1 = cancelOrder;
                break;
            case CLOSE_ORDER:
                status1 = closeOrder;
                break;
            case AFTER_SALE:
                status1 = completed;
                break;
        }
        return status1;
    }

    /**
     * Inverse of getOrderStausStr(String) for 0 to 6, e.g. 3 gives "shipped", which maps back to
     * 3. Other codes give an empty string, which maps back to 0.
     */
    public static String getOrderStausStr(int status) {
        String status1 = "";
        switch (status) {
            case PENDING_PAYMENT:
                status1 = PENDINGPAYMENT_STR;
                break;
            case PENDING_DELIVERY:
                status1 = PENDINGDELIVERY_STR;
                break;
            case PENDING_RECEIPT:
                status1 = PENDINGRECEIPT_STR;
                break;
            case PENDING_COMMENT:
                status1 = PENDINGCOMMENT_STR;
                break;
            case CANCEL_ORDER:
                status1 = CANCELORDER_STR;
                break;
            case CLOSE_ORDER:
                status1 = CLOSEORDER_STR;
                break;
            case AFTER_SALE:
                status1 = COMPLETED_STR;
                break;
        }
        return status1;
    }

}
