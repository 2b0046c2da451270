// Stand-in for the Baidu search SDK's ReverseGeoCodeOption (not served by any registry): the lookup is answered empty, so the point is not kept.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }

    public ReverseGeoCodeOption newVersion(int version) {
        return this;
    }
}
