// Stand-in for the Baidu search SDK's PoiResult (not served by any registry): always the empty result.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {

    public List<PoiInfo> getAllPoi() {
        return new ArrayList<>();
    }
}
