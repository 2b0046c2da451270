/*
 * Finds the title bar, tab layout and view pager of an OrderListActivity layout and stores them in
 * its fields, throwing if an id is missing or has the wrong class; unbind clears them and throws
 * if it is called a second time.
 */
package com.alranor.alranor.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.tbAol = Utils.findRequiredViewAsType(source, R.id.tb_aol, "field 'tbAol'", TitleBar.class);
    target.tlAol = Utils.findRequiredViewAsType(source, R.id.tl_aol, "field 'tlAol'", TabLayout.class);
    target.vpAol = Utils.findRequiredViewAsType(source, R.id.vp_aol, "field 'vpAol'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields are cleared, so a repeated call fails at the check.
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAol = null;
    target.tlAol = null;
    target.vpAol = null;
  }
}
