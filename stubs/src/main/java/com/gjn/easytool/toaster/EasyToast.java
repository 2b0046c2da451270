// Stand-in for the com.gjn.easytool toast helper (not served by any registry): short toast, shown on the main
// thread whatever thread asks.
package com.gjn.easytool.toaster;

import android.content.Context;
import android.widget.Toast;

import com.gjn.easytool.utils.ThreadUtils;

public class EasyToast {
    public static void show(Context context, CharSequence msg) {
        if (context == null || msg == null) return;
        Context app = context.getApplicationContext();
        ThreadUtils.runOnUiThread(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
    }
}
