// Stand-in for the com.gjn.easytool utils (not served by any registry): "press back twice to exit". The first back
// press runs the tip and is consumed; a second one within 2 s is left to the activity.
package com.gjn.easytool.utils;

import android.view.KeyEvent;

public class DelayExitUtils {
    private static final long DELAY = 2000;
    private final Runnable tip;
    private long lastBack;

    public DelayExitUtils(Runnable tip) {
        this.tip = tip;
    }

    public boolean delayExit(int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        long now = System.currentTimeMillis();
        if (now - lastBack <= DELAY) return false;
        lastBack = now;
        if (tip != null) tip.run();
        return true;
    }
}
