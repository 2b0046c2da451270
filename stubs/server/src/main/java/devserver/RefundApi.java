// Backend replacement (stubs/server): after-sales of a paid order (/order/order_refund/*). The buyer
// applies (justRefund, or returnRefund once the goods are shipped) → pendingAgreed; the seller agrees
// (justRefund: completed; returnRefund: pendingReturn with his receiver as the return address, or
// pendingSendReceiver until he gives one by send_receiver) or refuses with reason and proof →
// sellerRefused, after which the buyer may modify (back to pendingAgreed); the buyer ships the return
// (return_cargo) → pendingSellerReceived; the seller confirms receipt (complete) → completed. The buyer
// may withdraw (close) an open refund. After a refusal (or, for the seller, while the return is on its
// way) either side may ask the platform to intervene: interveneStatus intervening, a dispute that
// takes evidence from both sides (judging once both have sent some) and that its applicant may repeal
// while it is applying. A completed refund credits the buyer's wallet (taking it back from a seller
// already paid) and closes the order. Each step adds a log entry: the negotiation history.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class RefundApi {
    static final String PATH = "/order/order_refund/";
    /** The time the other side has for its next step (shown as the countdown). */
    static final long STEP_TIME = 3 * 24 * 3600 * 1000L;
    static final List<String> OPEN = Arrays.asList("pendingAgreed", "sellerRefused", "pendingSendReceiver", "pendingReturn", "pendingSellerReceived");

    private RefundApi() {
    }

    static void register(Router r) {
        r.post(PATH + "apply_for", c -> {
            int me = c.memberId();
            JsonObject o = DevServer.store().get("orders", c.intParam("orderId", 0));
            if (o == null || Util.i(o, "purchaserId") != me) {
                throw new ApiError("订单不存在");
            }
            if (!Arrays.asList("pendingShipment", "shipped", "received").contains(Util.str(o, "status"))) {
                throw new ApiError("该订单不能申请售后");
            }
            if (!"notRefund".equals(Util.str(o, "refundStatus"))) {
                throw new ApiError("该订单已申请过售后");
            }
            JsonObject f = DevServer.store().insert("refunds", fill(c, o, Util.obj("sn", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()),
                    "orderId", Util.i(o, "id"), "purchaserId", me, "sellerId", Util.i(o, "sellerId"), "interveneStatus", "notIntervene",
                    "traces", new JsonArray(), "logs", new JsonArray())));
            o.addProperty("refundStatus", "refunding");
            log(f, me, "create", "买家发起了" + AFTER_SALE[type(f)] + "申请", f.get("images"));
            return Util.obj("id", Util.i(f, "id"));
        });
        r.post(PATH + "modify", c -> {
            JsonObject f = refund(c, "id", "purchaserId", "pendingAgreed", "sellerRefused", "pendingSendReceiver");
            notIntervening(f);
            fill(c, order(f), f);
            log(f, c.memberId(), "modify", "买家修改了" + AFTER_SALE[type(f)] + "申请", f.get("images"));
            return null;
        });
        r.post(PATH + "close", c -> {
            JsonObject f = refund(c, "id", "purchaserId", OPEN.toArray(new String[0]));
            notIntervening(f);
            f.addProperty("status", "closed");
            order(f).addProperty("refundStatus", "notRefund");
            log(f, c.memberId(), "cancel", "买家撤销了售后申请", null);
            return null;
        });
        r.post(PATH + "agreed", c -> {
            JsonObject f = refund(c, "id", "sellerId", "pendingAgreed", "sellerRefused");
            endDispute(f, "closed");
            if (type(f) == 0) {
                log(f, c.memberId(), "sellerAgreed", "卖家同意了退款申请", null);
                finish(f);
                return null;
            }
            int receiverId = c.intParam("receiverId", 0);
            if (receiverId == 0) {
                step(f, "pendingSendReceiver");
                log(f, c.memberId(), "sellerAgreed", "卖家同意了退货退款申请，待卖家确认退货地址", null);
            } else {
                sendReceiver(c, f, receiverId);
            }
            return null;
        });
        r.post(PATH + "send_receiver", c -> {
            sendReceiver(c, refund(c, "id", "sellerId", "pendingSendReceiver"), c.intParam("receiverId", 0));
            return null;
        });
        r.post(PATH + "return_cargo", c -> {
            JsonObject f = refund(c, "id", "purchaserId", "pendingReturn");
            JsonObject corp = DevServer.store().get("deliveryCorps", c.intParam("deliveryCorpId", 0));
            if (corp == null) {
                throw new ApiError("请选择物流公司");
            }
            String sn = c.need("logisticSn", "请输入运单号");
            f.addProperty("deliveryCorpId", Util.i(corp, "id"));
            f.addProperty("logisticSn", sn);
            OrderApi.trace(f, "买家已退货，" + Util.str(corp, "name") + " 运单号 " + sn);
            step(f, "pendingSellerReceived");
            log(f, c.memberId(), "purchaserReturn", "买家已退货：" + Util.str(corp, "name") + " " + sn, null);
            return null;
        });
        r.post(PATH + "complete", c -> {
            JsonObject f = refund(c, "id", "sellerId", "pendingSellerReceived");
            endDispute(f, "closed");
            log(f, c.memberId(), "refund", "卖家确认收到退货", null);
            finish(f);
            return null;
        });
        r.post(PATH + "refuse", c -> {
            JsonObject f = refund(c, "id", "sellerId", "pendingAgreed");
            if ("pendingShipment".equals(Util.str(order(f), "status"))) {
                throw new ApiError("订单未发货，不能拒绝退款");
            }
            String reason = c.need("reason", "请选择拒绝原因");
            String memo = c.need("memo", "请填写拒绝说明");
            List<String> images = images(c, 6);
            f.add("orderRefundRefuse", Util.obj("reason", reason, "memo", memo, "images", images));
            step(f, "sellerRefused");
            log(f, c.memberId(), "sellerRefuse", "卖家拒绝了售后申请，拒绝原因：" + reason + "，说明：" + memo, Util.GSON.toJsonTree(images));
            return null;
        });
        r.get(PATH + "check_intervene", c -> {
            mayIntervene(c);
            return null;
        });
        r.post(PATH + "app_for_intervene", c -> {
            JsonObject f = mayIntervene(c);
            String reason = c.need("reason", "请填写申请介入的原因");
            boolean buyer = Util.i(f, "purchaserId") == c.memberId();
            f.addProperty("interveneStatus", "intervening");
            f.add("orderRefundDispute", Util.obj("applicantRole", buyer ? "purchaser" : "seller", "status", "applying", "interveneDate", Util.now(),
                    "reason", reason, "orderRefundDisputeEvidenceList", new JsonArray()));
            log(f, c.memberId(), "applyForIntervene", (buyer ? "买家" : "卖家") + "申请了平台介入，原因：" + reason, null);
            return null;
        });
        r.post(PATH + "submit_evidence", c -> {
            JsonObject f = refund(c, "orderRefundId", null);
            JsonObject d = dispute(f);
            String memo = c.need("explainMemo", "请填写凭证说明");
            List<String> images = images(c, 10);
            if (images.isEmpty()) {
                throw new ApiError("请至少上传一张图片");
            }
            String role = Util.i(f, "purchaserId") == c.memberId() ? "purchaser" : "seller";
            JsonArray list = d.getAsJsonArray("orderRefundDisputeEvidenceList");
            list.add(Util.obj("role", role, "explainMemo", memo, "images", images, "createdDate", Util.now()));
            if (list.toString().contains("\"purchaser\"") && list.toString().contains("\"seller\"")) {
                d.addProperty("status", "judging");
            }
            log(f, c.memberId(), "submitEvidence", ("seller".equals(role) ? "卖家" : "买家") + "提交了凭证：" + memo, Util.GSON.toJsonTree(images));
            return null;
        });
        r.post(PATH + "repeal_intervene", c -> {
            JsonObject f = refund(c, "id", null);
            JsonObject d = dispute(f);
            boolean buyer = Util.i(f, "purchaserId") == c.memberId();
            if (!Util.str(d, "applicantRole").equals(buyer ? "purchaser" : "seller")) {
                throw new ApiError("只有申请方可以撤销平台介入");
            }
            if (!"applying".equals(Util.str(d, "status"))) {
                throw new ApiError("平台已在处理，不能撤销");
            }
            endDispute(f, "closed");
            log(f, c.memberId(), "cancelIntervene", (buyer ? "买家" : "卖家") + "撤销了平台介入", null);
            return null;
        });
        r.get(PATH + "view", c -> view(refund(c, "id", null), c.member(), true));
        r.get(PATH + "order_traces", c -> {
            JsonObject f = refund(c, "id", null);
            if (f.getAsJsonArray("traces").size() == 0) {
                throw new ApiError("买家尚未退货");
            }
            return OrderApi.traces(f, "completed".equals(Util.str(f, "status")));
        });
    }

    static final String[] AFTER_SALE = {"仅退款", "退货退款"};

    private static int type(JsonObject f) {
        return "returnRefund".equals(Util.str(f, "type")) ? 1 : 0;
    }

    /** The order's current refund (the newest not withdrawn) as OrderBean.orderRefund shows it, or null. */
    static JsonObject ofOrder(JsonObject o, JsonObject viewer) {
        List<JsonObject> rows = Util.newestFirst(DevServer.store().where("refunds", f -> Util.i(f, "orderId") == Util.i(o, "id")
                && !"closed".equals(Util.str(f, "status"))));
        return rows.isEmpty() ? null : view(rows.get(0), viewer, false);
    }

    /** OrderRefundBean: the row with its carrier, its logs as OrderRefundLogBean and (withOrder) its order. */
    static JsonObject view(JsonObject f, JsonObject viewer, boolean withOrder) {
        Store s = DevServer.store();
        JsonObject v = Util.copy(f, "traces", "logs");
        JsonObject corp = s.get("deliveryCorps", Util.i(f, "deliveryCorpId"));
        v.add("deliveryCorp", corp == null ? null : corp.deepCopy());
        JsonArray logs = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("logs")) {
            JsonObject l = Util.copy(e.getAsJsonObject(), "memberId");
            l.add("member", Util.member(s.get("members", Util.i(e.getAsJsonObject(), "memberId")), viewer));
            logs.add(l);
        }
        v.add("logs", logs);
        if (withOrder) {
            v.add("order", OrderApi.view(order(f), viewer));
        }
        return v;
    }

    /** The refund named by the field that the caller is a party of; role narrows it to that side, and states to those. */
    private static JsonObject refund(Ctx c, String field, String role, String... states) {
        int me = c.memberId();
        JsonObject f = DevServer.store().get("refunds", c.intParam(field, 0));
        if (f == null || !OrderApi.party(f, me)) {
            throw new ApiError("售后单不存在");
        }
        OrderApi.side(f, role, me);
        if (states.length > 0 && !Arrays.asList(states).contains(Util.str(f, "status"))) {
            throw new ApiError("售后单当前状态不能进行此操作");
        }
        return f;
    }

    private static JsonObject order(JsonObject f) {
        return DevServer.store().get("orders", Util.i(f, "orderId"));
    }

    /** Sets the application's fields from the request, checked against the order. */
    private static JsonObject fill(Ctx c, JsonObject o, JsonObject f) {
        String type = c.param("type");
        if (!"justRefund".equals(type) && !"returnRefund".equals(type)) {
            throw new ApiError("请选择售后类型");
        }
        if ("returnRefund".equals(type) && "pendingShipment".equals(Util.str(o, "status"))) {
            throw new ApiError("订单未发货，只能申请仅退款");
        }
        String reason = c.need("reason", "请选择退款原因");
        int quantity = c.intParam("quantity", 0);
        if (quantity <= 0 || quantity > Util.i(o, "quantity")) {
            throw new ApiError("退货数量不能超过购买数量");
        }
        double amount = Util.money(c.doubleParam("amount", 0));
        if (amount <= 0) {
            throw new ApiError("请输入退款金额");
        }
        if (amount > Util.d(o, "amount")) {
            throw new ApiError("退款金额不能超过订单金额");
        }
        Boolean received = c.boolParam("hasReceived");
        for (Object[] kv : new Object[][]{{"type", type}, {"reason", reason}, {"quantity", quantity}, {"amount", amount},
                {"memo", c.param("memo")}, {"hasReceived", received != null && received}, {"images", images(c, 10)}}) {
            f.add((String) kv[0], Util.GSON.toJsonTree(kv[1]));
        }
        step(f, "pendingAgreed");
        return f;
    }

    private static List<String> images(Ctx c, int max) {
        List<String> images = c.params("images");
        if (images.size() > max) {
            throw new ApiError("最多上传" + max + "张图片");
        }
        return images;
    }

    private static void step(JsonObject f, String status) {
        f.addProperty("status", status);
        f.addProperty("expire", Util.now() + STEP_TIME);
    }

    private static void log(JsonObject f, int memberId, String action, String memo, JsonElement images) {
        if ("create".equals(action) || "modify".equals(action)) {
            memo += "，退款原因：" + Util.str(f, "reason") + "，退款金额：¥" + String.format("%.2f", Util.d(f, "amount"))
                    + (Util.empty(Util.str(f, "memo")) ? "" : "，说明：" + Util.str(f, "memo"));
        }
        f.getAsJsonArray("logs").add(Util.obj("memberId", memberId, "action", action, "memo", memo, "images", images == null ? new JsonArray() : images,
                "createdDate", Util.now()));
    }

    private static void notIntervening(JsonObject f) {
        if ("intervening".equals(Util.str(f, "interveneStatus"))) {
            throw new ApiError("平台介入中，请等待平台处理");
        }
    }

    /** The refund's open dispute, else an ApiError. */
    private static JsonObject dispute(JsonObject f) {
        JsonObject d = f.getAsJsonObject("orderRefundDispute");
        if (!"intervening".equals(Util.str(f, "interveneStatus")) || d == null) {
            throw new ApiError("该售后不在平台介入中");
        }
        return d;
    }

    private static JsonObject mayIntervene(Ctx c) {
        JsonObject f = refund(c, "id", null);
        if (!"notIntervene".equals(Util.str(f, "interveneStatus"))) {
            throw new ApiError("已申请过平台介入");
        }
        boolean buyer = Util.i(f, "purchaserId") == c.memberId();
        if (!(buyer ? "sellerRefused" : "pendingSellerReceived").equals(Util.str(f, "status"))) {
            throw new ApiError(buyer ? "卖家拒绝后才能申请平台介入" : "买家退货后才能申请平台介入");
        }
        return f;
    }

    private static void endDispute(JsonObject f, String status) {
        if (f.has("orderRefundDispute") && "intervening".equals(Util.str(f, "interveneStatus"))) {
            f.getAsJsonObject("orderRefundDispute").addProperty("status", status);
            f.addProperty("interveneStatus", "notIntervene");
        }
    }

    /** The seller's own receiver becomes the return address: the buyer is to ship the goods back. */
    private static void sendReceiver(Ctx c, JsonObject f, int receiverId) {
        JsonObject rc = Util.own(DevServer.store().get("receivers", receiverId), c.memberId(), "请选择退货地址");
        f.addProperty("consignee", Util.str(rc, "consignee"));
        f.addProperty("phone", Util.str(rc, "phone"));
        f.addProperty("addressMemo", ReceiverApi.addressMemo(rc));
        step(f, "pendingReturn");
        log(f, c.memberId(), "sendReceiver", "卖家同意了退货退款申请，退货地址：" + Util.str(rc, "consignee") + " " + Util.str(rc, "phone") + " "
                + Util.str(f, "addressMemo"), null);
    }

    /** Refunded: the buyer gets the amount (from the seller when he was paid already); the order is closed. */
    private static void finish(JsonObject f) {
        Store s = DevServer.store();
        JsonObject o = order(f);
        f.addProperty("status", "completed");
        f.remove("expire");
        if ("received".equals(Util.str(o, "status")) || "completed".equals(Util.str(o, "status"))) {
            WalletApi.debit(s, Util.i(o, "sellerId"), Util.d(f, "amount"), "orderRefund", Util.str(o, "content"), Util.i(o, "id"));
        }
        WalletApi.credit(s, Util.i(o, "purchaserId"), Util.d(f, "amount"), "orderRefund", Util.str(o, "content"), Util.i(o, "id"));
        o.addProperty("refundStatus", "completed");
        o.addProperty("status", "closed");
        log(f, Util.i(o, "sellerId"), "refund", "退款成功，¥" + String.format("%.2f", Util.d(f, "amount")) + " 已退回买家账户", null);
    }
}
