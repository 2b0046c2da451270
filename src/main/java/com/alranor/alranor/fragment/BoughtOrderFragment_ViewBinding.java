/*
 * Attaches the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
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

public class BoughtOrderFragment_ViewBinding implements Unbinder {
  private BoughtOrderFragment target;

  @UiThread
  public BoughtOrderFragment_ViewBinding(BoughtOrderFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type. The quoted field name is used in the
    // exception ButterKnife raises otherwise.
    target.rvVsr = Utils.findRequiredViewAsType(source, R.id.rv_vsr, "field 'rvVsr'", RecyclerView.class);
    target.scrollVsr = Utils.findRequiredViewAsType(source, R.id.scroll_vsr, "field 'scrollVsr'", NestedScrollView.class);
    target.srlVsr = Utils.findRequiredViewAsType(source, R.id.srl_vsr, "field 'srlVsr'", SwipeRefreshLayout.class);
    target.tvNodataVsr = Utils.findRequiredViewAsType(source, R.id.tv_nodata_vsr, "field 'tvNodataVsr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtOrderFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the fragment's null checks on srlVsr skip work after its views are
    // gone.
    target.rvVsr = null;
    target.scrollVsr = null;
    target.srlVsr = null;
    target.tvNodataVsr = null;
  }
}
