/*
 * Finds the PhotoView by id under a root view and stores it in pvAli. It also attaches a debounced
 * click listener on iv_ali that calls the activity's onViewClicked. The one-argument constructor
 * roots the lookup at the window's decor view. unbind clears the field and the listener and throws
 * if called again.
 */
package com.alranor.alranor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

import uk.co.senab.photoview.PhotoView;

public class LookImageActivity_ViewBinding implements Unbinder {
    private LookImageActivity target;

    private View ivAliView;

    @UiThread
    public LookImageActivity_ViewBinding(LookImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookImageActivity_ViewBinding(final LookImageActivity target, View source) {
        this.target = target;

        View view;
        target.pvAli = Utils.findRequiredViewAsType(source, R.id.pv_ali, "field 'pvAli'", PhotoView.class);
        // The activity has no field for iv_ali, so the binding keeps the view in ivAliView only so
        // that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_ali, "method 'onViewClicked'");
        ivAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LookImageActivity target = this.target;
        // A second unbind throws here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pvAli = null;

        ivAliView.setOnClickListener(null);
        ivAliView = null;
    }
}
