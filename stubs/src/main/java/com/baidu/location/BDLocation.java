// Stand-in for the Baidu location SDK's BDLocation (not served by any registry): one fix of the device's LocationManager.
package com.baidu.location;

import android.location.Location;

public class BDLocation {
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

    // LocationClient.TYPE_GPS or LocationClient.TYPE_NETWORK: the provider the fix came from.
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
