/*
 * Connects four views of the login layout to LoginActivity.onClick, each through a
 * DebouncingOnClickListener, and keeps each found view in a field so unbind can remove its
 * listener. The one-argument constructor searches from the activity window's decor view.
 * findRequiredView fails if an id is missing, and unbind clears target first, so a second call
 * throws.
 */
package com.alranor.alranor.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f080276;

  private View view7f0802c1;

  private View view7f0802a1;

  private View view7f0802a2;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_al, "method 'onClick'");
    view7f080276 = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to onClick,
    // where a switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_al, "method 'onClick'");
    view7f0802c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip1_al, "method 'onClick'");
    view7f0802a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip2_al, "method 'onClick'");
    view7f0802a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Each listener is removed, so the views stop holding the listeners that capture the activity,
    // and then each view field is set to null.
    view7f080276.setOnClickListener(null);
    view7f080276 = null;
    view7f0802c1.setOnClickListener(null);
    view7f0802c1 = null;
    view7f0802a1.setOnClickListener(null);
    view7f0802a1 = null;
    view7f0802a2.setOnClickListener(null);
    view7f0802a2 = null;
  }
}
