/*
 * Translates after-sale and dispute states between three forms: integer codes, the English keys
 * held in the *_STR constants, and Chinese display labels, all kept as constants in the nested
 * holder classes. The converters are switch tables that return "" or -1 for unknown input, and the
 * is* predicates compare a key against one constant. Some keys appear in more than one holder, so
 * the same string can give different codes depending on which method reads it.
 */
package com.alranor.alranor.utils;

public class AfterSaleUtils {

    /**
     * 售后单状态
     * 状态码转换为状态字符串
     */
    public static String getStatusMsgForCode(int status){
        String msg = "";
        switch (status){
            case AfterSaleStatus.PENDING_AGREED:
                msg = AfterSaleStatus.pendingAgreed;
                break;
            case AfterSaleStatus.SELLER_REFUSED:
                msg = AfterSaleStatus.sellerRefused;
                break;
            case AfterSaleStatus.PENDING_SEND_RECEIVER:
                msg = AfterSaleStatus.pendingSendReceiver;
                break;
            case AfterSaleStatus.PENDING_RETURN:
                msg = AfterSaleStatus.pendingReturn;
                break;
            case AfterSaleStatus.PENDING_SELLER_RECEIVED:
                msg = AfterSaleStatus.pendingSellerReceived;
                break;
            case AfterSaleStatus.COMPLETED:
                msg = AfterSaleStatus.completed;
                break;
            case AfterSaleStatus.CLOSED:
                msg = AfterSaleStatus.closed;
                break;
            case AfterSaleStatus.NOT_INTERVENE:
                msg = AfterSaleStatus.notIntervene;
                break;
            case AfterSaleStatus.SELLER_APPLYFOR:
                msg = AfterSaleStatus.sellerApplyFor;
                break;
            case AfterSaleStatus.PURCHASER_APPLYFOR:
                msg = AfterSaleStatus.purchaserApplyFor;
                break;
            case AfterSaleStatus.INTERVENING:
                msg = AfterSaleStatus.intervening;
                break;
            case AfterSaleStatus.INTERVENED:
                msg = AfterSaleStatus.intervened;
                break;

        }
        return msg;
    }
    /**
     * This is the reverse of the key table: "pendingReturn" gives 3, and an unknown key gives -1.
     * A null argument throws NullPointerException, because a switch on a String dereferences it.
     */
    public static int getStatusCodeForStr(String status){
        int code = -1;
        switch (status){
            case AfterSaleStatus.PENDINGAGREED_STR:
                code = AfterSaleStatus.PENDING_AGREED;
                break;
            case AfterSaleStatus.SELLERREFUSED_STR:
                code = AfterSaleStatus.SELLER_REFUSED;
                break;
            case AfterSaleStatus.PENDINGSENDRECEIVER_STR:
                code = AfterSaleStatus.PENDING_SEND_RECEIVER;
                break;
            case AfterSaleStatus.PENDINGRETURN_STR:
                code = AfterSaleStatus.PENDING_RETURN;
                break;
            case AfterSaleStatus.PENDINGSELLERRECEIVED_STR:
                code = AfterSaleStatus.PENDING_SELLER_RECEIVED;
                break;
            case AfterSaleStatus.COMPLETED_STR:
                code = AfterSaleStatus.COMPLETED;
                break;
            case AfterSaleStatus.CLOSED_STR:
                code = AfterSaleStatus.CLOSED;
                break;
            case AfterSaleStatus.NOTINTERVENE_STR:
                code = AfterSaleStatus.NOT_INTERVENE;
                break;
            case AfterSaleStatus.SELLERAPPLYFOR_STR:
                code = AfterSaleStatus.SELLER_APPLYFOR;
                break;
            case AfterSaleStatus.PURCHASERAPPLYFOR_STR:
                code = AfterSaleStatus.PURCHASER_APPLYFOR;
                break;
            case AfterSaleStatus.INTERVENING_STR:
                code = AfterSaleStatus.INTERVENING;
                break;
            case AfterSaleStatus.INTERVENED_STR:
                code = AfterSaleStatus.INTERVENED;
                break;
        }
        return code;
    }


    // 判断是否为待卖家确认收货地址
    public static boolean isTimeOut(String status){
        // Returns true only for the key "pendingSendReceiver" (code 2); status must not be null.
        return status.equals(AfterSaleStatus.PENDINGSENDRECEIVER_STR);
    }
    // 判断是否为退货退款
    public static boolean isReturnRefund(String status){
        // Compares against the type key "returnRefund" from AfterSaleType, not a status key.
        return status.equals(AfterSaleType.RETURNREFUND_STR);
    }
    // 判断是否为卖家拒绝
    public static boolean isRefused(String status){
        // Matches the log action key "sellerRefuse"; the status key "sellerRefused" gives false.
        return status.equals(AfterSaleLog.SELLERREFUSE_STR);
    }

