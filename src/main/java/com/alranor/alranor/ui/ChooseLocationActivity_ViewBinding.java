/*
 * Binds ChooseLocationActivity's two breadcrumb TextViews and three RecyclerViews to its fields,
 * looking each up by id under a root view. Taps on the breadcrumbs and on the close icon go to the
 * activity's onClick through debouncing listeners. The three clickable views are kept in fields so
 * unbind can detach their listeners after nulling the activity's fields.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class ChooseLocationActivity_ViewBinding implements Unbinder {
  private ChooseLocationActivity target;

  private View view2131297279;

  private View view2131297073;

  private View view2131296527;

  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target) {
    // Uses the window's decor view as the search root, so the layout must be inflated before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseLocationActivity_ViewBinding(final ChooseLocationActivity target, View source) {
    this.target = target;

    View view;
    // The breadcrumb is both stored on the activity and made clickable, so one lookup serves the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_province_acl, "field 'tvProvinceAcl' and method 'onClick'");
    target.tvProvinceAcl = Utils.castView(view, R.id.tv_province_acl, "field 'tvProvinceAcl'", TextView.class);
    view2131297279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_acl, "field 'tvCityAcl' and method 'onClick'");
    target.tvCityAcl = Utils.castView(view, R.id.tv_city_acl, "field 'tvCityAcl'", TextView.class);
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvProvinceAcl = Utils.findRequiredViewAsType(source, R.id.rv_province_acl, "field 'rvProvinceAcl'", RecyclerView.class);
    target.rvCityAcl = Utils.findRequiredViewAsType(source, R.id.rv_city_acl, "field 'rvCityAcl'", RecyclerView.class);
    target.rvRegionAcl = Utils.findRequiredViewAsType(source, R.id.rv_region_acl, "field 'rvRegionAcl'", RecyclerView.class);
    // The close icon has no field on the activity; it is held only here so its listener can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.iv_close_acl, "method 'onClick'");
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseLocationActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvinceAcl = null;
    target.tvCityAcl = null;
    target.rvProvinceAcl = null;
    target.rvCityAcl = null;
    target.rvRegionAcl = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
