// Backend replacement (stubs/server): what the home, dynamics and profile tabs list: ads, the
// version check, dynamic categories, the public and own lists of goods, demands and dynamics,
// and a member's evaluations.
package devserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

final class HomeApi {
    private HomeApi() {
    }

    static void register(Router r) {
        r.get("/ad/ad/list", c -> {
            String position = c.param("position");
            return DevServer.store().where("ads", a -> Util.empty(position) || position.equals(Util.str(a, "position")));
        });
        r.get("/app/version/check", c -> DevServer.store().config.get("appVersion"));
        r.get("/dynamic/dynamic_category/list", c -> DevServer.store().table("dynamicCategories"));

        r.get("/product/product/list", c -> {
            JsonObject viewer = c.member();
            return Util.page(c, rows("goods", c, HomeApi::listedGoods), g -> Util.product(g, viewer));
        });
        r.get("/product/product/my_list", c -> {
            JsonObject me = c.requireMember();
            Boolean marketable = c.boolParam("isMarketable");
            return Util.page(c, mine("goods", Util.i(me, "id"), g -> marketable == null || marketable == Util.b(g, "isMarketable")),
                    g -> Util.product(g, me));
        });
        r.get("/purchase_demand/purchase_demand/list", c -> {
            JsonObject viewer = c.member();
            return Util.page(c, rows("demands", c, HomeApi::listedDemand), d -> Util.demand(d, viewer));
        });
        r.get("/purchase_demand/purchase_demand/my_list", c -> {
            JsonObject me = c.requireMember();
            return Util.page(c, mine("demands", Util.i(me, "id"), d -> !"deleted".equals(Util.str(d, "status"))), d -> Util.demand(d, me));
        });
        r.get("/dynamic/dynamic/list", c -> {
            JsonObject viewer = c.member();
            int category = c.intParam("categoryId", -1);
            return Util.page(c, rows("dynamics", c, d -> "showed".equals(Util.str(d, "status"))
                    && (category == -1 || Util.i(d, "categoryId") == category)), d -> Util.dynamic(d, viewer));
        });
        r.get("/dynamic/dynamic/my_list", c -> {
            JsonObject me = c.requireMember();
            return Util.page(c, mine("dynamics", Util.i(me, "id"), d -> !"deleted".equals(Util.str(d, "status"))), d -> Util.dynamic(d, me));
        });
        r.get("/member/member/evaluation_list", c -> {
            JsonObject viewer = c.member();
            int memberId = c.intParam("memberId", -1);
            int id = memberId > 0 ? memberId : c.memberId();
            Boolean favorable = c.boolParam("isFavorable");
            Boolean noImages = c.boolParam("isNotImg");
            List<JsonObject> rows = DevServer.store().where("evaluations", e -> Util.i(e, "memberId") == id
                    && (favorable == null || favorable == Util.b(e, "isFavorable"))
                    && (noImages == null || noImages == (!e.has("images") || !e.get("images").isJsonArray() || e.getAsJsonArray("images").size() == 0)));
            return Util.page(c, Util.newestFirst(rows), e -> {
                JsonObject v = e.deepCopy();
                v.add("evaluator", Util.member(DevServer.store().get("members", Util.i(e, "evaluatorId")), viewer));
                return v;
            });
        });
    }

    /**
     * Rows of a list, newest first, that pass shown and the query's filters: country, province,
     * city (with or without 市), type, and keyword/title found in the content.
     */
    static List<JsonObject> rows(String table, Ctx c, Predicate<JsonObject> shown) {
        String country = c.param("country");
        String province = c.param("province");
        String city = c.param("city");
        String type = c.param("type");
        String keyword = c.param("keyword");
        String title = c.param("title");
        return Util.newestFirst(DevServer.store().where(table, row -> shown.test(row)
                && (Util.empty(country) || Util.samePlace(country, Util.str(row, "countryName")))
                && (Util.empty(province) || Util.samePlace(province, Util.str(row, "provinceName")))
                && (Util.empty(city) || Util.samePlace(city, Util.str(row, "cityName")))
                && (Util.empty(type) || type.equals(Util.str(row, "type")))
                && (Util.empty(keyword) || Util.contains(Util.str(row, "content"), keyword))
                && (Util.empty(title) || Util.contains(Util.str(row, "content"), title))));
    }

    /** Goods others see and may buy: passed the review and on the shelf. */
    static boolean listedGoods(JsonObject g) {
        return Util.b(g, "isMarketable") && "passed".equals(Util.str(g, "status"));
    }

    /** A demand others see: passed the audit, paid, its deposit not refunded, not deleted. */
    static boolean listedDemand(JsonObject d) {
        return "passed".equals(Util.str(d, "checkStatus")) && !"pendingPayment".equals(Util.str(d, "status"))
                && !"deleted".equals(Util.str(d, "status")) && "notRefund".equals(Util.str(d, "refundStatus"));
    }

    /** The member's rows that pass keep, newest first. */
    static List<JsonObject> mine(String table, int id, Predicate<JsonObject> keep) {
        return Util.newestFirst(DevServer.store().where(table, row -> Util.i(row, "memberId") == id && keep.test(row)));
    }
}
