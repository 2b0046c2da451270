/*
 * Connects TakeMoneyActivity to its main layout. Five views are looked up into the activity's
 * fields, and five clickable views get listeners that forward to the activity's onClick, which
 * switches on the view id. Each clicked view is kept in a field so unbind can remove its listener.
 * The views of the activity's dialogs are not bound here; the activity assigns those itself.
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

public class TakeMoneyActivity_ViewBinding implements Unbinder {
  private TakeMoneyActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View view2131296521;

  private View view2131296633;

  private View view2131296316;

  private View view2131297391;

  private View view2131296333;

  @UiThread
  public TakeMoneyActivity_ViewBinding(TakeMoneyActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeMoneyActivity_ViewBinding(final TakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivPayImgAtm = Utils.findRequiredViewAsType(source, R.id.iv_payImg_atm, "field 'ivPayImgAtm'", ImageView.class);
    target.tvPayNameAtm = Utils.findRequiredViewAsType(source, R.id.tv_payName_atm, "field 'tvPayNameAtm'", TextView.class);
    target.etAccountAtm = Utils.findRequiredViewAsType(source, R.id.et_account_atm, "field 'etAccountAtm'", EditText.class);
    target.etPriceAtm = Utils.findRequiredViewAsType(source, R.id.et_price_atm, "field 'etPriceAtm'", EditText.class);
    target.tvNoMoneyAtm = Utils.findRequiredViewAsType(source, R.id.tv_noMoney_atm, "field 'tvNoMoneyAtm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_atm, "method 'onClick'");
    view2131296521 = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selectPay_atm, "method 'onClick'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_atm, "method 'onClick'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_why_atm, "method 'onClick'");
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_atm, "method 'onClick'");
    view2131296333 = view;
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
    TakeMoneyActivity target = this.target;
    // A second unbind fails at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.ivPayImgAtm = null;
    target.tvPayNameAtm = null;
    target.etAccountAtm = null;
    target.etPriceAtm = null;
    target.tvNoMoneyAtm = null;

    // Removing each listener breaks the reference from the view back to the activity that the
    // anonymous listener holds.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
  }
}
