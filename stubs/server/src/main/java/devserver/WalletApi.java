// Backend replacement (stubs/server): the wallet: the member's cash log (credits from completed
// orders and refunded demand deposits, debits from withdrawals) and withdrawals with an SMS code.
package devserver;

import com.google.gson.JsonObject;

public final class WalletApi {
    static final String CASH_OUT = "cashOut";

    private WalletApi() {
    }

    /** Type codes of cashLogs rows and the names the app shows for them. */
    static String typeName(String type) {
        switch (type == null ? "" : type) {
            case "orderIncome":
                return "订单收入";
            case "demandRefund":
                return "需求退款";
            case "orderRefund":
                return "订单退款";
            case CASH_OUT:
                return "提现";
            default:
                return type;
        }
    }

    /**
     * Raises the member's balance by amount and logs it: type "orderIncome" (a completed order pays
     * its seller) or "demandRefund" (a demand's deposit comes back); orderId may be null.
     */
    public static JsonObject credit(Store store, int memberId, double amount, String type, String memo, Integer orderId) {
        return log(store, memberId, amount, 0, type, memo, orderId);
    }

    /** Lowers the member's balance by amount and logs it: type "orderRefund" (a refund taken back from the paid seller). */
    public static JsonObject debit(Store store, int memberId, double amount, String type, String memo, Integer orderId) {
        return log(store, memberId, 0, amount, type, memo, orderId);
    }

    private static JsonObject log(Store store, int memberId, double credit, double debit, String type, String memo, Integer orderId) {
        JsonObject m = store.get("members", memberId);
        double balance = Util.money(Util.d(m, "amount") + credit - debit);
        m.addProperty("amount", balance);
        return store.insert("cashLogs", Util.obj("memberId", memberId, "type", type, "typeName", typeName(type), "memo", memo,
                "credit", credit, "debit", debit, "amount", balance, "orderId", orderId));
    }

    /** A row of the table owned by the member, else an ApiError. */
    private static JsonObject own(Ctx c, String table, JsonObject me) {
        return Util.own(DevServer.store().get(table, c.intParam("id", 0)), Util.i(me, "id"), "记录不存在");
    }

    static void register(Router r) {
        r.get("/member/cash_log/list", c -> {
            JsonObject me = c.requireMember();
            String type = c.param("type");
            return Util.page(c, Util.newestFirst(DevServer.store().where("cashLogs", l -> Util.i(l, "memberId") == Util.i(me, "id")
                    && (Util.empty(type) || type.equals(Util.str(l, "type"))))), JsonObject::deepCopy);
        });
        r.get("/member/cash_log/view", c -> own(c, "cashLogs", c.requireMember()));
        r.get("/member/member_cash_out/cash_out_info", c -> {
            JsonObject me = c.requireMember();
            double pending = 0;
            for (JsonObject o : DevServer.store().where("cashOuts", o -> Util.i(o, "memberId") == Util.i(me, "id")
                    && "pending".equals(Util.str(o, "status")))) {
                pending += Util.d(o, "amount");
            }
            // The balance is lowered on applying, so withdrawals still pending are shown as not withdrawable.
            return Util.obj("amount", Util.d(me, "amount") + pending, "notOutAmount", pending);
        });
        r.post("/member/member_cash_out/send_code", c -> {
            DevServer.store().sendCode(Util.str(c.requireMember(), "mobile"), CASH_OUT, 4);
            return null;
        });
        r.post("/member/member_cash_out/apply_for", c -> {
            JsonObject me = c.requireMember();
            String method = c.need("method", "请选择提现方式");
            if (!"aliPay".equals(method) && !"wechatPay".equals(method)) {
                throw new ApiError("不支持的提现方式");
            }
            String account = c.param("account");
            if ("aliPay".equals(method) && Util.empty(account)) {
                throw new ApiError("请输入支付宝账号");
            }
            if ("wechatPay".equals(method) && Util.empty(Util.str(me, "unionId"))) {
                throw new ApiError("请先绑定微信");
            }
            double amount = Util.money(c.doubleParam("amount", 0));
            if (amount <= 0) {
                throw new ApiError("请输入提现金额");
            }
            if (amount > Util.d(me, "amount")) {
                throw new ApiError("提现金额超出可提现余额");
            }
            Store s = DevServer.store();
            s.checkCode(Util.str(me, "mobile"), CASH_OUT, c.param("smsCode"));
            JsonObject out = s.insert("cashOuts", Util.obj("memberId", Util.i(me, "id"), "method", method,
                    "account", "aliPay".equals(method) ? account.trim() : Util.str(me, "nickname"), "amount", amount, "status", "pending"));
            log(s, Util.i(me, "id"), 0, amount, CASH_OUT, "aliPay".equals(method) ? "支付宝" : "微信", null);
            return out;
        });
        r.get("/member/member_cash_out/logs", c -> {
            JsonObject me = c.requireMember();
            return Util.page(c, Util.newestFirst(DevServer.store().where("cashOuts", o -> Util.i(o, "memberId") == Util.i(me, "id"))),
                    JsonObject::deepCopy);
        });
        r.get("/member/member_cash_out/view", c -> own(c, "cashOuts", c.requireMember()));
    }
}
