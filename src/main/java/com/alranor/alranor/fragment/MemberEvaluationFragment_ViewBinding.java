/*
 * Connects MemberEvaluationFragment to its inflated layout by looking up each required view by id
 * and assigning it to the fragment's package-visible fields. The three filter TextViews also
 * receive a debouncing click listener that forwards to the fragment's onClick. unbind reverses
 * this by clearing the fragment fields and detaching those listeners, and it may run only once per
 * binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class MemberEvaluationFragment_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can null the fragment's view fields; it is set to null itself on unbind,
     * which marks the binding as cleared.
     */
    private MemberEvaluationFragment target;

    /**
     * The clickable views are kept separately so unbind can remove their listeners after the
     * fragment fields have already been cleared.
     */
    private View viewTvAllFme;
    private View viewTvGoodFme;
    private View viewTvImageFme;

    @UiThread
    public MemberEvaluationFragment_ViewBinding(final MemberEvaluationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_all_fme, "field 'tvAllFme' and method 'onClick'");
        target.tvAllFme = Utils.castView(view, R.id.tv_all_fme, "field 'tvAllFme'", TextView.class);
        viewTvAllFme = view;
        // The debouncing listener drops clicks that come too close together, which keeps a quick
        // double tap from triggering two filter switches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good_fme, "field 'tvGoodFme' and method 'onClick'");
        target.tvGoodFme = Utils.castView(view, R.id.tv_good_fme, "field 'tvGoodFme'", TextView.class);
        viewTvGoodFme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_image_fme, "field 'tvImageFme' and method 'onClick'");
        target.tvImageFme = Utils.castView(view, R.id.tv_image_fme, "field 'tvImageFme'", TextView.class);
        viewTvImageFme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list, scroll, refresh and empty-state views take no click handling, so only their
        // fields are assigned.
        target.rvVsr = Utils.findRequiredViewAsType(source, R.id.rv_vsr, "field 'rvVsr'", RecyclerView.class);
        target.scrollVsr = Utils.findRequiredViewAsType(source, R.id.scroll_vsr, "field 'scrollVsr'", NestedScrollView.class);
        target.srlVsr = Utils.findRequiredViewAsType(source, R.id.srl_vsr, "field 'srlVsr'", SwipeRefreshLayout.class);
        target.tvNodataVsr = Utils.findRequiredViewAsType(source, R.id.tv_nodata_vsr, "field 'tvNodataVsr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberEvaluationFragment target = this.target;
        // A second unbind call fails here, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAllFme = null;
        target.tvGoodFme = null;
        target.tvImageFme = null;
        target.rvVsr = null;
        target.scrollVsr = null;
        target.srlVsr = null;
        target.tvNodataVsr = null;

        // Removing the listeners stops the views from holding references back to the fragment
        // through the anonymous classes.
        viewTvAllFme.setOnClickListener(null);
        viewTvAllFme = null;
        viewTvGoodFme.setOnClickListener(null);
        viewTvGoodFme = null;
        viewTvImageFme.setOnClickListener(null);
        viewTvImageFme = null;
    }
}
