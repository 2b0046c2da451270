// Stand-in for the Baidu search SDK's PoiCitySearchOption (not served by any registry): the search is answered empty, so its terms are not kept.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    public PoiCitySearchOption city(String city) {
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        return this;
    }
}
