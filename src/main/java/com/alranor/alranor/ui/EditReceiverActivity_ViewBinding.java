/*
 * Connects EditReceiverActivity's view fields and click handler to its layout, then disconnects
 * them on unbind. The constructor looks up each required view by id, casts it to the field's type
 * and stores it in the activity. The switch, delete and area views also get a
 * DebouncingOnClickListener that forwards to the activity's onClick. unbind reverses all of this
 * and may be called only once.
 */
package com.alranor.alranor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class EditReceiverActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as its "already unbound" check.
   */
  private EditReceiverActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. This includes the area
   * view, which has no field in the activity.
   */
  private View view7f090186;

  private View view7f090356;

  private View view7f09030a;

  public EditReceiverActivity_ViewBinding(EditReceiverActivity target) {
    // Searches the whole window by using the activity's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public EditReceiverActivity_ViewBinding(EditReceiverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout mismatch fails here instead of leaving a null field.
    target.tbAer = Utils.findRequiredViewAsType(source, R.id.tb_aer, "field 'tbAer'", TitleBar.class);
    target.etConsigneeAer = Utils.findRequiredViewAsType(source, R.id.et_consignee_aer, "field 'etConsigneeAer'", EditText.class);
    target.etPhoneAer = Utils.findRequiredViewAsType(source, R.id.et_phone_aer, "field 'etPhoneAer'", EditText.class);
    target.etZipCodeAer = Utils.findRequiredViewAsType(source, R.id.et_zipCode_aer, "field 'etZipCodeAer'", EditText.class);
    target.etAreaAer = Utils.findRequiredViewAsType(source, R.id.et_area_aer, "field 'etAreaAer'", EditText.class);
    target.etAddressAer = Utils.findRequiredViewAsType(source, R.id.et_address_aer, "field 'etAddressAer'", EditText.class);
    // One lookup serves both the field and the click handler, so the switch view is found only
    // once.
    view = Utils.findRequiredView(source, R.id.iv_switch_aer, "field 'ivSwitchAer' and method 'onClick'");
    target.ivSwitchAer = Utils.castView(view, R.id.iv_switch_aer, "field 'ivSwitchAer'", ImageView.class);
    view7f090186 = view;
    // The debouncing listener drops a click that follows too closely on another, so onClick is not
    // run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_aer, "field 'tvDeleteAer' and method 'onClick'");
    target.tvDeleteAer = Utils.castView(view, R.id.tv_delete_aer, "field 'tvDeleteAer'", TextView.class);
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The area view is bound only for its click and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.tv_area_aer, "method 'onClick'");
    view7f09030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditReceiverActivity target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means any later use of them in the activity is a null access.
    target.tbAer = null;
    target.etConsigneeAer = null;
    target.etPhoneAer = null;
    target.etZipCodeAer = null;
    target.etAreaAer = null;
    target.etAddressAer = null;
    target.ivSwitchAer = null;
    target.tvDeleteAer = null;

    // Removing the listeners stops the views from holding callbacks that reach the unbound
    // activity.
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f09030a.setOnClickListener(null);
    view7f09030a = null;
  }
}
