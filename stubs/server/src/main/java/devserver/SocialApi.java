// Backend replacement (stubs/server): the social graph: a member's profile, follow and unfollow
// (follows rows {memberId follows focusId}: once, never oneself), who I follow and my fans (the same
// rows read from either end), and the likes my goods, demands and dynamics received.
package devserver;

import com.google.gson.JsonObject;

final class SocialApi {
    private SocialApi() {
    }

    static void register(Router r) {
        r.get("/member/member/info", c -> Util.member(member(c.intParam("id", 0)), c.member()));
        r.post("/member/member/focus", c -> {
            int me = c.memberId();
            int id = Util.i(member(c.intParam("memberId", 0)), "id");
            if (id == me) {
                throw new ApiError("不能关注自己");
            }
            if (follow(me, id) != null) {
                throw new ApiError("已经关注过了");
            }
            DevServer.store().insert("follows", Util.obj("memberId", me, "focusId", id));
            return null;
        });
        r.post("/member/member/cancel_focus", c -> {
            JsonObject f = follow(c.memberId(), c.intParam("memberId", 0));
            if (f == null) {
                throw new ApiError("还没有关注该用户");
            }
            DevServer.store().remove("follows", Util.i(f, "id"));
            return null;
        });
        r.get("/member/member/focus_list", c -> follows(c, "memberId", "focusId"));
        r.get("/member/member/fans_list", c -> follows(c, "focusId", "memberId"));
        r.get("/member/member_give/list", c -> {
            JsonObject me = c.requireMember();
            Store s = DevServer.store();
            return Util.page(c, Util.newestFirst(s.where("likes", l -> Util.i(target(l), "memberId") == Util.i(me, "id"))), l -> {
                JsonObject t = target(l);
                String cover = Util.str(t, "coverUrl");
                if (Util.empty(cover) && t.has("images") && t.get("images").isJsonArray() && t.getAsJsonArray("images").size() > 0) {
                    cover = Util.str(t.getAsJsonArray("images").get(0).getAsJsonObject(), "url");
                }
                return Util.obj("id", Util.i(l, "id"), "type", Util.str(l, "type"), "targetId", Util.i(l, "targetId"),
                        "coverUrl", cover, "createdDate", Util.l(l, "createdDate"),
                        "giver", Util.member(s.get("members", Util.i(l, "memberId")), me));
            });
        });
    }

    private static JsonObject member(int id) {
        JsonObject m = DevServer.store().get("members", id);
        if (m == null) {
            throw new ApiError("用户不存在");
        }
        return m;
    }

    private static JsonObject follow(int memberId, int focusId) {
        return DevServer.store().where("follows", f -> Util.i(f, "memberId") == memberId && Util.i(f, "focusId") == focusId)
                .stream().findFirst().orElse(null);
    }

    /** The members at the other end of my follows rows (mine in field me), latest follow first, as I see them. */
    private static JsonObject follows(Ctx c, String mine, String other) {
        JsonObject me = c.requireMember();
        Store s = DevServer.store();
        return Util.page(c, Util.newestFirst(s.where("follows", f -> Util.i(f, mine) == Util.i(me, "id"))),
                f -> Util.member(s.get("members", Util.i(f, other)), me));
    }

    /** The goods, demand, dynamic or video row a like points at. */
    private static JsonObject target(JsonObject like) {
        return DevServer.store().get(Util.likeTable(Util.str(like, "type")), Util.i(like, "targetId"));
    }
}
