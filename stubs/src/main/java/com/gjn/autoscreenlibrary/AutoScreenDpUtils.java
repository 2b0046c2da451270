// Stand-in for the com.gjn autoscreenlibrary (not served by any registry): scales density so that the screen is
// the design size in dp wide (or high), for the app and for each Activity that asks.
package com.gjn.autoscreenlibrary;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

public class AutoScreenDpUtils {
    private static Application application;
    private static float designSize;
    private static boolean baseOnHeight;
    private static float appDensity;
    private static float appScaledDensity;

    public static void init(Application app, float designDp, boolean onHeight) {
        application = app;
        designSize = designDp;
        baseOnHeight = onHeight;
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        appDensity = metrics.density;
        appScaledDensity = metrics.scaledDensity;
        apply(metrics);
    }

    public static void setCustomDensity(Activity activity) {
        if (application != null) {
            apply(application.getResources().getDisplayMetrics());
            apply(activity.getResources().getDisplayMetrics());
        }
    }

    private static void apply(DisplayMetrics metrics) {
        int pixels = baseOnHeight ? metrics.heightPixels : metrics.widthPixels;
        if (designSize <= 0 || pixels <= 0 || appDensity <= 0) {
            return;
        }
        float density = pixels / designSize;
        metrics.density = density;
        metrics.scaledDensity = density * (appScaledDensity / appDensity);
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
