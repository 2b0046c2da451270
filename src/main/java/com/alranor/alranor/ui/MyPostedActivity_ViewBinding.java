/*
 * Binds MyPostedActivity's five view fields by id and releases them on unbind. With only the
 * activity given, views are searched under its window's decor view. Any missing id or mismatched
 * view type stops binding with an error naming the field, so the layout must provide all five.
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

public class MyPostedActivity_ViewBinding implements Unbinder {
  private MyPostedActivity target;

  @UiThread
  public MyPostedActivity_ViewBinding(MyPostedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostedActivity_ViewBinding(MyPostedActivity target, View source) {
    this.target = target;

    target.tbAmp = Utils.findRequiredViewAsType(source, R.id.tb_amp, "field 'tbAmp'", TitleBar.class);
    target.rvVsr = Utils.findRequiredViewAsType(source, R.id.rv_vsr, "field 'rvVsr'", RecyclerView.class);
    target.scrollVsr = Utils.findRequiredViewAsType(source, R.id.scroll_vsr, "field 'scrollVsr'", NestedScrollView.class);
    target.srlVsr = Utils.findRequiredViewAsType(source, R.id.srl_vsr, "field 'srlVsr'", SwipeRefreshLayout.class);
    target.tvNodataVsr = Utils.findRequiredViewAsType(source, R.id.tv_nodata_vsr, "field 'tvNodataVsr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostedActivity target = this.target;
    // Guards against a second unbind. target is cleared first and then each field, so neither the
    // binder nor the activity keeps the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAmp = null;
    target.rvVsr = null;
    target.scrollVsr = null;
    target.srlVsr = null;
    target.tvNodataVsr = null;
  }
}
