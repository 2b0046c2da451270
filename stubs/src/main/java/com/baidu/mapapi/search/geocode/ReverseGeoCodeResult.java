// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (not served by any registry): the places around the point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class ReverseGeoCodeResult {
    private final List<PoiInfo> pois;

    ReverseGeoCodeResult(List<PoiInfo> pois) {
        this.pois = pois;
    }

    public List<PoiInfo> getPoiList() {
        return pois;
    }
}
