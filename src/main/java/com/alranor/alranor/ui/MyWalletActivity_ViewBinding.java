/*
 * Binds MyWalletActivity's two view fields and routes clicks on tv_incomeDetail_amw and btn_amw to
 * its onClick. The clickable views are kept in fields so unbind can detach their listeners. Views
 * come from the window's decor view unless another root is passed. Each required lookup fails with
 * an error naming its field or method if the id is missing.
 */
package com.alranor.alranor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Held only so unbind can remove the listener attached to it.
   */
  private View incomeDetailView;

  /**
   * Held for the same reason as incomeDetailView, for btn_amw.
   */
  private View walletButtonView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tbAmw = Utils.findRequiredViewAsType(source, R.id.tb_amw, "field 'tbAmw'", TitleBar.class);
    target.tvPriceAmw = Utils.findRequiredViewAsType(source, R.id.tv_price_amw, "field 'tvPriceAmw'", TextView.class);
    // The local view variable is reused for both lookups. DebouncingOnClickListener filters rapid
    // repeat clicks before forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_incomeDetail_amw, "method 'onClick'");
    incomeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_amw, "method 'onClick'");
    walletButtonView = view;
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
    MyWalletActivity target = this.target;
    // A second unbind throws, and target is cleared first so the binder no longer references the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAmw = null;
    target.tvPriceAmw = null;

    // Listeners are removed as well as fields, because each click listener captures the activity
    // through target.
    incomeDetailView.setOnClickListener(null);
    incomeDetailView = null;
    walletButtonView.setOnClickListener(null);
    walletButtonView = null;
  }
}
