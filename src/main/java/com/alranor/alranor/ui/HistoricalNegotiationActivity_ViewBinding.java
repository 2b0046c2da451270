/*
 * Binds the title bar and the RecyclerView of HistoricalNegotiationActivity by id, then clears
 * both in unbind. The layout must contain tb_ahn and rv_ahn with these types, or binding throws.
 */
package com.alranor.alranor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class HistoricalNegotiationActivity_ViewBinding implements Unbinder {
  private HistoricalNegotiationActivity target;

  @UiThread
  public HistoricalNegotiationActivity_ViewBinding(HistoricalNegotiationActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalNegotiationActivity_ViewBinding(HistoricalNegotiationActivity target,
      View source) {
    this.target = target;

    target.tbAhn = Utils.findRequiredViewAsType(source, R.id.tb_ahn, "field 'tbAhn'", TitleBar.class);
    target.rvAhn = Utils.findRequiredViewAsType(source, R.id.rv_ahn, "field 'rvAhn'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalNegotiationActivity target = this.target;
    // unbind must run once only. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAhn = null;
    target.rvAhn = null;
  }
}