    // 维权状态字符串转换为状态码
    public static int getInterveneStatusCodeForStr(String status){
        // The keys "closed" and "completed" are shared with AfterSaleStatus but map to other
        // codes: "closed" gives 2 here and 6 from getStatusCodeForStr. An unknown key gives -1,
        // and null throws.
        int code = -1;
        switch (status){
            case AfterSaleInterveneStatus.APPLYING_STR:
                code = AfterSaleInterveneStatus.APPLYING;
                break;
            case AfterSaleInterveneStatus.JUDGING_STR:
                code = AfterSaleInterveneStatus.JUDGING;
                break;
            case AfterSaleInterveneStatus.CLOSED_STR:
                code = AfterSaleInterveneStatus.CLOSED;
                break;
            case AfterSaleInterveneStatus.COMPLETED_STR:
                code = AfterSaleInterveneStatus.COMPLETED;
                break;
        }
        return code;
    }

    // 判断是否是卖家  在维权中
    public static boolean isSeller(String SellerOrPurchaser) {
        // Checks the party key: anything but "seller", including "purchaser", gives false, and
        // null throws.
        return SellerOrPurchaser.equals(AfterSaleIntervene.SELLER_STR);
    }

    // 判断是否已维权
    public static boolean isIntervened(String IntervenedOrNot) {
        // Compares against the dispute-flag key "intervened", which has the same text as
        // AfterSaleStatus.INTERVENED_STR.
        return IntervenedOrNot.equals(AfterSaleIntervene.INTERVENED_STR);
    }

    // 判断是否在维权中
    public static boolean isIntervening(String IntervenedOrNot) {
        return IntervenedOrNot.equals(AfterSaleIntervene.INTERVENING_STR);
    }

    // 买家退货后  卖家收货
    public static boolean isSellerReceiving(String SellerReceiving) {
        // Returns true only for "pendingSellerReceived", code 4.
        return SellerReceiving.equals(AfterSaleStatus.PENDINGSELLERRECEIVED_STR);
    }

    /**
     * Maps a refund-type key to its label; the literals equal AfterSaleType.JUSTREFUND_STR and
     * RETURNREFUND_STR. Null or unknown input gives "".
     */
    public static String getRefundStr(String str) {
        String result = "";
        if (str != null) {
            switch (str) {
                case "justRefund":
                    result = AfterSaleType.justRefund;
                    break;
                case "returnRefund":
                    result = AfterSaleType.returnRefund;
                    break;
            }
        }
        return result;
    }

    /**
     * Maps an outcome key to its label; the literals equal the AfterSaleInterveneResult keys. Null
     * or unknown input gives "".
     */
    public static String getResultWin(String str) {
        String result = "";
        if (str != null) {
            switch (str) {
                case "purchaserWin":
                    result = AfterSaleInterveneResult.purchaserWin;
                    break;
                case "sellerWin":
                    result = AfterSaleInterveneResult.sellerWin;
                    break;
            }
        }
        return result;
    }
    /**
     * Inverse of getRefundStr: it takes the Chinese label and returns the key, so
     * getRefundMode(getRefundStr("justRefund")) is "justRefund". Null or unknown input gives "".
     */
    public static String getRefundMode(String str){
        String result = "";
        if(str != null){
            switch (str){
                case AfterSaleType.justRefund:
                    result = "justRefund";
                    break;
                case AfterSaleType.returnRefund:
                    result = "returnRefund";
                    break;
            }
        }
        return result;
    }


    /**
     * Codes run from 0 to 11 with no gaps, and each has one *_STR key and one label in the same
     * order. A new state needs a case in both getStatusMsgForCode and getStatusCodeForStr.
     */
    public static class AfterSaleStatus{
        public static final int PENDING_AGREED = 0;//待卖家同意申请
        public static final int SELLER_REFUSED = 1;//卖家已拒绝申请
        public static final int PENDING_SEND_RECEIVER = 2;//待卖家确认收货地址
        public static final int PENDING_RETURN = 3;//待买家退货
        public static final int PENDING_SELLER_RECEIVED = 4;//待卖家收货
        public static final int COMPLETED = 5;//已完成
        public static final int CLOSED = 6;//退款关闭
        public static final int NOT_INTERVENE = 7;//无需维权
        public static final int SELLER_APPLYFOR = 8;//卖家申请中
        public static final int PURCHASER_APPLYFOR = 9;//买家申请中
        public static final int INTERVENING = 10;//维权中
        public static final int INTERVENED = 11;//已维权

        public static final String PENDINGAGREED_STR = "pendingAgreed";//待卖家同意申请
        public static final String SELLERREFUSED_STR = "sellerRefused";//卖家已拒绝申请
        public static final String PENDINGSENDRECEIVER_STR = "pendingSendReceiver";//待卖家确认收货地址
        public static final String PENDINGRETURN_STR = "pendingReturn";//待买家退货
        public static final String PENDINGSELLERRECEIVED_STR = "pendingSellerReceived";//待卖家收货
        public static final String COMPLETED_STR = "completed";//已完成
        public static final String CLOSED_STR = "closed";//退款关闭
        public static final String NOTINTERVENE_STR = "notIntervene";//无需维权
        public static final String SELLERAPPLYFOR_STR = "sellerApplyFor";//卖家申请中
        public static final String PURCHASERAPPLYFOR_STR = "purchaserApplyFor";//买家申请中
        public static final String INTERVENING_STR = "intervening";//维权中
        public static final String INTERVENED_STR = "intervened";//已维权


