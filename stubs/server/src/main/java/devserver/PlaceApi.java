// Backend replacement (stubs/server): places and carriers from the seed: the district tree
// (province → city → district), the /city views of it, and the delivery companies.
package devserver;

import com.google.gson.JsonObject;

import java.util.List;

final class PlaceApi {
    static final int CACHE_VERSION = 1;

    private PlaceApi() {
    }

    static void register(Router r) {
        r.get("/district/district/list", c -> children(c.intParam("parentId", 0)));
        r.get("/city/city_area/all", c -> {
            List<JsonObject> areas = children(0);
            for (JsonObject area : areas) {
                area.add("cities", Util.GSON.toJsonTree(children(Util.i(area, "id"))));
            }
            return areas;
        });
        r.get("/city/city/list", c -> {
            int areaId = c.intParam("areaId", 0);
            String keyword = c.param("keyword");
            return DevServer.store().where("districts", d -> {
                JsonObject parent = DevServer.store().get("districts", Util.i(d, "parentId"));
                return parent != null && Util.i(parent, "parentId") == 0 && (areaId <= 0 || Util.i(parent, "id") == areaId)
                        && (Util.empty(keyword) || Util.contains(Util.str(d, "fullName"), keyword));
            });
        });
        r.get("/city/city_area/view", c -> district(c));
        r.get("/city/city/view", c -> district(c));
        r.get("/city/city_area/cache_version", c -> CACHE_VERSION);
        r.get("/delivery_corp/delivery_corp/list", c -> DevServer.store().table("deliveryCorps"));
        r.get("/delivery_corp/delivery_corp/view", c -> {
            JsonObject corp = DevServer.store().get("deliveryCorps", c.intParam("id", 0));
            if (corp == null) {
                throw new ApiError("物流公司不存在");
            }
            return corp;
        });
        r.get("/delivery_corp/delivery_corp/cache_version", c -> (long) CACHE_VERSION);
    }

    /** Copies of the districts under parentId (0: the provinces). */
    static List<JsonObject> children(int parentId) {
        List<JsonObject> out = DevServer.store().where("districts", d -> Util.i(d, "parentId") == parentId);
        out.replaceAll(JsonObject::deepCopy);
        return out;
    }

    private static JsonObject district(Ctx c) {
        JsonObject d = DevServer.store().get("districts", c.intParam("id", 0));
        if (d == null) {
            throw new ApiError("地区不存在");
        }
        return d;
    }
}
