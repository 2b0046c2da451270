// Stand-in for the Baidu search SDK's ReverseGeoCodeOption (not served by any registry): the point looked up, and
// the SDK's default radius (1000 m) for the places around it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;
    int radius = 1000;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    // Only the current answer format exists here.
    public ReverseGeoCodeOption newVersion(int version) {
        return this;
    }
}
