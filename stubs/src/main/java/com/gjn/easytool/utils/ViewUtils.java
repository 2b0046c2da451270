// Stand-in for the com.gjn.easytool utils (not served by any registry): screen size in pixels.
package com.gjn.easytool.utils;

import android.content.Context;

public class ViewUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
