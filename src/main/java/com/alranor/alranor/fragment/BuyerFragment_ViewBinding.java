/*
 * Attaches the tab strip and the pager to the fragment fields by id, and unbind clears both. A
 * missing or mistyped view makes the constructor throw. unbind throws if called a second time.
 */
package com.alranor.alranor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class BuyerFragment_ViewBinding implements Unbinder {
  private BuyerFragment target;

  @UiThread
  public BuyerFragment_ViewBinding(BuyerFragment target, View source) {
    this.target = target;

    target.tlFb = Utils.findRequiredViewAsType(source, R.id.tl_fb, "field 'tlFb'", TabLayout.class);
    target.vpFb = Utils.findRequiredViewAsType(source, R.id.vp_fb, "field 'vpFb'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail instead of repeating the work.
    this.target = null;

    target.tlFb = null;
    target.vpFb = null;
  }
}
