// Stand-in for the Baidu search SDK's PoiSearch (not served by any registry). The search service can't be had, so
// each search is answered, on the main thread, from the place file: nearby ones nearest first, city ones by keyword.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceFile;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchNearby(PoiNearbySearchOption option) {
        answer(PlaceFile.nearby(option.location, option.radius, option.keyword));
    }

    public void searchInCity(PoiCitySearchOption option) {
        answer(PlaceFile.inCity(option.city, option.keyword));
    }

    private void answer(List<PoiInfo> pois) {
        main.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(new PoiResult(pois));
            }
        });
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
