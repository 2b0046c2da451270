// Stand-in for the Baidu location SDK's LocationClientOption (not served by any registry): what LocationClient asks the device for.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    boolean needAddress;

    public enum LocationMode { Hight_Accuracy }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    // The options below concern Baidu's own service, caches and coordinate frames, which the stand-in has not:
    // it reports coordinates as the device gives them.
    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setWifiCacheTimeOut(int millis) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}
