// Stand-in for the com.gjn.easytool utils (not served by any registry): starting activities.
package com.gjn.easytool.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {
    public static void showNext(Context context, Class<?> cls) {
        showNext(context, cls, null);
    }

    public static void showNext(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
