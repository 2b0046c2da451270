/*
 * Butter Knife binding for UploadActivistActivity: it finds the title bar, text field and picture
 * grid by id and assigns them to the activity's package fields, and unbind sets them back to null.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class UploadActivistActivity_ViewBinding implements Unbinder {
  private UploadActivistActivity target;

  public UploadActivistActivity_ViewBinding(UploadActivistActivity target) {
    // For the activity form, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UploadActivistActivity_ViewBinding(UploadActivistActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and the quoted
    // field name appears in that error.
    target.tbAua = Utils.findRequiredViewAsType(source, R.id.tb_aua, "field 'tbAua'", TitleBar.class);
    target.etContentAua = Utils.findRequiredViewAsType(source, R.id.et_content_aua, "field 'etContentAua'", EditText.class);
    target.rvAua = Utils.findRequiredViewAsType(source, R.id.rv_aua, "field 'rvAua'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UploadActivistActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAua = null;
    target.etContentAua = null;
    target.rvAua = null;
  }
}
