/*
 * Keeps the latest orientation angle reported by OrientationEventListener and notifies an optional
 * listener, which receives no value and reads it back through getOrientation.
 */
package com.alranor.alranor.aliyun.utils;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationDetector extends OrientationEventListener {
    private OrientationChangedListener listener;
    /**
     * Holds 0 until the first event arrives, and after that whatever angle, or
     * ORIENTATION_UNKNOWN, the framework last reported.
     */
    private int orientation;

    public void setOrientationChangedListener(OrientationChangedListener listener) {
        this.listener = listener;
    }

    public OrientationDetector(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        this.orientation = orientation;
        if (listener != null) {
            listener.onOrientationChanged();
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public interface OrientationChangedListener {
        void onOrientationChanged();
    }
}
