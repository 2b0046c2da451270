// Stand-in for the Baidu location SDK's LocationClient (not served by any registry): on start()/restart() it reports
// the newest last known location of the GPS (if opened) or network provider, with the address android's Geocoder finds.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    static final int TYPE_NONE = 0;

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        locate();
    }

    public void restart() {
        stop();
        start();
    }

    /**
     * Here stop() only drops a report still queued for the main thread, because no location
     * service is running; in the SDK, stop() ends the locating that start() began.
     */
    public void stop() {
        main.removeCallbacksAndMessages(null);
    }

    /**
     * Each call reads the providers' cached last fixes once and never asks for a new fix, whereas
     * the SDK's client locates anew and, with a scan span set in its options, keeps reporting
     * until stopped.
     */
    private void locate() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        String[] providers = option.openGps
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (fix == null || l.getTime() > fix.getTime())) {
                    fix = l;
                }
            } catch (RuntimeException e) {
                // no permission or no such provider: no fix from it
            }
        }
        BDLocation loc = fix == null ? null : new BDLocation(fix, option.needAddress ? address(fix) : new Address(),
                LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        main.post(() -> {
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                if (loc != null) {
                    l.onReceiveLocation(loc);
                } else {
                    l.onLocDiagnosticMessage(TYPE_NONE, 0, "no last known location");
                }
            }
        });
    }

    private Address address(Location fix) {
        Address a = new Address();
        try {
            List<android.location.Address> found = Geocoder.isPresent()
                    ? new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1) : null;
            if (found != null && !found.isEmpty()) {
                android.location.Address g = found.get(0);
                a.country = nz(g.getCountryName());
                a.countryCode = nz(g.getCountryCode());
                a.province = nz(g.getAdminArea());
                a.city = nz(g.getLocality());
                a.district = nz(g.getSubLocality());
                a.street = nz(g.getThoroughfare());
                a.streetNumber = nz(g.getSubThoroughfare());
                a.address = g.getMaxAddressLineIndex() >= 0 ? nz(g.getAddressLine(0)) : "";
            }
        } catch (Exception e) {
            // no geocoder answer: the address stays empty
        }
        return a;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
