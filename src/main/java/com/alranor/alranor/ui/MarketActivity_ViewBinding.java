/*
 * Looks up the market screen's title bar, tab layout and pager by id, stores them in the
 * activity's package-private fields, and clears them again on unbind.
 */
package com.alranor.alranor.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class MarketActivity_ViewBinding implements Unbinder {
  private MarketActivity target;

  public MarketActivity_ViewBinding(MarketActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MarketActivity_ViewBinding(MarketActivity target, View source) {
    this.target = target;

    // A required lookup that throws if the id is absent or the view has another type.
    target.tbAm = Utils.findRequiredViewAsType(source, R.id.tb_am, "field 'tbAm'", TitleBar.class);
    target.tlAm = Utils.findRequiredViewAsType(source, R.id.tl_am, "field 'tlAm'", TabLayout.class);
    target.vpAm = Utils.findRequiredViewAsType(source, R.id.vp_am, "field 'vpAm'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MarketActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAm = null;
    target.tlAm = null;
    target.vpAm = null;
  }
}
