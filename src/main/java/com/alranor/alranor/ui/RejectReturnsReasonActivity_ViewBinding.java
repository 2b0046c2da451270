/*
 * Connects RejectReturnsReasonActivity to its layout. The constructor looks up the title bar, the
 * reason label, the description field and the image grid by id and stores them in the activity's
 * fields. It routes clicks on the reason row and the submit button to the activity's onClick.
 * unbind() clears those fields and listeners so the views stop referring to the activity.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class RejectReturnsReasonActivity_ViewBinding implements Unbinder {
    private RejectReturnsReasonActivity target;

    private View btnView;
    private View llSelectReasonView;

    /**
     * Uses the window's decor view as the root to search, so the activity's content view must
     * already be set when this runs.
     */
    public RejectReturnsReasonActivity_ViewBinding(RejectReturnsReasonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RejectReturnsReasonActivity_ViewBinding(final RejectReturnsReasonActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tbArrr = Utils.findRequiredViewAsType(source, R.id.tb_arrr, "field 'tbArrr'", TitleBar.class);
        target.tvSelectReasonArrr = Utils.findRequiredViewAsType(source, R.id.tv_selectReason_arrr, "field 'tvSelectReasonArrr'", TextView.class);
        target.etDesArrr = Utils.findRequiredViewAsType(source, R.id.et_des_arrr, "field 'etDesArrr'", EditText.class);
        target.rvArrr = Utils.findRequiredViewAsType(source, R.id.rv_arrr, "field 'rvArrr'", RecyclerView.class);
        llSelectReasonView = Utils.findRequiredView(source, R.id.ll_selectReason_arrr, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on submit triggers
        // onClick once.
        llSelectReasonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        btnView = Utils.findRequiredView(source, R.id.btn_arrr, "method 'onClick'");
        btnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RejectReturnsReasonActivity target = this.target;
        // A second unbind() fails here, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbArrr = null;
        target.tvSelectReasonArrr = null;
        target.etDesArrr = null;
        target.rvArrr = null;

        llSelectReasonView.setOnClickListener(null);
        llSelectReasonView = null;
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
