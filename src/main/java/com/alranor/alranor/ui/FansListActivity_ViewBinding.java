/*
 * Connects FansListActivity's five view fields to the views with matching ids and clears them
 * again in unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set. Each lookup throws if a view is missing or has the
 * wrong type.
 */
package com.alranor.alranor.ui;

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
import com.gjn.toolbarlibrary.TitleBar;

public class FansListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind, which nulls it so that unbind can detect a repeat call.
   */
  private FansListActivity target;

  @UiThread
  public FansListActivity_ViewBinding(FansListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansListActivity_ViewBinding(FansListActivity target, View source) {
    this.target = target;

    target.tbAfsr = Utils.findRequiredViewAsType(source, R.id.tb_afsr, "field 'tbAfsr'", TitleBar.class);
    target.rvVsr = Utils.findRequiredViewAsType(source, R.id.rv_vsr, "field 'rvVsr'", RecyclerView.class);
    target.scrollVsr = Utils.findRequiredViewAsType(source, R.id.scroll_vsr, "field 'scrollVsr'", NestedScrollView.class);
    target.srlVsr = Utils.findRequiredViewAsType(source, R.id.srl_vsr, "field 'srlVsr'", SwipeRefreshLayout.class);
    target.tvNodataVsr = Utils.findRequiredViewAsType(source, R.id.tv_nodata_vsr, "field 'tvNodataVsr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAfsr = null;
    target.rvVsr = null;
    target.scrollVsr = null;
    target.srlVsr = null;
    target.tvNodataVsr = null;
  }
}
