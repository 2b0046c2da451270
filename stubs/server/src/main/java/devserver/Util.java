// Backend replacement (stubs/server): helpers every endpoint group shares: row fields, ownership, time,
// money, the paging envelope (and pages of messages), likes, and the JSON views of members, goods,
// demands and dynamics.
package devserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

public final class Util {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public static final int DEFAULT_PAGE_SIZE = 20;

    private Util() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** The MD5 digest of the bytes in upper-case hex. */
    public static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** Rounded to the fen. */
    public static double money(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }

    public static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : (int) e.getAsDouble();
    }

    public static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsLong();
    }

    public static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
    }

    public static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    /** The row when this member owns it (its memberId); a missing or another member's row is refused with msg. */
    public static JsonObject own(JsonObject row, int memberId, String msg) {
        if (row == null || i(row, "memberId") != memberId) {
            throw new ApiError(msg);
        }
        return row;
    }

    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** obj("id", 1, "name", "x") → {"id":1,"name":"x"} */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) {
            o.add((String) kv[n], kv[n + 1] == null ? JsonNull.INSTANCE : GSON.toJsonTree(kv[n + 1]));
        }
        return o;
    }

    /** A copy of the row without the named fields. */
    public static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) {
            c.remove(k);
        }
        return c;
    }

    /** Place names match with or without their 市/省 suffix: 杭州 = 杭州市. */
    public static boolean samePlace(String a, String b) {
        return a != null && b != null && a.trim().replaceAll("[市省]$", "").equals(b.trim().replaceAll("[市省]$", ""));
    }

    public static boolean contains(String text, String part) {
        return text != null && part != null && text.toLowerCase().contains(part.trim().toLowerCase());
    }

    public static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((JsonObject r) -> l(r, "createdDate")).thenComparingInt(r -> i(r, "id")).reversed());
        return out;
    }

    /**
     * The Spring-style page the list responses read: pageNumber counts from 0 (LoadMoreAdapterUtils
     * asks for page 0 first), pageSize defaults to 20; view turns each row of the page into its JSON.
     * MemberEvaluationFragment names them page and size.
     */
    public static JsonObject page(Ctx c, List<JsonObject> rows, Function<JsonObject, JsonElement> view) {
        return page(c, rows, view, 0);
    }

    /** The same with pages counted from first (the chat history counts from 1). */
    public static JsonObject page(Ctx c, List<JsonObject> rows, Function<JsonObject, JsonElement> view, int first) {
        int number = Math.max(first, c.intParam("pageNumber", c.intParam("page", first)));
        int size = c.intParam("pageSize", c.intParam("size", DEFAULT_PAGE_SIZE));
        size = size <= 0 ? DEFAULT_PAGE_SIZE : size;
        JsonArray content = new JsonArray();
        int from = (number - first) * size;
        for (int n = from; n < Math.min(rows.size(), from + size); n++) {
            content.add(view.apply(rows.get(n)));
        }
        return obj("content", content, "pageNumber", number, "pageSize", size,
                "totalPages", (rows.size() + size - 1) / size, "total", rows.size(), "totalElements", rows.size());
    }

    /** A page of the table's messages (or comments) on the target whose id is in their key field, newest first, each with its member. */
    public static JsonObject messages(Ctx c, String table, String key, int id) {
        JsonObject viewer = c.member();
        return page(c, newestFirst(DevServer.store().where(table, m -> i(m, key) == id)), m -> {
            JsonObject v = m.deepCopy();
            v.add("member", member(DevServer.store().get("members", i(m, "memberId")), viewer));
            return v;
        });
    }

    /** The table a like's type points into. */
    public static String likeTable(String type) {
        switch (type == null ? "" : type) {
            case "product":
                return "goods";
            case "purchaseDemand":
                return "demands";
            case "dynamic":
                return "dynamics";
            default:
                return "videos";
        }
    }

    public static int likeCount(String type, int targetId) {
        return DevServer.store().where("likes", r -> type.equals(str(r, "type")) && i(r, "targetId") == targetId).size();
    }

    public static boolean liked(JsonObject viewer, String type, int targetId) {
        return viewer != null && !DevServer.store().where("likes", r -> type.equals(str(r, "type"))
                && i(r, "targetId") == targetId && i(r, "memberId") == i(viewer, "id")).isEmpty();
    }

    /** Likes (on) or takes back the like of the member on the target; each only once. */
    public static void like(JsonObject me, String type, int targetId, boolean on) {
        if (liked(me, type, targetId) == on) {
            throw new ApiError(on ? "已经点过赞了" : "还没有点赞");
        }
        if (on) {
            DevServer.store().insert("likes", obj("memberId", i(me, "id"), "type", type, "targetId", targetId));
        } else {
            DevServer.store().table("likes").removeIf(r -> type.equals(str(r, "type")) && i(r, "targetId") == targetId
                    && i(r, "memberId") == i(me, "id"));
        }
    }

    /** MemberBean as viewer sees it (viewer null for a guest): counters computed; no password, unionId, or others' balance. */
    public static JsonObject member(JsonObject m, JsonObject viewer) {
        if (m == null) {
            return null;
        }
        Store s = DevServer.store();
        int id = i(m, "id");
        JsonObject v = copy(m, "password", "unionId");
        if (viewer == null || i(viewer, "id") != id) {
            v.remove("amount");
        }
        v.addProperty("hasBindingWeChat", !empty(str(m, "unionId")));
        v.addProperty("imAppId", str(s.config, "imAppId"));
        v.addProperty("focusCount", s.count("follows", "memberId", id));
        v.addProperty("fansCount", s.count("follows", "focusId", id));
        v.addProperty("isFocus", viewer != null && !s.where("follows", r -> i(r, "memberId") == i(viewer, "id") && i(r, "focusId") == id).isEmpty());
        v.addProperty("dynamicCount", s.where("dynamics", r -> i(r, "memberId") == id && !"deleted".equals(str(r, "status"))).size());
        v.addProperty("productCount", s.count("goods", "memberId", id));
        v.addProperty("purchaseDemandCount", s.where("demands", r -> i(r, "memberId") == id && !"deleted".equals(str(r, "status"))).size());
        v.addProperty("purchaseCount", s.count("orders", "purchaserId", id));
        v.addProperty("saleCount", s.count("orders", "sellerId", id));
        v.addProperty("evaluationCount", s.count("evaluations", "memberId", id));
        v.addProperty("likeCount", s.where("likes", r -> i(s.get(likeTable(str(r, "type")), i(r, "targetId")), "memberId") == id).size());
        return v;
    }

    /** A copy of a goods, demand or dynamic row with its member and the likes of this type on it. */
    private static JsonObject post(JsonObject row, JsonObject viewer, String likeType) {
        JsonObject v = row.deepCopy();
        int id = i(row, "id");
        v.add("member", member(DevServer.store().get("members", i(row, "memberId")), viewer));
        v.addProperty("likeCount", likeCount(likeType, id));
        v.addProperty("isLike", liked(viewer, likeType, id));
        return v;
    }

    /** ProductBean: the row with its member, likes and available stock. */
    public static JsonObject product(JsonObject g, JsonObject viewer) {
        JsonObject v = post(g, viewer, "product");
        v.addProperty("availableStock", i(g, "stock") - i(g, "allocatedStock"));
        return v;
    }

    /** DemandBean: the row with its member, its taker (seller), likes, and never-null states. */
    public static JsonObject demand(JsonObject d, JsonObject viewer) {
        JsonObject v = post(d, viewer, "purchaseDemand");
        v.add("seller", member(DevServer.store().get("members", i(d, "sellerId")), viewer));
        for (String[] k : new String[][]{{"status", "pendingPayment"}, {"refundStatus", "notRefund"}, {"checkStatus", "pendingAudit"}}) {
            if (empty(str(d, k[0]))) {
                v.addProperty(k[0], k[1]);
            }
        }
        return v;
    }

    /** DynamicBean: the row with its member, category {id,name} and likes. */
    public static JsonObject dynamic(JsonObject d, JsonObject viewer) {
        JsonObject v = post(d, viewer, "dynamic");
        JsonObject cat = DevServer.store().get("dynamicCategories", i(d, "categoryId"));
        v.add("category", cat == null ? null : cat.deepCopy());
        return v;
    }
}
