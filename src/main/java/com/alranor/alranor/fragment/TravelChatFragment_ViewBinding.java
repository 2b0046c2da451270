/*
 * Assigns TravelChatFragment's list, swipe-refresh layout and nested scroll view from the given
 * root view by id, and nulls those fields and its own target reference in unbind.
 */
package com.alranor.alranor.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class TravelChatFragment_ViewBinding implements Unbinder {
    private TravelChatFragment target;

    public TravelChatFragment_ViewBinding(TravelChatFragment target, View source) {
        this.target = target;
        // Each lookup is required, so a layout lacking any of the three ids fails here in the
        // constructor rather than later at first use.
        target.rvFt = Utils.findRequiredViewAsType(source, R.id.rv_ft, "field 'rvFt'", RecyclerView.class);
        target.srlFt = Utils.findRequiredViewAsType(source, R.id.srl_ft, "field 'srlFt'", SwipeRefreshLayout.class);
        target.scrollFt = Utils.findRequiredViewAsType(source, R.id.scroll_ft, "field 'scrollFt'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        TravelChatFragment target = this.target;
        // target doubles as the bound flag. It is nulled before the fields, so calling unbind
        // twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvFt = null;
        target.srlFt = null;
        target.scrollFt = null;
    }
}
