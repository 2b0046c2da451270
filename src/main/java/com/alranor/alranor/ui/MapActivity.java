/*
 * Shows a map that follows the device location and lists points of interest around the map centre.
 * Each location fix from the shared location manager zooms to level 19 and recentres the map. Each
 * finished map move reverse geocodes the new centre and loads the returned POI list into the
 * adapter. Tapping a list item recentres the map, which starts another reverse geocode. initData
 * creates the map handle, geocoder and POI search, onDestroy releases them, and MapView follows
 * the activity's resume, pause and destroy.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.MapPoiAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.utils.BaiDuLocationManager;
import com.alranor.alranor.utils.Utils;
import com.gjn.toolbarlibrary.TitleBar;

public class MapActivity extends BaseMActivity {

    /**
     * Views assigned by MapActivity_ViewBinding.
     */
    TitleBar tbAm;
    MapView mapAm;
    RecyclerView rvAm;

    /**
     * Map handle taken from mapAm in initBaiduLocation; toZoom and toMapCenter use it, so they
     * must not run before it is set.
     */
    private BaiduMap mMap;
    //经纬度
    private LatLng mLatLng;
    //附近搜索
    private PoiSearch mPoiSearch;
    //反向地理编码
    private GeoCoder mGeoCoder;

    private MapPoiAdapter mapPoiAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {
        rvAm.setLayoutManager(new LinearLayoutManager(mActivity));
        mapPoiAdapter = new MapPoiAdapter(mActivity);
        rvAm.setAdapter(mapPoiAdapter);
    }

    @Override
    protected void initData() {
        initBaiduLocation();

        // Item taps only move the map. The list refresh follows from the map status change that
        // the move triggers.
        mapPoiAdapter.setOnItemClickListener((view, position) -> {
            toMapCenter(mapPoiAdapter.getItem(position).location);
        });
        startLocation();
    }

    private void initBaiduLocation() {
        mMap = mapAm.getMap();
        // Zoom level 19 is set up front and again on every location fix.
        toZoom(19);
        mMap.setMyLocationEnabled(true);

        // Registered on the shared location manager. Each fix stores mLatLng, updates the map's
        // my-location data and recentres at zoom 19.
        BaiDuLocationManager.getInstance().addOnLocationListener((bdLocation, myLocationData) -> {
            mLatLng = new LatLng(myLocationData.latitude, myLocationData.longitude);
            mMap.setMyLocationData(myLocationData);
            toZoom(19);
            toMapCenter(mLatLng);
        });

        mMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Only finished moves trigger a lookup, so dragging does not send a request on
                // every intermediate change.
                searchGeoCode(mapStatus.target);
            }
        });

        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null result leaves the current list as it is.
                if (reverseGeoCodeResult != null) {
                    mapPoiAdapter.setData(reverseGeoCodeResult.getPoiList());
                }
            }
        });

        //搜索附近
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (poiResult != null) {
                    mapPoiAdapter.setData(poiResult.getAllPoi());
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
    }

    private void searchNearby(LatLng point, String key) {
        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(point).keyword(key)
                .radius(100));
    }

    private void searchInCity(String city, String key) {
        mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(key));
    }

    private void searchGeoCode(LatLng point) {
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(point)
                .newVersion(1));
    }

    private void toZoom(float level) {
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(level);
        mMap.setMapStatus(update);
    }

    private void toMapCenter(double lat, double lon) {
        LatLng ll = new LatLng(lat, lon);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mMap.animateMapStatus(u);
    }

    private void toMapCenter(LatLng latLng) {
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
        mMap.animateMapStatus(u);
    }

    private void startLocation() {
        // Jumps to the last known location when there is one, then restarts the manager so a fresh
        // fix arrives through the listener.
        if (Utils.getLocation() != null) {
            toMapCenter(Utils.getLocation().getLatitude(), Utils.getLocation().getLongitude());
        }
        BaiDuLocationManager.getInstance().restart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapAm.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapAm.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroys the map view, turns off my-location, stops location updates and releases both
        // search handles before the base teardown.
        mapAm.onDestroy();
        mMap.setMyLocationEnabled(false);
        BaiDuLocationManager.getInstance().stop();
        mPoiSearch.destroy();
        mGeoCoder.destroy();
        super.onDestroy();
    }

    /**
     * Bound to the location icon by MapActivity_ViewBinding; it recentres on the current location.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_location_am:
                startLocation();
                break;
        }
    }
}
