/*
 * Connects ScannerActivity to its layout. It finds the scanner view and the flash icon by id,
 * stores them in the activity's fields, and sends flash-icon clicks to onClick. unbind() reverses
 * this so the views stop referring to the activity.
 */
package com.alranor.alranor.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class ScannerActivity_ViewBinding implements Unbinder {
    private ScannerActivity target;

    private View flashView;

    public ScannerActivity_ViewBinding(ScannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
        this.target = target;
        target.mScannerView = Utils.findRequiredViewAsType(source, R.id.zbsv_as, "field 'mScannerView'", ZBarScannerView.class);
        // One lookup serves both the ivFlashAs field and the click listener. castView then checks
        // that it is an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_flash_as, "field 'ivFlashAs' and method 'onClick'");
        target.ivFlashAs = Utils.castView(view, R.id.iv_flash_as, "field 'ivFlashAs'", ImageView.class);
        flashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScannerActivity target = this.target;
        // Calling unbind() twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScannerView = null;
        target.ivFlashAs = null;

        // Removing the listener drops its reference to the activity held by the inner class.
        flashView.setOnClickListener(null);
        flashView = null;
    }
}
