/*
 * Looks up the four required views by id in the inflated layout and assigns them to
 * MemberGoodsFragment, then clears those fields once on unbind.
 */
package com.alranor.alranor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class MemberGoodsFragment_ViewBinding implements Unbinder {
    private MemberGoodsFragment target;

    @UiThread
    public MemberGoodsFragment_ViewBinding(MemberGoodsFragment target, View source) {
        this.target = target;

        target.rvVsr = Utils.findRequiredViewAsType(source, R.id.rv_vsr, "field 'rvVsr'", RecyclerView.class);
        target.scrollVsr = Utils.findRequiredViewAsType(source, R.id.scroll_vsr, "field 'scrollVsr'", NestedScrollView.class);
        target.srlVsr = Utils.findRequiredViewAsType(source, R.id.srl_vsr, "field 'srlVsr'", SwipeRefreshLayout.class);
        target.tvNodataVsr = Utils.findRequiredViewAsType(source, R.id.tv_nodata_vsr, "field 'tvNodataVsr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberGoodsFragment target = this.target;
        // unbind may run only once; target is nulled just below, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVsr = null;
        target.scrollVsr = null;
        target.srlVsr = null;
        target.tvNodataVsr = null;
    }
}