        public static final String pendingAgreed = "待卖家同意申请";
        public static final String sellerRefused = "卖家已拒绝申请";
        public static final String pendingSendReceiver = "待卖家确认收货地址";
        public static final String pendingReturn = "待买家退货";
        public static final String pendingSellerReceived = "待卖家收货";
        public static final String completed = "已完成";
        public static final String closed = "退款关闭";
        public static final String notIntervene = "无需维权";
        public static final String sellerApplyFor = "卖家申请中";
        public static final String purchaserApplyFor = "买家申请中";
        public static final String intervening = "维权中";
        public static final String intervened = "已维权";
    }

    /**
     * Holds keys for actions in a refund's log, each paired with a label; in this class only
     * isRefused reads from it.
     */
    public static class AfterSaleLog{
        public static final String REFUND_STR = "refund";//退款
        public static final String SELLERREFUSE_STR = "sellerRefuse";//拒绝退款
        public static final String CREATE_STR = "create";//发起
        public static final String CANCEL_STR = "cancel";//撤销
        public static final String ARBITRATION_STR = "arbitration";//客服仲裁
        public static final String MODIFY_STR = "modify";//修改
        public static final String SUBMITEVIDENCE_STR = "submitEvidence";//提交凭证
        public static final String APPLYFORINTERVENE_STR = "applyForIntervene";//申请维权
        public static final String CANCELINTERVENE_STR = "cancelIntervene";//取消维权
        public static final String SELLERAGREED_STR = "sellerAgreed";//卖家同意退款
        public static final String MESSAGE_STR = "message";//留言
        public static final String SENDRECEIVER_STR = "sendReceiver";//卖家确认收货地址
        public static final String PURCHASERRETURN_STR = "purchaserReturn";//买家退货


        public static final String refund = "退款";//退款
        public static final String sellerRefuse = "卖家拒绝";//拒绝退款
        public static final String create = "发起";//发起
        public static final String cancel = "撤销";//撤销
        public static final String arbitration = "客服仲裁";//客服仲裁
        public static final String modify = "修改";//修改
        public static final String submitEvidence = "提交凭证";//提交凭证
        public static final String applyForIntervene = "申请维权";//申请维权
        public static final String cancelIntervene = "取消维权";//取消维权
        public static final String sellerAgreed = "卖家同意";//卖家同意退款
        public static final String message = "留言";//留言
        public static final String sendReceiver = "卖家确认收货地址";//卖家确认收货地址
        public static final String purchaserReturn = "买家退货";//买家退货
    }

    /**
     * Lists the refund kinds. The labels also serve as switch cases in getRefundMode, which Java
     * allows because they are compile-time constant strings.
     */
    public static class AfterSaleType{
        public static final String JUSTREFUND_STR = "justRefund";//仅退款
        public static final String RETURNREFUND_STR = "returnRefund";//退货退款
        public static final String justRefund = "仅退款";//仅退款
        public static final String returnRefund = "退货退款";//退货退款
    }

    /**
     * Holds codes for a dispute's own progress, separate from AfterSaleStatus;
     * getInterveneStatusCodeForStr maps the keys to them.
     */
    public static class AfterSaleInterveneStatus{
        public static final int APPLYING = 0;//申请中
        public static final int JUDGING = 1;//鉴定中
        public static final int CLOSED = 2;//维权关闭
        public static final int COMPLETED = 3;//已完成

        public static final String APPLYING_STR = "applying";
        public static final String JUDGING_STR = "judging";
        public static final String CLOSED_STR = "closed";
        public static final String COMPLETED_STR = "completed";

        public static final String applying = "申请中";//申请中
        public static final String judging = "鉴定中";//鉴定中
        public static final String closed = "已关闭";//维权关闭
        public static final String completed = "已完成";//已完成
    }

    /**
     * Mixes dispute-flag keys (notIntervene, intervening, intervened) with the party keys
     * purchaser and seller; only the flag keys have labels.
     */
    public static class AfterSaleIntervene{
        public static final String NOTINTERVENE_STR = "notIntervene";//无需维权
        public static final String INTERVENING_STR = "intervening";//维权中
        public static final String INTERVENED_STR = "intervened";//已维权
        public static final String PURCHASER_STR = "purchaser";//买家
        public static final String SELLER_STR = "seller";//卖家

        public static final String notIntervene = "无需维权";//无需维权
        public static final String intervening = "维权中";//维权中
        public static final String intervened = "已维权";//已维权
    }

    /**
     * Holds the outcome keys and labels that getResultWin reads.
     */
    public static class AfterSaleInterveneResult {
        public static final String PURCHASERWIN_STR = "purchaserWin";//买家胜利
        public static final String SELLERWIN_STR = "sellerWin";//卖家胜利

        public static final String purchaserWin = "买家取胜";//买家胜利
        public static final String sellerWin = "卖家取胜";//卖家胜利
    }


}
