// Backend replacement (stubs/server): purchase demands ("I want to buy", with a paid deposit of the
// budget) and their messages. States: a new demand is pendingPayment until its deposit is paid
// (Payments), then pendingReceive; a seller who takes it moves it to pendingReview; its owner
// reviews it (a deal: transaction) or rejects the taker (back to pendingReceive). While it waits
// for a taker the owner may have the deposit refunded (refundStatus succeed, credited to his
// wallet). There is no
// reviewer here, so a new demand passes the audit at once. (list and my_list are in HomeApi.)
// Messages: demandMessages {id, purchaseDemandId, memberId, content, grade}.
package devserver;

import com.google.gson.JsonObject;

final class DemandApi {
    static final String TYPE = "purchaseDemand";
    private static final String PATH = "/purchase_demand/purchase_demand/";

    private DemandApi() {
    }

    static void register(Router r) {
        Payments.onPaid(TYPE, id -> DevServer.store().get("demands", id).addProperty("status", "pendingReceive"));
        r.get(PATH + "view", c -> Util.demand(demand(c), c.member()));
        r.get(PATH + "member_list", c -> {
            int memberId = c.intParam("memberId", 0);
            JsonObject viewer = c.member();
            return Util.page(c, HomeApi.mine("demands", memberId, HomeApi::listedDemand), d -> Util.demand(d, viewer));
        });
        r.post(PATH + "like", c -> like(c, true));
        r.post(PATH + "cancel_like", c -> like(c, false));
        r.post(PATH + "record_visit", c -> count(demand(c), "viewCount"));
        r.post(PATH + "record_share", c -> {
            JsonObject d = demand(c);
            if (!"passed".equals(Util.str(d, "checkStatus"))) {
                throw new ApiError("需求审核中，暂不能分享");
            }
            return count(d, "shareCount");
        });
        r.post(PATH + "create", c -> {
            JsonObject d = form(c, Util.obj("memberId", c.memberId(), "sellerId", 0, "status", "pendingPayment",
                    "refundStatus", "notRefund", "checkStatus", "passed", "viewCount", 0));
            return Util.obj("id", Util.i(DevServer.store().insert("demands", d), "id"));
        });
        r.post(PATH + "update", c -> {
            JsonObject d = state(own(c), "pendingPayment", "只有待支付的需求可以修改");
            form(c, d);
            return Util.obj("id", Util.i(d, "id"));
        });
        r.post(PATH + "delete", c -> {
            JsonObject d = own(c);
            String status = Util.str(d, "status");
            if (!"pendingPayment".equals(status) && !"blocked".equals(Util.str(d, "checkStatus"))
                    && "notRefund".equals(Util.str(d, "refundStatus"))) {
                throw new ApiError("需求进行中，不能删除");
            }
            d.addProperty("status", "deleted");
            return null;
        });
        r.get(PATH + "payment_plugins", c -> {
            state(own(c), "pendingPayment", "该需求无需支付");
            return Payments.plugins();
        });
        r.get(PATH + "pay", c -> {
            JsonObject d = state(own(c), "pendingPayment", "该需求无需支付");
            return Payments.pay(TYPE, Util.i(d, "id"), Util.i(d, "memberId"), Util.d(d, "budget"),
                    c.need("paymentPluginId", "请选择支付方式"), "采购需求保证金");
        });
        r.post(PATH + "check_is_pay_success", c -> Payments.isPaid(c, TYPE));
        r.post(PATH + "receive", c -> {
            int me = c.memberId();
            JsonObject d = state(demand(c), "pendingReceive", "该需求当前不能接单");
            if (Util.i(d, "memberId") == me) {
                throw new ApiError("不能接自己的需求");
            }
            if (!"notRefund".equals(Util.str(d, "refundStatus")) || !"passed".equals(Util.str(d, "checkStatus"))) {
                throw new ApiError("该需求当前不能接单");
            }
            d.addProperty("sellerId", me);
            d.addProperty("status", "pendingReview");
            return null;
        });
        r.post(PATH + "cancel_receive", c -> {
            int me = c.memberId();
            JsonObject d = state(demand(c), "pendingReview", "该需求当前不能取消接单");
            if (Util.i(d, "sellerId") != me) {
                throw new ApiError("您没有接这个需求");
            }
            return taker(d, 0, "pendingReceive");
        });
        r.post(PATH + "review", c -> taker(state(own(c), "pendingReview", "该需求没有待确认的接单"), -1, "transaction"));
        r.post(PATH + "reject", c -> taker(state(own(c), "pendingReview", "该需求没有待确认的接单"), 0, "pendingReceive"));
        r.post(PATH + "refund", c -> {
            JsonObject d = state(own(c), "pendingReceive", "只有待接单的需求可以退款");
            if (!"notRefund".equals(Util.str(d, "refundStatus"))) {
                throw new ApiError("保证金已申请退款");
            }
            d.addProperty("refundStatus", "succeed");
            WalletApi.credit(DevServer.store(), Util.i(d, "memberId"), Util.d(d, "budget"), "demandRefund",
                    "需求保证金退款", null);
            return null;
        });
        r.get(PATH + "refund_info", c -> {
            JsonObject d = own(c);
            return Util.obj("refundStatus", Util.str(d, "refundStatus"), "amount", Util.d(d, "budget"),
                    "isSuccess", "succeed".equals(Util.str(d, "refundStatus")));
        });

        r.get("/purchase_demand/purchase_demand_message/list",
                c -> Util.messages(c, "demandMessages", "purchaseDemandId", Util.i(demand(c, "purchaseDemandId"), "id")));
        r.post("/purchase_demand/purchase_demand_message/add", c -> {
            int me = c.memberId();
            int id = Util.i(demand(c, "purchaseDemandId"), "id");
            DevServer.store().insert("demandMessages", Util.obj("purchaseDemandId", id, "memberId", me,
                    "content", c.need("content", "请输入留言内容"), "grade", c.intParam("grade", 0)));
            return null;
        });
    }

