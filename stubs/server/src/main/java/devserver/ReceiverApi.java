// Backend replacement (stubs/server): a member's receiving addresses (ReceiverVO in, ReceiverBean
// out), with exactly one default address per member while he has any.
package devserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class ReceiverApi {
    private ReceiverApi() {
    }

    static void register(Router r) {
        r.get("/member/receiver/list", c -> {
            List<JsonObject> list = Util.newestFirst(of(c.memberId()));
            list.sort(Comparator.comparing((JsonObject x) -> !Util.b(x, "isDefault")));
            return list;
        });
        r.get("/member/receiver/view", c -> own(c));
        r.post("/member/receiver/save", c -> {
            int memberId = c.memberId();
            JsonObject row = form(c);
            row.addProperty("memberId", memberId);
            DevServer.store().insert("receivers", row);
            settleDefault(memberId, Util.b(row, "isDefault") ? row : null);
            return null;
        });
        r.post("/member/receiver/update", c -> {
            JsonObject row = own(c);
            JsonObject v = form(c);
            for (String k : v.keySet()) {
                row.add(k, v.get(k));
            }
            settleDefault(Util.i(row, "memberId"), Util.b(row, "isDefault") ? row : null);
            return null;
        });
        r.post("/member/receiver/delete", c -> {
            JsonObject row = own(c);
            DevServer.store().remove("receivers", Util.i(row, "id"));
            settleDefault(Util.i(row, "memberId"), null);
            return null;
        });
    }

    /** The receiver's address in one line, as orders and refunds keep it. */
    static String addressMemo(JsonObject rc) {
        return Util.str(rc, "province") + Util.str(rc, "city") + Util.str(rc, "county") + Util.str(rc, "address");
    }

    private static List<JsonObject> of(int memberId) {
        return DevServer.store().where("receivers", x -> Util.i(x, "memberId") == memberId);
    }

    /** The caller's own receiver named by "id"; another member's is as unknown as a missing one. */
    private static JsonObject own(Ctx c) {
        int memberId = c.memberId();
        return Util.own(DevServer.store().get("receivers", c.intParam("id", 0)), memberId, "收货地址不存在");
    }

    /** The checked fields of a ReceiverVO. */
    private static JsonObject form(Ctx c) {
        String zip = c.param("zipCode") == null ? "" : c.param("zipCode").trim();
        JsonObject v = Util.obj("consignee", c.need("consignee", "请输入收货人"), "phone", c.need("phone", "请输入手机号"),
                "province", c.need("province", "请选择所在地区"), "city", c.need("city", "请选择所在地区"),
                "county", c.param("county") == null ? "" : c.param("county").trim(),
                "address", c.need("address", "请输入详细地址"), "zipCode", zip,
                "isDefault", Boolean.TRUE.equals(c.boolParam("isDefault")));
        if (!zip.isEmpty() && !zip.matches("[1-9]\\d{5}")) {
            throw new ApiError("邮编格式不正确");
        }
        return v;
    }

    /** Makes chosen the only default; with none chosen keeps the current one, or promotes the newest. */
    private static void settleDefault(int memberId, JsonObject chosen) {
        List<JsonObject> all = Util.newestFirst(of(memberId));
        if (chosen == null) {
            for (JsonObject x : all) {
                if (Util.b(x, "isDefault")) {
                    chosen = x;
                    break;
                }
            }
        }
        if (chosen == null && !all.isEmpty()) {
            chosen = all.get(0);
        }
        for (JsonObject x : all) {
            x.addProperty("isDefault", x == chosen);
        }
    }
}
