// Backend replacement (stubs/server): orders of goods. States: pendingPayment (stock allocated,
// payable until "expire") → pendingShipment (paid: only markOrderPaid, the tests' hook) →
// shipped → received (the seller is credited) → completed (both sides evaluated); canceled by the
// buyer while unpaid. Payments go through Payments (type "order"); paying locks the order against
// price changes until release_lock. Also the shipment's trace record and the carrier lookup by
// tracking number.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class OrderApi {
    static final long PAY_WINDOW = 30 * 60 * 1000L;
    static final long LOCK_TIME = 10 * 60 * 1000L;
    static final String TYPE = "order";

    private OrderApi() {
    }

    static void register(Router r) {
        Payments.onPaid(TYPE, OrderApi::paid);
        r.post("/order/order/create", c -> {
            int me = c.memberId();
            Store s = DevServer.store();
            JsonObject g = s.get("goods", c.intParam("productId", 0));
            if (g == null || !HomeApi.listedGoods(g)) {
                throw new ApiError("商品不存在或已下架");
            }
            if (Util.i(g, "memberId") == me) {
                throw new ApiError("不能购买自己的商品");
            }
            int q = c.intParam("quantity", 0);
            if (q <= 0) {
                throw new ApiError("请输入购买数量");
            }
            if (q > Util.i(g, "stock") - Util.i(g, "allocatedStock")) {
                throw new ApiError("库存不足");
            }
            JsonObject rc = Util.own(s.get("receivers", c.intParam("receiverId", 0)), me, "请选择收货地址");
            g.addProperty("allocatedStock", Util.i(g, "allocatedStock") + q);
            long now = Util.now();
            JsonObject o = s.insert("orders", Util.obj("type", "product", "relationId", Util.i(g, "id"), "purchaserId", me, "sellerId", Util.i(g, "memberId"),
                    "content", Util.str(g, "content"), "coverUrl", Util.str(g, "coverUrl"), "images", g.get("images"),
                    "price", Util.d(g, "price"), "freight", Util.d(g, "freight"), "quantity", q,
                    "amount", Util.money(Util.d(g, "price") * q + Util.d(g, "freight")), "status", "pendingPayment", "refundStatus", "notRefund",
                    "consignee", Util.str(rc, "consignee"), "phone", Util.str(rc, "phone"), "addressMemo", ReceiverApi.addressMemo(rc),
                    "expire", now + PAY_WINDOW, "stockAllocated", true, "traces", new JsonArray()));
            o.addProperty("sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", Util.i(o, "id")));
            return Util.obj("id", Util.i(o, "id"));
        });
        r.get("/order/order/payment_plugins", c -> {
            payable(order(c, "purchaserId"));
            return Payments.plugins();
        });
        r.get("/order/order/pay", c -> {
            JsonObject o = order(c, "purchaserId");
            payable(o);
            JsonObject answer = Payments.pay(TYPE, Util.i(o, "id"), Util.i(o, "purchaserId"), Util.d(o, "amount"),
                    c.param("paymentPluginId"), Util.str(o, "content"));
            o.addProperty("lockExpire", Util.now() + LOCK_TIME);
            return answer;
        });
        r.post("/order/order/check_is_pay_success", c -> Payments.isPaid(c, TYPE));
        r.post("/order/order/release_lock", c -> {
            order(c, "purchaserId").remove("lockExpire");
            return null;
        });
        r.post("/order/order/cancel", c -> {
            JsonObject o = order(c, "purchaserId");
            payable(o);
            o.addProperty("status", "canceled");
            releaseStock(o);
            return null;
        });
        r.post("/order/order/modify", c -> {
            JsonObject o = order(c, "sellerId");
            payable(o);
            if (Util.l(o, "lockExpire") > Util.now()) {
                throw new ApiError("买家正在支付，请稍后再修改");
            }
            double price = Util.money(c.doubleParam("price", 0));
            double freight = Util.money(c.doubleParam("freight", 0));
            if (price < 0.01) {
                throw new ApiError("商品价格不能低于0.01");
            }
            if (freight < 0) {
                throw new ApiError("运费不能小于0");
            }
            o.addProperty("price", price);
            o.addProperty("freight", freight);
            o.addProperty("amount", Util.money(price * Util.i(o, "quantity") + freight));
            return null;
        });
        r.post("/order/order/shipments", c -> {
            JsonObject o = order(c, "sellerId");
            need(o, "pendingShipment", "订单不是待发货状态");
            int corpId = c.intParam("deliveryCorpId", 0);
            String sn = c.param("logisticSn");
            JsonObject corp = DevServer.store().get("deliveryCorps", corpId);
            // Without a carrier the goods go without logistics, and a tracking number means nothing.
            if (corpId != 0 && corp == null) {
                throw new ApiError("物流公司不存在");
            }
            if (corp != null && Util.empty(sn)) {
                throw new ApiError("请输入物流单号");
            }
            o.addProperty("status", "shipped");
            o.addProperty("shippedDate", Util.now());
            if (corp != null) {
                o.addProperty("deliveryCorpId", corpId);
                o.addProperty("logisticSn", sn.trim());
            }
            trace(o, corp == null ? "卖家已发货，无需物流" : "卖家已发货，" + Util.str(corp, "name") + " 运单号 " + sn.trim());
            return null;
        });
        r.get("/order/order/order_traces", c -> {
            JsonObject o = order(c, null);
            if (o.getAsJsonArray("traces").size() == 0) {
                throw new ApiError("订单尚未发货");
            }
            return traces(o, "received".equals(Util.str(o, "status")) || "completed".equals(Util.str(o, "status")));
        });
        r.post("/order/order/receive", c -> {
            JsonObject o = order(c, "purchaserId");
            need(o, "shipped", "订单不是待收货状态");
            o.addProperty("status", "received");
            o.addProperty("receivedDate", Util.now());
            trace(o, "买家已确认收货");
            WalletApi.credit(DevServer.store(), Util.i(o, "sellerId"), Util.d(o, "amount"), "orderIncome", Util.str(o, "content"), Util.i(o, "id"));
            return null;
        });
        r.post("/order/order/evaluation", c -> {
            JsonObject o = DevServer.store().get("orders", c.intParam("orderId", 0));
            int me = c.memberId();
            if (o == null || !party(o, me)) {
                throw new ApiError("订单不存在");
            }
            if (!pendingEvaluation(o, me)) {
                throw new ApiError("订单不可评价或已评价");
            }
            String content = c.need("content", "请输入评价内容");
            Boolean favorable = c.boolParam("isFavorable");
            DevServer.store().insert("evaluations", Util.obj("memberId", Util.i(o, me == Util.i(o, "purchaserId") ? "sellerId" : "purchaserId"),
                    "evaluatorId", me, "orderId", Util.i(o, "id"), "content", content, "isFavorable", favorable == null || favorable,
                    "images", c.params("images")));
            if (DevServer.store().count("evaluations", "orderId", Util.i(o, "id")) == 2) {
                o.addProperty("status", "completed");
            }
            return null;
        });
        r.post("/order/order/delete", c -> {
            JsonObject o = order(c, null);
            String st = Util.str(o, "status");
            if (!"completed".equals(st) && !"canceled".equals(st) && !"closed".equals(st) && !expired(o)) {
                throw new ApiError("只能删除已完成、已关闭或已过期的订单");
            }
            o.addProperty(Util.i(o, "purchaserId") == c.memberId() ? "purchaserDeleted" : "sellerDeleted", true);
            return null;
        });
        r.get("/order/order/view", c -> view(order(c, null), c.member()));
        r.get("/order/order/purchaser_list", c -> list(c, "purchaser"));
        r.get("/order/order/seller_list", c -> list(c, "seller"));
        r.get("/delivery_corp/delivery_corp/find", c -> {
            String sn = c.need("logisticSn", "请输入物流单号").toUpperCase();
            for (JsonObject corp : DevServer.store().table("deliveryCorps")) {
                if (sn.startsWith(Util.str(corp, "code").toUpperCase())) {
                    return corp;
                }
            }
            throw new ApiError("无法识别该单号的物流公司");
        });
    }

    /** Test hook: the payment channel's notice for the order's newest payment attempt (see Payments). */
    public static void markOrderPaid(int id) {
        Payments.markPaid(TYPE, id);
    }

    /** The unpaid order is paid: its stock is sold. */
    private static void paid(int id) {
        Store s = DevServer.store();
        JsonObject o = s.get("orders", id);
        if (!"pendingPayment".equals(Util.str(o, "status"))) {
            return;
        }
        JsonObject g = s.get("goods", Util.i(o, "relationId"));
        int q = Util.i(o, "quantity");
        g.addProperty("stock", Util.i(g, "stock") - q);
        g.addProperty("allocatedStock", Util.i(g, "allocatedStock") - q);
        o.addProperty("stockAllocated", false);
        o.addProperty("status", "pendingShipment");
        o.addProperty("paymentDate", Util.now());
        o.remove("lockExpire");
    }

    static boolean expired(JsonObject o) {
        return "pendingPayment".equals(Util.str(o, "status")) && Util.l(o, "expire") < Util.now();
    }

    static boolean party(JsonObject o, int memberId) {
        return Util.i(o, "purchaserId") == memberId || Util.i(o, "sellerId") == memberId;
    }

    static boolean pendingEvaluation(JsonObject o, int memberId) {
        return ("received".equals(Util.str(o, "status")) || "completed".equals(Util.str(o, "status")))
                && DevServer.store().where("evaluations", e -> Util.i(e, "orderId") == Util.i(o, "id") && Util.i(e, "evaluatorId") == memberId).isEmpty();
    }

    /** An expired unpaid order gives its allocated stock back (once). */
    private static void settle(JsonObject o) {
        if (expired(o)) {
            releaseStock(o);
        }
    }

    private static void releaseStock(JsonObject o) {
        JsonObject g = DevServer.store().get("goods", Util.i(o, "relationId"));
        if (Util.b(o, "stockAllocated") && g != null) {
            g.addProperty("allocatedStock", Math.max(0, Util.i(g, "allocatedStock") - Util.i(o, "quantity")));
        }
        o.addProperty("stockAllocated", false);
    }

    /** The order named by "id" that the caller may see; role ("purchaserId"/"sellerId") narrows it to that side. */
    private static JsonObject order(Ctx c, String role) {
        int me = c.memberId();
        JsonObject o = DevServer.store().get("orders", c.intParam("id", 0));
        if (o == null || !party(o, me) || Util.b(o, Util.i(o, "purchaserId") == me ? "purchaserDeleted" : "sellerDeleted")) {
            throw new ApiError("订单不存在");
        }
        side(o, role, me);
        settle(o);
        return o;
    }

    private static void payable(JsonObject o) {
        need(o, "pendingPayment", "订单不是待付款状态");
        if (expired(o)) {
            throw new ApiError("订单已过期");
        }
    }

    private static void need(JsonObject o, String status, String msg) {
        if (!status.equals(Util.str(o, "status"))) {
            throw new ApiError(msg);
        }
        if ("refunding".equals(Util.str(o, "refundStatus")) && !"pendingPayment".equals(status)) {
            throw new ApiError("订单退款中");
        }
    }

    /** Refuses the member unless he is on the role's side ("purchaserId"/"sellerId"; null: either) of the order or refund. */
    static void side(JsonObject row, String role, int me) {
        if (role != null && Util.i(row, role) != me) {
            throw new ApiError("purchaserId".equals(role) ? "只有买家可以操作" : "只有卖家可以操作");
        }
    }

    /** Adds a step to the shipment record of an order (or of a refund's return). */
    static void trace(JsonObject row, String station) {
        row.getAsJsonArray("traces").add(Util.obj("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "station", station));
    }

    /** The shipment record in the carrier-query shape the logistics screen reads (State 3: delivered, 2: on the way). */
    static String traces(JsonObject row, boolean delivered) {
        JsonArray traces = new JsonArray();
        for (JsonElement t : row.getAsJsonArray("traces")) {
            traces.add(Util.obj("AcceptTime", Util.str(t.getAsJsonObject(), "time"), "AcceptStation", Util.str(t.getAsJsonObject(), "station")));
        }
        return Util.GSON.toJson(Util.obj("Success", true, "ShipperCode", Util.str(DevServer.store().get("deliveryCorps", Util.i(row, "deliveryCorpId")), "code"),
                "LogisticCode", Util.str(row, "logisticSn"), "State", delivered ? "3" : "2", "Traces", traces));
    }

    /** The caller's orders on one side, filtered by status, hasExpired and refundStatus when given. */
    private static JsonObject list(Ctx c, String side) {
        JsonObject me = c.requireMember();
        String status = c.param("status");
        String refund = c.param("refundStatus");
        Boolean exp = c.boolParam("hasExpired");
        List<JsonObject> rows = DevServer.store().where("orders", o -> Util.i(o, side + "Id") == Util.i(me, "id") && !Util.b(o, side + "Deleted"));
        rows.forEach(OrderApi::settle);
        rows.removeIf(o -> !Util.empty(status) && !status.equals(Util.str(o, "status")) || !Util.empty(refund) && !refund.equals(Util.str(o, "refundStatus"))
                || exp != null && exp != expired(o));
        return Util.page(c, Util.newestFirst(rows), o -> view(o, me));
    }

    /** OrderBean as a party sees it: both members, the carrier, the clock and the viewer's evaluation state. */
    static JsonObject view(JsonObject o, JsonObject viewer) {
        Store s = DevServer.store();
        JsonObject v = Util.copy(o, "traces", "stockAllocated", "lockExpire", "purchaserDeleted", "sellerDeleted");
        v.add("purchaser", Util.member(s.get("members", Util.i(o, "purchaserId")), viewer));
        v.add("seller", Util.member(s.get("members", Util.i(o, "sellerId")), viewer));
        JsonObject corp = s.get("deliveryCorps", Util.i(o, "deliveryCorpId"));
        v.add("deliveryCorp", corp == null ? null : corp.deepCopy());
        v.addProperty("now", Util.now());
        v.addProperty("hasExpired", expired(o));
        v.addProperty("isPendingEvaluation", viewer != null && pendingEvaluation(o, Util.i(viewer, "id")));
        v.add("orderRefund", RefundApi.ofOrder(o, viewer));
        return v;
    }
}
