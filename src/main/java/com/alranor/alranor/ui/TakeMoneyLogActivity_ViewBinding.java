/*
 * Binds TakeMoneyLogActivity's title bar and list into its fields and forwards clicks on the
 * result-detail view to the activity's onClick. unbind reverses all three bindings, and clearing
 * target makes a second call throw.
 */
package com.alranor.alranor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class TakeMoneyLogActivity_ViewBinding implements Unbinder {
  private TakeMoneyLogActivity target;

  private View view2131297305;

  @UiThread
  public TakeMoneyLogActivity_ViewBinding(TakeMoneyLogActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeMoneyLogActivity_ViewBinding(final TakeMoneyLogActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, naming the field in the message.
    target.tbAtml = Utils.findRequiredViewAsType(source, R.id.tb_atml, "field 'tbAtml'", TitleBar.class);
    target.rvAtml = Utils.findRequiredViewAsType(source, R.id.rv_atml, "field 'rvAtml'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_resultDetail_atml, "method 'onClick'");
    view2131297305 = view;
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
    TakeMoneyLogActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAtml = null;
    target.rvAtml = null;

    // Dropping the listener breaks the reference from the view back to the activity.
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
