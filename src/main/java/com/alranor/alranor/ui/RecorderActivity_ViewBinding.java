/*
 * Binds RecorderActivity's video record view from the layout into its asvrv field and clears it
 * again on unbind. The one-argument constructor searches the activity's whole window decor view
 * for it.
 */
package com.alranor.alranor.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.shortVideo.view.VideoRecordView;

public class RecorderActivity_ViewBinding implements Unbinder {
    private RecorderActivity target;

    public RecorderActivity_ViewBinding(RecorderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecorderActivity_ViewBinding(RecorderActivity target, View source) {
        this.target = target;

        target.asvrv = Utils.findRequiredViewAsType(source, R.id.asvrv, "field 'asvrv'", VideoRecordView.class);
    }

    @Override
    public void unbind() {
        RecorderActivity target = this.target;
        // A second unbind call throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.asvrv = null;
    }
}
