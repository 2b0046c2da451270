/*
 * Connects HomeFragment to its inflated layout. The constructor looks up seven views by id, stores
 * them in the fragment's fields, and routes clicks on the location icon and the search text to the
 * fragment's onClick. unbind reverses this by nulling the fields and removing both listeners, so
 * the fragment no longer holds the views. The constructor must run before fragment code reads
 * those fields, and unbind may run only once.
 */
package com.alranor.alranor.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.bannerlibrary.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the click listener it set on that view.
   */
  private View view2131296606;

  private View view2131297307;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // naming the field in the message.
    target.tvLocationFh = Utils.findRequiredViewAsType(source, R.id.tv_location_fh, "field 'tvLocationFh'", TextView.class);
    target.ivDownFh = Utils.findRequiredViewAsType(source, R.id.iv_down_fh, "field 'ivDownFh'", ImageView.class);
    target.rvMenuFh = Utils.findRequiredViewAsType(source, R.id.rv_menu_fh, "field 'rvMenuFh'", RecyclerView.class);
    target.bannerFu = Utils.findRequiredViewAsType(source, R.id.banner_fu, "field 'bannerFu'", Banner.class);
    target.tlFh = Utils.findRequiredViewAsType(source, R.id.tl_fh, "field 'tlFh'", TabLayout.class);
    target.albFh = Utils.findRequiredViewAsType(source, R.id.alb_fh, "field 'albFh'", AppBarLayout.class);
    target.vpFh = Utils.findRequiredViewAsType(source, R.id.vp_fh, "field 'vpFh'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_location_fh, "method 'onClick'");
    view2131296606 = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself, on top of the
    // FastClickUtil check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_fh, "method 'onClick'");
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationFh = null;
    target.ivDownFh = null;
    target.rvMenuFh = null;
    target.bannerFu = null;
    target.tlFh = null;
    target.albFh = null;
    target.vpFh = null;

    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
  }
}
