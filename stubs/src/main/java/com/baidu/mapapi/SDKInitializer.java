// Stand-in for the Baidu map SDK's SDKInitializer (not served by any registry): keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    // The stand-ins pass coordinates on as given, so the frame changes nothing.
    public static void setCoordType(CoordType type) {
    }

    public static Context getContext() {
        return context;
    }
}