    private static JsonObject demand(Ctx c) {
        return demand(c, "id");
    }

    /** The demand named by the field; a deleted one is as unknown as a missing one. */
    private static JsonObject demand(Ctx c, String field) {
        JsonObject d = DevServer.store().get("demands", c.intParam(field, 0));
        if (d == null || "deleted".equals(Util.str(d, "status"))) {
            throw new ApiError("需求不存在");
        }
        return d;
    }

    /** The caller's own demand named by "id"; only its owner may manage it. */
    private static JsonObject own(Ctx c) {
        int me = c.memberId();
        return Util.own(demand(c), me, "只有需求发布者可以操作");
    }

    private static JsonObject state(JsonObject d, String status, String msg) {
        if (!status.equals(Util.str(d, "status"))) {
            throw new ApiError(msg);
        }
        return d;
    }

    /** Sets the taker (-1 keeps him) and the status. */
    private static Object taker(JsonObject d, int sellerId, String status) {
        if (sellerId >= 0) {
            d.addProperty("sellerId", sellerId);
        }
        d.addProperty("status", status);
        return null;
    }

    private static Object count(JsonObject d, String field) {
        d.addProperty(field, Util.i(d, field) + 1);
        return null;
    }

    private static Object like(Ctx c, boolean on) {
        Util.like(c.requireMember(), TYPE, Util.i(demand(c), "id"), on);
        return null;
    }

    /** Checks the PurchaseDemandVO of the body and copies it into d; images[0] or the video's cover is the cover. */
    private static JsonObject form(Ctx c, JsonObject d) {
        String content = c.need("content", "请输入需求内容");
        if (content.length() < 10) {
            throw new ApiError("需求内容不能少于10个字");
        }
        double budget = c.doubleParam("budget", 0);
        if (budget <= 0 || budget > 1e6) {
            throw new ApiError("预算须大于0且不超过100万");
        }
        c.need("type", "请选择分类");
        c.need("consignee", "请选择收货人");
        c.need("phone", "请选择收货人");
        JsonObject video = FileApi.video(c, Util.i(d, "memberId"));
        for (String k : new String[]{"type", "content", "consignee", "phone", "address", "addressMemo", "countryName",
                "provinceName", "cityName", "lat", "lng"}) {
            d.addProperty(k, c.param(k));
        }
        d.addProperty("budget", budget);
        d.addProperty("receiveDays", c.intParam("receiveDays", 7));
        FileApi.media(d, FileApi.images(c), video);
        return d;
    }
}
