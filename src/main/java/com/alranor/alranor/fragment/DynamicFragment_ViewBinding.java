/*
 * Attaches the tab strip and the pager to the fragment fields, and routes clicks on the search
 * view to onClick through a debouncing listener. The search view is kept so that unbind can remove
 * that listener along with clearing the fields.
 */
package com.alranor.alranor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Holds the search view only so that unbind can detach its listener.
   */
  private View view2131297306;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.tlFd = Utils.findRequiredViewAsType(source, R.id.tl_fd, "field 'tlFd'", TabLayout.class);
    target.vpFd = Utils.findRequiredViewAsType(source, R.id.vp_fd, "field 'vpFd'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search_fd, "method 'onClick'");
    view2131297306 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlFd = null;
    target.vpFd = null;

    // Removing the listener stops a later click from reaching a fragment whose bindings are
    // cleared.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
  }
}
