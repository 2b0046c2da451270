/*
 * Connects FillLogisticsActivity's view fields to the views with matching ids and routes clicks on
 * the two icon views to its onClick. Lookups throw when a view is missing or has the wrong type.
 * The one-argument constructor searches the window's decor view, so the content view must be set
 * first. unbind clears the fields, detaches both listeners and can run only once.
 */
package com.alranor.alranor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class FillLogisticsActivity_ViewBinding implements Unbinder {
  private FillLogisticsActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View trackCompanyView;

  /**
   * Kept for the same reason for the scan icon.
   */
  private View trackNumberView;

  @UiThread
  public FillLogisticsActivity_ViewBinding(FillLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillLogisticsActivity_ViewBinding(final FillLogisticsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, first the scan icon and then the company icon.
    View view;
    target.tbAfl = Utils.findRequiredViewAsType(source, R.id.tb_afl, "field 'tbAfl'", TitleBar.class);
    target.etTrackNumberAfl = Utils.findRequiredViewAsType(source, R.id.et_trackNumber_afl, "field 'etTrackNumberAfl'", EditText.class);
    target.tvTrackCompanyAfl = Utils.findRequiredViewAsType(source, R.id.tv_trackCompany_afl, "field 'tvTrackCompanyAfl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_trackNumber_afl, "field 'ivTrackNumberAfl' and method 'onClick'");
    target.ivTrackNumberAfl = Utils.castView(view, R.id.iv_trackNumber_afl, "field 'ivTrackNumberAfl'", ImageView.class);
    trackNumberView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to the
    // activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trackCompany_afl, "field 'ivTrackCompanyAfl' and method 'onClick'");
    target.ivTrackCompanyAfl = Utils.castView(view, R.id.iv_trackCompany_afl, "field 'ivTrackCompanyAfl'", ImageView.class);
    trackCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillLogisticsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAfl = null;
    target.etTrackNumberAfl = null;
    target.tvTrackCompanyAfl = null;
    target.ivTrackNumberAfl = null;
    target.ivTrackCompanyAfl = null;

    // Removes the listener so the view no longer holds a callback into the activity.
    trackNumberView.setOnClickListener(null);
    trackNumberView = null;
    trackCompanyView.setOnClickListener(null);
    trackCompanyView = null;
  }
}
