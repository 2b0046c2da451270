// Backend replacement (stubs/server): payments, shared by every endpoint group that takes money
// (purchase-demand deposits, orders). pay() records one attempt in "payments"
// {id, sn, type, targetId, memberId, plugin, amount, paid} and answers what the app hands to the
// pay SDK (AliPayResponse / WxPayResponse data: {paymentTransactionSn, body}). The real Alipay SDK
// answers unpaid and WeChat is absent, so nothing pays by itself: only a test's call of markPaid
// (the payment channel's notice) pays the newest attempt and runs the action its type registered.
package devserver;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.IntConsumer;

public final class Payments {
    static final String WECHAT = "wechatAppPaymentPlugin";
    static final String ALIPAY = "alipayAppPaymentPlugin";
    private static final String WX_APP_ID = "YOUR_WECHAT_PAY_ID";
    private static final Map<String, IntConsumer> ON_PAID = new HashMap<>();

    private Payments() {
    }

    /** Runs action with the target id when a payment of this type is paid. */
    static void onPaid(String type, IntConsumer action) {
        ON_PAID.put(type, action);
    }

    /** The payment_plugins answer: the two channels the payment dialog offers. */
    static JsonObject plugins() {
        return Util.obj("paymentPlugins", new JsonObject[]{Util.obj("id", WECHAT, "paymentName", "微信支付"),
                Util.obj("id", ALIPAY, "paymentName", "支付宝")});
    }

    /** Records an attempt to pay amount for the target and answers the chosen channel's parameters. */
    static JsonObject pay(String type, int targetId, int memberId, double amount, String plugin, String subject) throws Exception {
        if (!WECHAT.equals(plugin) && !ALIPAY.equals(plugin)) {
            throw new ApiError("不支持的支付方式");
        }
        String sn = String.valueOf(System.nanoTime()) + targetId;
        DevServer.store().insert("payments", Util.obj("sn", sn, "type", type, "targetId", targetId, "memberId", memberId,
                "plugin", plugin, "amount", amount, "paid", false));
        Map<String, String> p = new TreeMap<>();
        if (WECHAT.equals(plugin)) {
            p.put("appid", WX_APP_ID);
            p.put("partnerid", "1900000109");
            p.put("prepayid", "wx" + sn);
            p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.put("timestamp", String.valueOf(Util.now() / 1000));
            p.put("package", "Sign=WXPay");
            p.put("sign", sign(p.toString()));
            return Util.obj("paymentTransactionSn", sn, "body", p);
        }
        p.put("app_id", "2021000000000000");
        p.put("method", "alipay.trade.app.pay");
        p.put("charset", "utf-8");
        p.put("sign_type", "RSA2");
        p.put("version", "1.0");
        p.put("timestamp", String.valueOf(Util.now()));
        p.put("biz_content", Util.GSON.toJson(Util.obj("out_trade_no", sn, "subject", subject,
                "total_amount", String.format("%.2f", amount), "product_code", "QUICK_MSECURITY_PAY")));
        p.put("sign", sign(p.toString()));
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            order.append(order.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return Util.obj("paymentTransactionSn", sn, "body", order.toString());
    }

    /** check_is_pay_success: whether the caller's attempt of this type named by paymentTransactionSn is paid. */
    static boolean isPaid(Ctx c, String type) {
        int memberId = c.memberId();
        String sn = c.need("paymentTransactionSn", "支付单号不能为空");
        List<JsonObject> rows = DevServer.store().where("payments", p -> sn.equals(Util.str(p, "sn"))
                && type.equals(Util.str(p, "type")) && Util.i(p, "memberId") == memberId);
        if (rows.isEmpty()) {
            throw new ApiError("支付记录不存在");
        }
        return Util.b(rows.get(0), "paid");
    }

    /** The payment channel's notice, for tests: pays the newest unpaid attempt for the target. */
    public static void markPaid(String type, int targetId) {
        synchronized (DevServer.store()) {
            List<JsonObject> rows = Util.newestFirst(DevServer.store().where("payments", p -> type.equals(Util.str(p, "type"))
                    && Util.i(p, "targetId") == targetId && !Util.b(p, "paid")));
            if (rows.isEmpty()) {
                throw new IllegalStateException("no payment asked for " + type + " " + targetId);
            }
            rows.get(0).addProperty("paid", true);
            ON_PAID.getOrDefault(type, id -> { }).accept(targetId);
        }
    }

    private static String sign(String s) throws Exception {
        return Util.md5((s + "devserver").getBytes(StandardCharsets.UTF_8));
    }
}
