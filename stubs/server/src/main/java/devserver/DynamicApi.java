// Backend replacement (stubs/server): dynamics (the list and own list are in HomeApi): view, likes,
// visits and shares, publish, edit and delete by the owner, a member's public dynamics, and comments
// {id, dynamicId, memberId, content, grade}. A new or edited dynamic waits in pendingAudit (not listed,
// not shareable) until it is audited to showed; a deleted one keeps its row with status deleted.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class DynamicApi {
    private DynamicApi() {
    }

    static void register(Router r) {
        r.get("/dynamic/dynamic/view", c -> {
            JsonObject viewer = c.member();
            JsonObject d = dynamic(c.intParam("id", 0));
            if (!"showed".equals(Util.str(d, "status")) && (viewer == null || Util.i(viewer, "id") != Util.i(d, "memberId"))) {
                throw new ApiError("动态审核中");
            }
            return Util.dynamic(d, viewer);
        });
        r.get("/dynamic/dynamic/member_list", c -> {
            JsonObject viewer = c.member();
            int memberId = c.intParam("memberId", 0);
            return Util.page(c, HomeApi.mine("dynamics", memberId, d -> "showed".equals(Util.str(d, "status"))), d -> Util.dynamic(d, viewer));
        });
        r.post("/dynamic/dynamic/like", c -> {
            Util.like(c.requireMember(), "dynamic", Util.i(shown(c.intParam("dynamicId", 0)), "id"), true);
            return null;
        });
        r.post("/dynamic/dynamic/cancel_like", c -> {
            Util.like(c.requireMember(), "dynamic", c.intParam("dynamicId", 0), false);
            return null;
        });
        r.post("/dynamic/dynamic/record_visit", c -> {
            JsonObject viewer = c.member();
            JsonObject d = shown(c.intParam("id", 0));
            if (viewer == null || Util.i(viewer, "id") != Util.i(d, "memberId")) {
                d.addProperty("viewCount", Util.i(d, "viewCount") + 1);
            }
            return null;
        });
        r.post("/dynamic/dynamic/record_share", c -> {
            JsonObject d = shown(c.intParam("id", 0));
            d.addProperty("shareCount", Util.i(d, "shareCount") + 1);
            return null;
        });
        r.post("/dynamic/dynamic/save", c -> {
            JsonObject me = c.requireMember();
            JsonObject d = Util.obj("memberId", Util.i(me, "id"), "viewCount", 0);
            fill(c, d, me);
            DevServer.store().insert("dynamics", d);
            return null;
        });
        r.post("/dynamic/dynamic/update", c -> {
            JsonObject me = c.requireMember();
            fill(c, own(c, "id"), me);
            return null;
        });
        r.post("/dynamic/dynamic/delete", c -> {
            own(c, "id").addProperty("status", "deleted");
            return null;
        });

        r.get("/dynamic/dynamic_comment/list", c -> Util.messages(c, "dynamicComments", "dynamicId", Util.i(dynamic(c.intParam("dynamicId", 0)), "id")));
        r.post("/dynamic/dynamic_comment/add", c -> {
            JsonObject me = c.requireMember();
            String content = c.need("content", "请输入评论内容");
            if (content.length() > 200) {
                throw new ApiError("评论不能超过200个字");
            }
            int id = Util.i(shown(c.intParam("dynamicId", 0)), "id");
            DevServer.store().insert("dynamicComments", Util.obj("dynamicId", id, "memberId", Util.i(me, "id"),
                    "content", content, "grade", c.intParam("grade", 0)));
            return null;
        });
        r.post("/dynamic/dynamic_comment/delete", c -> {
            int me = c.memberId();
            JsonObject m = DevServer.store().get("dynamicComments", c.intParam("id", 0));
            if (m == null) {
                throw new ApiError("评论不存在");
            }
            if (Util.i(m, "memberId") != me && Util.i(DevServer.store().get("dynamics", Util.i(m, "dynamicId")), "memberId") != me) {
                throw new ApiError("只能删除自己的评论或自己动态下的评论");
            }
            DevServer.store().remove("dynamicComments", Util.i(m, "id"));
            return null;
        });
    }

    /** A dynamic that exists and is not deleted. */
    static JsonObject dynamic(int id) {
        JsonObject d = DevServer.store().get("dynamics", id);
        if (d == null || "deleted".equals(Util.str(d, "status"))) {
            throw new ApiError("动态不存在");
        }
        return d;
    }

    /** A dynamic that others can see. */
    private static JsonObject shown(int id) {
        JsonObject d = dynamic(id);
        if (!"showed".equals(Util.str(d, "status"))) {
            throw new ApiError("动态审核中");
        }
        return d;
    }

    /** The caller's own dynamic named by the field. */
    private static JsonObject own(Ctx c, String field) {
        int me = c.memberId();
        return Util.own(dynamic(c.intParam(field, 0)), me, "只能修改或删除自己的动态");
    }

    /**
     * Checks the DynamicVO body and writes it into the row: text, an existing category, and images
     * (at most 10) or one uploaded video of this member; the cover is the video's or the first image.
     * The row goes (back) to pendingAudit.
     */
    private static void fill(Ctx c, JsonObject d, JsonObject me) {
        String content = c.need("content", "请输入动态内容");
        int categoryId = c.intParam("categoryId", 0);
        if (DevServer.store().get("dynamicCategories", categoryId) == null) {
            throw new ApiError("请选择分类");
        }
        JsonArray images = FileApi.images(c);
        if (images.size() > 10) {
            throw new ApiError("最多上传10张图片");
        }
        JsonObject v = FileApi.video(c, Util.i(me, "id"));
        if (v == null && images.size() == 0) {
            throw new ApiError("请上传图片或视频");
        }
        for (String k : new String[]{"countryName", "provinceName", "cityName", "address", "lat", "lng"}) {
            d.addProperty(k, c.param(k));
        }
        d.addProperty("content", content);
        d.addProperty("categoryId", categoryId);
        FileApi.media(d, images, v);
        d.addProperty("status", "pendingAudit");
    }
}
