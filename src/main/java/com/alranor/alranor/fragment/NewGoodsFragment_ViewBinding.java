/*
 * Wires four views from an inflated layout into a NewGoodsFragment's fields, and clears them again
 * later. The constructor looks up each view by resource id and casts it to the field's type. Per
 * ButterKnife's Utils, the lookup throws if a view is missing or has the wrong type.
 */
package com.alranor.alranor.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class NewGoodsFragment_ViewBinding implements Unbinder {
  private NewGoodsFragment target;

  public NewGoodsFragment_ViewBinding(NewGoodsFragment target, View source) {
    this.target = target;

    target.scrollVsr = Utils.findRequiredViewAsType(source, R.id.scroll_vsr, "field 'scrollVsr'", NestedScrollView.class);
    target.rvVsr = Utils.findRequiredViewAsType(source, R.id.rv_vsr, "field 'rvVsr'", RecyclerView.class);
    target.srlVsr = Utils.findRequiredViewAsType(source, R.id.srl_vsr, "field 'srlVsr'", SwipeRefreshLayout.class);
    target.tvNodataVsr = Utils.findRequiredViewAsType(source, R.id.tv_nodata_vsr, "field 'tvNodataVsr'", TextView.class);
  }

  @Override
  public void unbind() {
    NewGoodsFragment target = this.target;
    // A second call finds target already null and throws, so unbinding works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its view fields are nulled.
    this.target = null;

    target.scrollVsr = null;
    target.rvVsr = null;
    target.srlVsr = null;
    target.tvNodataVsr = null;
  }
}
