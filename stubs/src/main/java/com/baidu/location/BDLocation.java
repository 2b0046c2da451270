// Stand-in for the Baidu location SDK's BDLocation (not served by any registry): one fix of the device's LocationManager.
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    // The location types of a usable fix.
    public static final int TypeGpsLocation = 61, TypeNetWorkLocation = 161, TypeOffLineLocation = 66, TypeCacheLocation = 65;

    private final Location fix;
    private final Address address;
    private final int locType;

    BDLocation(Location fix, Address address, int locType) {
        this.fix = fix;
        this.address = address;
        this.locType = locType;
    }

    public double getLatitude() {
        return fix.getLatitude();
    }

    public double getLongitude() {
        return fix.getLongitude();
    }

    public float getRadius() {
        return fix.getAccuracy();
    }

    public float getDirection() {
        return fix.getBearing();
    }

    // TypeGpsLocation or TypeNetWorkLocation: the provider the fix came from.
    public int getLocType() {
        return locType;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address.address;
    }
}
