/*
 * Binds ChooseMoreTagActivity's title bar, label and grid to its fields, looking each up by id
 * under a root view. No click listeners are set here; the activity handles its own clicks. unbind
 * therefore only nulls the three fields, and it throws if called again.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class ChooseMoreTagActivity_ViewBinding implements Unbinder {
  private ChooseMoreTagActivity target;

  public ChooseMoreTagActivity_ViewBinding(ChooseMoreTagActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMoreTagActivity_ViewBinding(ChooseMoreTagActivity target, View source) {
    this.target = target;

    target.tbAcmt = Utils.findRequiredViewAsType(source, R.id.tb_acmt, "field 'tbAcmt'", TitleBar.class);
    target.tvAcmt = Utils.findRequiredViewAsType(source, R.id.tv_acmt, "field 'tvAcmt'", TextView.class);
    target.rvAcmt = Utils.findRequiredViewAsType(source, R.id.rv_acmt, "field 'rvAcmt'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseMoreTagActivity target = this.target;
    // The first call nulls target, so any later unbind fails here and leaves the fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAcmt = null;
    target.tvAcmt = null;
    target.rvAcmt = null;
  }
}
