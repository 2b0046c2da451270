/*
 * Finds the activity's title bar, reason label, reason input and submit button by id under a root
 * view and stores them in its fields. It also routes button taps to the activity's onClick through
 * a debouncing listener. unbind clears the fields, detaches the listener, and may run only once.
 */
package com.alranor.alranor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class ApplySystemInterventionActivity_ViewBinding implements Unbinder {
  private ApplySystemInterventionActivity target;

  private View viewBtnAasi;

  /**
   * With no root given, the window's decor view is the root, so every id in the layout can be
   * found.
   */
  public ApplySystemInterventionActivity_ViewBinding(ApplySystemInterventionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplySystemInterventionActivity_ViewBinding(final ApplySystemInterventionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or has another
    // type.
    target.tbAasi = Utils.findRequiredViewAsType(source, R.id.tb_aasi, "field 'tbAasi'", TitleBar.class);
    target.tvReasonAasi = Utils.findRequiredViewAsType(source, R.id.tv_reason_aasi, "field 'tvReasonAasi'", TextView.class);
    target.etReasonAasi = Utils.findRequiredViewAsType(source, R.id.et_reason_aasi, "field 'etReasonAasi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_aasi, "field 'btnAasi' and method 'onClick'");
    target.btnAasi = Utils.castView(view, R.id.btn_aasi, "field 'btnAasi'", Button.class);
    // The button is kept here so unbind can remove its listener after the activity's fields are
    // cleared.
    viewBtnAasi = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplySystemInterventionActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAasi = null;
    target.tvReasonAasi = null;
    target.etReasonAasi = null;
    target.btnAasi = null;

    viewBtnAasi.setOnClickListener(null);
    viewBtnAasi = null;
  }
}
