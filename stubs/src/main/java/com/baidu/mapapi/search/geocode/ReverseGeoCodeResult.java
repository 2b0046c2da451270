// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (not served by any registry): always the empty result.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult {

    public List<PoiInfo> getPoiList() {
        return new ArrayList<>();
    }
}
