/*
 * Finds the title bar, list, scroll container, refresh layout and no-data label by id under a root
 * view and stores them in the activity's fields. No listeners are attached here, so unbind only
 * clears the fields, and it throws if called a second time.
 */
package com.alranor.alranor.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class AttentionListActivity_ViewBinding implements Unbinder {
  private AttentionListActivity target;

  public AttentionListActivity_ViewBinding(AttentionListActivity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public AttentionListActivity_ViewBinding(AttentionListActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or has the wrong
    // view type.
    target.tbAfsr = Utils.findRequiredViewAsType(source, R.id.tb_afsr, "field 'tbAfsr'", TitleBar.class);
    target.rvVsr = Utils.findRequiredViewAsType(source, R.id.rv_vsr, "field 'rvVsr'", RecyclerView.class);
    target.scrollVsr = Utils.findRequiredViewAsType(source, R.id.scroll_vsr, "field 'scrollVsr'", NestedScrollView.class);
    target.srlVsr = Utils.findRequiredViewAsType(source, R.id.srl_vsr, "field 'srlVsr'", SwipeRefreshLayout.class);
    target.tvNodataVsr = Utils.findRequiredViewAsType(source, R.id.tv_nodata_vsr, "field 'tvNodataVsr'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.tbAfsr = null;
    target.rvVsr = null;
    target.scrollVsr = null;
    target.srlVsr = null;
    target.tvNodataVsr = null;
  }
}
