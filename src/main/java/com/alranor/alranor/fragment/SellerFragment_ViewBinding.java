/*
 * Looks up SellerFragment's tab strip and pager in the given root view by id and assigns them to
 * its fields; unbind nulls them again.
 */
package com.alranor.alranor.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class SellerFragment_ViewBinding implements Unbinder {
    private SellerFragment target;

    public SellerFragment_ViewBinding(SellerFragment target, View source) {
        this.target = target;
        // Required lookups throw if source lacks the id or the view there has another type, so a
        // layout mismatch fails at bind time.
        target.tlFs = Utils.findRequiredViewAsType(source, R.id.tl_fs, "field 'tlFs'", TabLayout.class);
        target.vpFs = Utils.findRequiredViewAsType(source, R.id.vp_fs, "field 'vpFs'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SellerFragment target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tlFs = null;
        target.vpFs = null;
    }
}
