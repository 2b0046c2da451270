/*
 * Binds CashRecordActivity's view fields to the views with matching ids and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument form searches any given root view. Every lookup is required, so a missing id or a
 * view of the wrong type makes binding fail. unbind can succeed only once.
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

public class CashRecordActivity_ViewBinding implements Unbinder {
  private CashRecordActivity target;

  public CashRecordActivity_ViewBinding(CashRecordActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CashRecordActivity_ViewBinding(CashRecordActivity target, View source) {
    this.target = target;

    // The string names the field in the error that is raised when the view is missing or has the
    // wrong type.
    target.tbAfsr = Utils.findRequiredViewAsType(source, R.id.tb_afsr, "field 'tbAfsr'", TitleBar.class);
    target.rvVsr = Utils.findRequiredViewAsType(source, R.id.rv_vsr, "field 'rvVsr'", RecyclerView.class);
    target.scrollVsr = Utils.findRequiredViewAsType(source, R.id.scroll_vsr, "field 'scrollVsr'", NestedScrollView.class);
    target.srlVsr = Utils.findRequiredViewAsType(source, R.id.srl_vsr, "field 'srlVsr'", SwipeRefreshLayout.class);
    target.tvNodataVsr = Utils.findRequiredViewAsType(source, R.id.tv_nodata_vsr, "field 'tvNodataVsr'", TextView.class);
  }

  @Override
  public void unbind() {
    CashRecordActivity target = this.target;
    // Nulling target marks the bindings as cleared, so a second unbind throws
    // IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAfsr = null;
    target.rvVsr = null;
    target.scrollVsr = null;
    target.srlVsr = null;
    target.tvNodataVsr = null;
  }
}
