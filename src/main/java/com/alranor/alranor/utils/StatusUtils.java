/*
 * Holds status values as two kinds of string constant for goods, dynamics and demands: the _STR
 * constants compare against status strings, and the lower-case constants of the same name hold
 * Chinese display labels. isRefuse groups two of those status values as refused.
 */
package com.alranor.alranor.utils;

import android.text.TextUtils;

public class StatusUtils {
    /**
     * Each _STR value pairs with the lower-case label that shares its name, for example
     * BLOCKED_STR "blocked" with blocked.
     */
    public static class GoodsStatus {
        public static final String PENDINGAUDIT_STR = "pendingAudit";
        public static final String PASSED_STR = "passed";
        public static final String BLOCKED_STR = "blocked";

        public static final String pendingAudit = "待审核";
        public static final String passed = "已通过的";
        public static final String blocked = "不合格的";
    }

    /**
     * NOTSHOW_STR is one of the two values that isRefuse treats as refused.
     */
    public static class DynamicStatus {
        public static final String PENDINGAUDIT_STR = "pendingAudit";
        public static final String SHOWED_STR = "showed";
        public static final String DELETED_STR = "deleted";
        public static final String NOTSHOW_STR = "notShow";

        public static final String pendingAudit = "待审核";
        public static final String showed = "展示中";
        public static final String deleted = "已删除";
        public static final String notShow = "下架";
    }

    /**
     * Mixes order states with refund states that begin at REFUNDING_STR; PENDINGREVIEW_STR and
     * COMPLETED_STR carry English notes beside their labels.
     */
    public static class DemandStatus {
        public static final String TRANSACTION_STR = "transaction";
        public static final String PENDINGPAYMENT_STR = "pendingPayment";
        public static final String PENDINGAUDIT_STR = "pendingAudit";
        public static final String PASSED_STR = "passed";
        public static final String DELETED_STR = "deleted";
        public static final String BLOCKED_STR = "blocked";
        public static final String PENDINGREVIEW_STR = "pendingReview";
        public static final String COMPLETED_STR = "completed";
        public static final String PENDINGRECEIVE_STR = "pendingReceive";

        /**
         * Refund states, each paired with the label below of the same name.
         */
        public static final String REFUNDING_STR = "refunding";
        public static final String SUCCEED_STR = "succeed";
        public static final String FAILED_STR = "failed";
        public static final String NOTREFUND_STR = "notRefund";//无需退款

        public static final String transaction = "交易中";
        public static final String pendingPayment = "待支付";
        public static final String pendingAudit = "待审核";
        public static final String passed = "已通过的";
        public static final String deleted = "已删除";
        public static final String blocked = "不合格的";
        public static final String pendingReview = "待确认";//confirm
        public static final String completed = "已完成";//completed
        public static final String pendingReceive = "待接单";


        public static final String refunding = "退款中";
        public static final String succeed = "退款成功";
        public static final String failed = "退款失败";
        public static final String notRefund = "无需退款";
    }

    /**
     * Null or empty gives false; only "blocked" and "notShow" give true. Since
     * DemandStatus.BLOCKED_STR is also "blocked", a blocked demand counts too.
     */
    public static boolean isRefuse(String status) {
        if(TextUtils.isEmpty(status)) {
            return false;
        }
        return status.equals(GoodsStatus.BLOCKED_STR) || status.equals(DynamicStatus.NOTSHOW_STR);
    }

}
