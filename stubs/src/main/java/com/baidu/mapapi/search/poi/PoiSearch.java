// Stand-in for the Baidu search SDK's PoiSearch (not served by any registry). No served package can search POIs,
// so each search is answered, on the main thread, with an empty result (no POIs found).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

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
        answerEmpty();
    }

    public void searchInCity(PoiCitySearchOption option) {
        answerEmpty();
    }

    private void answerEmpty() {
        main.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(new PoiResult());
            }
        });
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
