/*
 * Wraps a Baidu LocationClient in a process-wide singleton that reports location fixes to the rest
 * of the app. Call newInstance with a Context before getInstance, because getInstance only returns
 * the stored instance and is null until then. The constructor configures the client and registers
 * one callback. For each usable fix, the callback builds a MyLocationData, stores the address in
 * Constants, fills Constants.SELECT_CITY if it is empty, then notifies the single listener
 * followed by the listener list. destroy stops the client and clears the singleton, so the next
 * newInstance builds a fresh client.
 */
package com.alranor.alranor.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.gjn.easytool.easymvp.MvpLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 利用单例，完成定位相关的工具类
 */
public class BaiDuLocationManager {

    private static final String TAG = "BaiDuLocationManager";

    /**
     * Created only in initClient and set to null by destroy, after which start, restart and stop
     * do nothing.
     */
    private LocationClient mClient;
    /**
     * Set by newInstance and cleared by destroy; getInstance returns it unchanged, so it may be
     * null.
     */
    private static BaiDuLocationManager manager;
    /**
     * Handed to the LocationClient and held until destroy.
     */
    private Context mContext;
    /**
     * Slot with room for one listener; setOnLocationListener replaces it, and it is notified
     * before the entries in locationListeners.
     */
    private OnLocationListener onLocationListener;
    /**
     * Created on first add; duplicates are kept because add does no check, and
     * clearOnLocationListener empties it without setting it to null.
     */
    private List<OnLocationListener> locationListeners;

    private BaiDuLocationManager(Context context) {
        this.mContext = context;
        initClient();
    }

    /**
     * Double-checked creation: once an instance exists, later calls are ignored along with their
     * context, until destroy sets manager back to null.
     */
    public static void newInstance(Context context) {
        if (manager == null) {
            synchronized (BaiDuLocationManager.class) {
                if (manager == null) {
                    manager = new BaiDuLocationManager(context);
                }
            }
        }
    }

    public static BaiDuLocationManager getInstance() {

        return manager;
    }

    /**
     * Runs only from the constructor, so each instance registers exactly one callback; the options
     * built here are applied last, at the end of the method.
     */
    private void initClient() {
        //异步的定位的客户端
        if (mClient == null) {
            mClient = new LocationClient(mContext);
        }

        LocationClientOption optionInstace = new LocationClientOption();
        optionInstace.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        optionInstace.setCoorType("bd09ll");
        optionInstace.setOpenGps(true);
        optionInstace.setLocationNotify(true);
        optionInstace.setIgnoreKillProcess(false);
        optionInstace.SetIgnoreCacheException(false);
        // 5 * 60 * 1000 = 300000 milliseconds, which is five minutes.
        optionInstace.setWifiCacheTimeOut(5 * 60 * 1000);
        optionInstace.setEnableSimulateGps(false);
        optionInstace.setIsNeedAddress(true);
        mClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
                //以下只列举部分获取经纬度相关（常用）的结果信息
                //更多结果信息获取说明，请参照类参考中BDLocation类中的说明
                MvpLog.d("onReceiveLocation");

                if (bdLocation == null) {
                    MvpLog.e(TAG, "bdLocation is null.");
                    return;
                }

                double latitude = bdLocation.getLatitude();    //获取纬度信息
                double longitude = bdLocation.getLongitude();    //获取经度信息
                float radius = bdLocation.getRadius();    //获取定位精度，默认值为0.0f
                String addrStr = bdLocation.getAddrStr();    //获取详细地址信息
                int errorCode = bdLocation.getLocType();
                Address address = bdLocation.getAddress();
                MvpLog.d(TAG, "errorCode = " + errorCode
                        + ", latitude = " + latitude + ", longitude = " + longitude
                        + ", address = " + address
                        + ", address city = " + address.city
                        + ", SELECT_CITY = " + Constants.SELECT_CITY
                        + ", addressStr = " + addrStr);

                // A result without a usable fix is dropped, so no listener is notified for it.
                if (errorCode != BDLocation.TypeGpsLocation && errorCode != BDLocation.TypeNetWorkLocation
                        && errorCode != BDLocation.TypeOffLineLocation && errorCode != BDLocation.TypeCacheLocation) {
                    return;
                }

                // Packs the fix into map display data, using the radius as accuracy and adding the
                // device direction.
                MyLocationData locData = new MyLocationData.Builder()
                        .latitude(latitude)
                        .longitude(longitude)
                        .accuracy(radius)
                        .direction(bdLocation.getDirection()).build();

                // Overwritten on every accepted fix, so it always holds the latest address.
                Constants.LOCATION_ADDRESSBEAN = Utils.createAddress(bdLocation);
                // Only fills the city when none is chosen yet, which in practice means the first
                // accepted fix; an existing selection is never replaced. The area-update event is
                // posted only in that case.
                if (TextUtils.isEmpty(Constants.SELECT_CITY)) {
                    Constants.SELECT_CITY = address.city;
                    RxBusUtils.updateArea(getClass());
                }
                if (onLocationListener != null) {
                    onLocationListener.onReceiveLocation(bdLocation, locData);
                }

                // Listeners are called in the order they were added, on whatever thread the SDK
                // delivers the callback.
                if (locationListeners != null) {
                    for (OnLocationListener listener : locationListeners) {
                        listener.onReceiveLocation(bdLocation, locData);
                    }
                }
            }

            // Diagnostic reports are only logged and are not passed on to any listener.
            @Override
            public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
                MvpLog.d("onLocDiagnosticMessage");
                MvpLog.d("locType " + locType);
                MvpLog.d("diagnosticType " + diagnosticType);
                MvpLog.d("diagnosticMessage " + diagnosticMessage);
            }
        });

        setLocationClientOption(optionInstace);
    }

    /**
     * Reads from mClient directly, so it must not be called after destroy has set it to null.
     */
    public LocationClientOption getLocationClientOption() {
        return mClient.getLocOption();
    }

    public void setLocationClientOption(LocationClientOption locationClientOption) {
        mClient.setLocOption(locationClientOption);
    }

    /**
     * Both checks turn the call into a no-op after destroy, when the instance is still referenced
     * elsewhere.
     */
    public void start() {
        if (manager != null && mClient != null) {
            mClient.start();
        }
    }

    public void restart() {
        if (manager != null && mClient != null) {
            mClient.restart();
        }
    }

    public void stop() {
        if (manager != null && mClient != null) {
            mClient.stop();
        }
    }

    /**
     * Stops first, because stop needs mClient and manager to be non-null; after that the
     * references are dropped. Registered listeners stay on this now unreachable instance.
     */
    public void destroy() {
        stop();

        mContext = null;
        mClient = null;
        manager = null;
    }

    public interface OnLocationListener {

        void onReceiveLocation(BDLocation bdLocation, MyLocationData myLocationData);
    }

    /**
     * Passing null removes the single listener.
     */
    public void setOnLocationListener(OnLocationListener listener) {
        this.onLocationListener = listener;
    }

    /**
     * Null is ignored, so the list never contains null and the notify loop needs no null check.
     */
    public void addOnLocationListener(OnLocationListener listener) {
        if (listener == null) {
            return;
        }

        if (locationListeners == null) {
            locationListeners = new ArrayList<>();
        }

        locationListeners.add(listener);
    }

    /**
     * Empties only the list; the listener set through setOnLocationListener keeps receiving fixes.
     */
    public void clearOnLocationListener() {
        if (locationListeners != null) {
            locationListeners.clear();
        }
    }
}
