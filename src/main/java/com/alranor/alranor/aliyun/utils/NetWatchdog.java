/*
 * Turns connectivity broadcasts into transition callbacks by comparing a freshly read network type
 * with the last one seen. startWatch registers a receiver and posts a first check; stopWatch
 * removes that pending check and unregisters. Each check reduces the active network to none, wifi
 * or mobile, returns when it equals lastState, and otherwise stores it before calling the
 * listeners. lastState survives stop and start, so a restart reports only a type that differs from
 * the one seen before stopping.
 */
package com.alranor.alranor.aliyun.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches connectivity broadcasts and reports changes between wifi, mobile data (4g) and no network.
 * The first state is reported once the main thread runs after startWatch, so listeners set right after
 * startWatch still get it.
 */
public class NetWatchdog {
    /**
     * UNKNOWN means no check has run yet; any connected type other than wifi counts as MOBILE.
     */
    private static final int UNKNOWN = -1, NONE = 0, WIFI = 1, MOBILE = 2;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NetChangeListener netChangeListener;
    private NetConnectedListener netConnectedListener;
    private int lastState = UNKNOWN;
    private boolean watching;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            check();
        }
    };

    private final Runnable firstCheck = this::check;

    public NetWatchdog(Context context) {
        // Only the application context is kept; the receiver is registered and unregistered on it.
        this.context = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener netChangeListener) {
        this.netChangeListener = netChangeListener;
    }

    public void setNetConnectedListener(NetConnectedListener netConnectedListener) {
        this.netConnectedListener = netConnectedListener;
    }

    public void startWatch() {
        // Repeated starts are ignored, so each register is paired with a single unregister.
        if (watching) {
            return;
        }
        watching = true;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        handler.post(firstCheck);
    }

    public void stopWatch() {
        if (!watching) {
            return;
        }
        watching = false;
        handler.removeCallbacks(firstCheck);
        context.unregisterReceiver(receiver);
    }

    private int currentState() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }

    private void check() {
        // A broadcast or the posted first check that arrives after stopWatch is ignored.
        if (!watching) {
            return;
        }
        int state = currentState();
        int last = lastState;
        if (state == last) {
            return;
        }
        // The new state is stored before the listeners run, so a check made from inside a listener
        // sees no change.
        lastState = state;
        if (state == NONE) {
            // The disconnect tip is only for a network that was there before.
            if (last != UNKNOWN && netChangeListener != null) {
                netChangeListener.onNetDisconnected();
            }
            if (netConnectedListener != null) {
                netConnectedListener.onNetUnConnected();
            }
        } else if (last == NONE || last == UNKNOWN) {
            if (netConnectedListener != null) {
                netConnectedListener.onReNetConnected(last == NONE);
            }
        } else if (netChangeListener != null) {
            if (state == MOBILE) {
                netChangeListener.onWifiTo4G();
            } else {
                netChangeListener.on4GToWifi();
            }
        }
    }

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }
}
