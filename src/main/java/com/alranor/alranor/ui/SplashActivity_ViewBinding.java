/*
 * Binds SplashActivity's skip text view and routes its clicks to the activity's onClick.
 * Butterknife's DebouncingOnClickListener drops a click that arrives while a previous one is still
 * being handled. The view is kept in tvNextAsView so unbind can detach the listener as well as
 * clear the field.
 */
package com.alranor.alranor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept separately because unbind clears target's field but still has to remove the click
   * listener from the view.
   */
  private View tvNextAsView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_next_as, "field 'tvNextAs' and method 'onClick'");
    target.tvNextAs = Utils.castView(view, R.id.tv_next_as, "field 'tvNextAs'", TextView.class);
    tvNextAsView = view;
    // Forwards the clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNextAs = null;

    // Removing the listener stops later clicks from reaching an activity whose bindings are
    // cleared.
    tvNextAsView.setOnClickListener(null);
    tvNextAsView = null;
  }
}
