// Backend replacement (stubs/server): goods (ProductVO in, ProductBean out) and their messages.
// HomeApi lists them (only passed goods on the shelf); here a member views, likes, shares and leaves
// messages, and an owner publishes, edits (only off the shelf), switches the shelf and deletes.
// A new or edited item waits for review (status pendingAudit) until the platform passes it.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Registers the handlers that read and change rows of the "goods" and "productMessages" tables in
 * the shared store. Each handler finds its item through goods(), by "id" or "productId", and
 * changes go through own(), which also checks that the caller is the owner. save and update both
 * build their fields with form(); update copies every field that form() returns over the existing
 * row, so status goes back to pendingAudit.
 */
final class GoodsApi {
    private GoodsApi() {
    }

    static void register(Router r) {
        r.get("/product/product/view", c -> Util.product(goods(c), c.member()));
        r.get("/product/product/member_list", c -> {
            JsonObject viewer = c.member();
            int memberId = c.intParam("memberId", 0);
            return Util.page(c, HomeApi.mine("goods", memberId, HomeApi::listedGoods), g -> Util.product(g, viewer));
        });
        r.post("/product/product/like", c -> {
            Util.like(c.requireMember(), "product", Util.i(goods(c), "id"), true);
            return null;
        });
        r.post("/product/product/cancel_like", c -> {
            Util.like(c.requireMember(), "product", Util.i(goods(c), "id"), false);
            return null;
        });
        r.post("/product/product/record_visit", c -> {
            JsonObject g = goods(c);
            if (Util.i(g, "memberId") != Util.i(c.member(), "id")) {
                g.addProperty("viewCount", Util.i(g, "viewCount") + 1);
            }
            return null;
        });
        r.post("/product/product/record_share", c -> {
            JsonObject g = goods(c);
            g.addProperty("shareCount", Util.i(g, "shareCount") + 1);
            return null;
        });
        r.post("/product/product/save", c -> {
            JsonObject g = form(c, c.requireMember(), 0);
            g.addProperty("memberId", c.memberId());
            g.addProperty("viewCount", 0);
            return DevServer.store().insert("goods", g).get("id");
        });
        r.post("/product/product/update", c -> {
            JsonObject g = own(c);
            if (Util.b(g, "isMarketable")) {
                throw new ApiError("请先下架商品后再编辑");
            }
            JsonObject v = form(c, c.member(), Util.i(g, "allocatedStock"));
            for (String k : v.keySet()) {
                g.add(k, v.get(k));
            }
            return null;
        });
        r.post("/product/product/switch_status", c -> {
            JsonObject g = own(c);
            if (!Util.b(g, "isMarketable") && "blocked".equals(Util.str(g, "status"))) {
                throw new ApiError("商品未通过审核，不能上架");
            }
            g.addProperty("isMarketable", !Util.b(g, "isMarketable"));
            return null;
        });
        r.post("/product/product/delete", c -> {
            JsonObject g = own(c);
            if (Util.i(g, "allocatedStock") > 0) {
                throw new ApiError("商品有未完成的订单，不能删除");
            }
            DevServer.store().remove("goods", Util.i(g, "id"));
            return null;
        });

        r.get("/product/product_message/list", c -> Util.messages(c, "productMessages", "productId", Util.i(goods(c, "productId"), "id")));
        r.post("/product/product_message/add", c -> {
            int me = c.memberId();
            int id = Util.i(goods(c, "productId"), "id");
            DevServer.store().insert("productMessages", Util.obj("productId", id, "memberId", me,
                    "content", c.need("content", "请输入留言内容"), "grade", c.intParam("grade", 0)));
            return null;
        });
        r.post("/product/product_message/delete", c -> {
            int me = c.memberId();
            JsonObject m = DevServer.store().get("productMessages", c.intParam("id", 0));
            JsonObject g = m == null ? null : DevServer.store().get("goods", Util.i(m, "productId"));
            if (m == null || (Util.i(m, "memberId") != me && Util.i(g, "memberId") != me)) {
                throw new ApiError("留言不存在");
            }
            DevServer.store().remove("productMessages", Util.i(m, "id"));
            return null;
        });
    }

    private static JsonObject goods(Ctx c) {
        return goods(c, "id");
    }

    private static JsonObject goods(Ctx c, String key) {
        JsonObject g = DevServer.store().get("goods", c.intParam(key, 0));
        if (g == null) {
            throw new ApiError("商品不存在");
        }
        return g;
    }

    /** The caller's own item; another member's may not be changed. */
    private static JsonObject own(Ctx c) {
        int me = c.memberId();
        return Util.own(goods(c), me, "只能操作自己发布的商品");
    }

    /**
     * The checked fields of a ProductVO, back under review. The cover is the first image, or the
     * cover of the member's uploaded video (videoUploadId), whose key becomes the vodVideoId.
     */
    private static JsonObject form(Ctx c, JsonObject me, int allocated) {
        double price = c.doubleParam("price", 0);
        double freight = c.doubleParam("freight", 0);
        int stock = c.intParam("stock", 0);
        if (price <= 0 || price > 10000000) {
            throw new ApiError("价格须大于0且不超过1000万");
        }
        if (freight < 0 || freight > 1000) {
            throw new ApiError("运费不能超过1000");
        }
        // Stock must cover the units already allocated to orders. For example, allocated 3 needs a
        // stock of at least 3, and a new item (allocated 0) needs a stock of at least 1.
        if (stock < Math.max(1, allocated)) {
            throw new ApiError("库存不能少于" + Math.max(1, allocated));
        }
        JsonArray imgs = FileApi.images(c);
        JsonObject video = FileApi.video(c, Util.i(me, "id"));
        if (imgs.size() == 0 && video == null) {
            throw new ApiError("请至少上传一张图片或一个视频");
        }
        JsonObject g = Util.obj("type", c.need("type", "请选择分类"), "content", c.need("content", "请输入内容"),
                "price", price, "freight", freight, "stock", stock, "allocatedStock", allocated,
                "receiveDays", c.intParam("receiveDays", 7), "isMarketable", !Boolean.FALSE.equals(c.boolParam("isMarketable")),
                "status", "pendingAudit");
        FileApi.media(g, imgs, video);
        for (String k : new String[]{"countryName", "provinceName", "cityName", "address", "lat", "lng"}) {
            g.addProperty(k, c.param(k) == null ? "" : c.param(k));
        }
        return g;
    }
}
