package com.alranor.alranor.aliyun.utils;

import android.os.SystemClock;

/**
 * Tells whether a click follows the previous one too closely to be handled.
 */
public class FastClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    /**
     * True when the last accepted click was less than MIN_INTERVAL ms ago; otherwise this click is
     * accepted and remembered. A clock that went back (a new process clock) never counts as fast.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        long passed = now - lastClickTime;
        if (passed >= 0 && passed < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
