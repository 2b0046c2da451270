/*
 * Binds the chooser's views to its fields and sends clicks on the title, next button and back icon
 * to the activity's onClick; unbind clears those fields and removes the listeners. The clicked
 * views are also kept in this class's own fields, because the back icon has no activity field but
 * its listener still has to be removed.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class MediaChooserActivity_ViewBinding implements Unbinder {
  private MediaChooserActivity target;

  private View tvTitleAmcView;
  private View ivBackAmcView;
  private View btnNextAmcView;

  public MediaChooserActivity_ViewBinding(MediaChooserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaChooserActivity_ViewBinding(final MediaChooserActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup; a missing view throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_title_amc, "field 'tvTitleAmc' and method 'onClick'");
    target.tvTitleAmc = Utils.castView(view, R.id.tv_title_amc, "field 'tvTitleAmc'", TextView.class);
    tvTitleAmcView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAllAmc = Utils.findRequiredViewAsType(source, R.id.rv_all_amc, "field 'rvAllAmc'", RecyclerView.class);
    target.tvTimeAmc = Utils.findRequiredViewAsType(source, R.id.tv_time_amc, "field 'tvTimeAmc'", TextView.class);
    target.rvChooseAmc = Utils.findRequiredViewAsType(source, R.id.rv_choose_amc, "field 'rvChooseAmc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_amc, "field 'btnNextAmc' and method 'onClick'");
    target.btnNextAmc = Utils.castView(view, R.id.btn_next_amc, "field 'btnNextAmc'", Button.class);
    btnNextAmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon gets only a click handler and no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back_amc, "method 'onClick'");
    ivBackAmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MediaChooserActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleAmc = null;
    target.rvAllAmc = null;
    target.tvTimeAmc = null;
    target.rvChooseAmc = null;
    target.btnNextAmc = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    tvTitleAmcView.setOnClickListener(null);
    tvTitleAmcView = null;
    btnNextAmcView.setOnClickListener(null);
    btnNextAmcView = null;
    ivBackAmcView.setOnClickListener(null);
    ivBackAmcView = null;
  }
}
