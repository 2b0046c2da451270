// Stand-in helper for the Baidu search SDK (no class of the SDK; the search service can't be had): GeoCoder and
// PoiSearch answer from a small place file, stubs/places.json (or -Dbaidu.places), by real (haversine) distance.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public final class PlaceFile {
    private static List<PoiInfo> places;

    private PlaceFile() {
    }

    private static synchronized List<PoiInfo> places() {
        if (places == null) {
            List<PoiInfo> list = new ArrayList<>();
            try (Reader r = new InputStreamReader(new FileInputStream(System.getProperty("baidu.places", "stubs/places.json")), StandardCharsets.UTF_8)) {
                for (JsonElement e : new JsonParser().parse(r).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    PoiInfo p = new PoiInfo();
                    p.name = o.get("name").getAsString();
                    p.address = o.get("address").getAsString();
                    p.city = o.get("city").getAsString();
                    p.location = new LatLng(o.get("lat").getAsDouble(), o.get("lng").getAsDouble());
                    list.add(p);
                }
            } catch (Exception e) {
                throw new IllegalStateException("place file not readable (set -Dbaidu.places): " + e, e);
            }
            places = list;
        }
        return places;
    }

    /** The places within radius metres of the centre whose name or address holds the keyword (any, if none), nearest first. */
    public static List<PoiInfo> nearby(LatLng centre, int radius, String keyword) {
        return places().stream().filter(p -> distance(centre, p.location) <= radius && matches(p, keyword))
                .sorted(Comparator.comparingDouble(p -> distance(centre, p.location))).collect(Collectors.toList());
    }

    /** The places of the city ("杭州" or "杭州市") whose name or address holds the keyword. */
    public static List<PoiInfo> inCity(String city, String keyword) {
        return places().stream().filter(p -> city != null && (p.city.contains(city) || city.contains(p.city)) && matches(p, keyword))
                .collect(Collectors.toList());
    }

    private static boolean matches(PoiInfo p, String keyword) {
        return keyword == null || p.name.contains(keyword) || p.address.contains(keyword);
    }

    /** Metres between two points on the earth (haversine). */
    static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
