/*
 * Binds the return-address screen's toolbar and two address labels into SendReturnAddressActivity
 * fields, and forwards clicks on the select icon and the submit button to its onClick. unbind()
 * clears the fields and listeners and throws if called a second time.
 */
package com.alranor.alranor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class SendReturnAddressActivity_ViewBinding implements Unbinder {
  private SendReturnAddressActivity target;

  /**
   * Neither click view has an activity field, so this binding holds both for unbind().
   */
  private View ivSelectAsraClickView;
  private View btnAsraClickView;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  public SendReturnAddressActivity_ViewBinding(SendReturnAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendReturnAddressActivity_ViewBinding(final SendReturnAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbAsra = Utils.findRequiredViewAsType(source, R.id.tb_asra, "field 'tbAsra'", TitleBar.class);
    target.tvConsigneeAsra = Utils.findRequiredViewAsType(source, R.id.tv_consignee_asra, "field 'tvConsigneeAsra'", TextView.class);
    target.tvAddressAsra = Utils.findRequiredViewAsType(source, R.id.tv_address_asra, "field 'tvAddressAsra'", TextView.class);
    // Each lookup throws IllegalStateException naming the quoted method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_select_asra, "method 'onClick'");
    ivSelectAsraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_asra, "method 'onClick'");
    btnAsraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendReturnAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing steps makes a repeated unbind() fail at the check above.
    this.target = null;

    target.tbAsra = null;
    target.tvConsigneeAsra = null;
    target.tvAddressAsra = null;

    ivSelectAsraClickView.setOnClickListener(null);
    ivSelectAsraClickView = null;
    btnAsraClickView.setOnClickListener(null);
    btnAsraClickView = null;
  }
}
