/*
 * Connects SuggestActivity's title bar, text fields and image grid to views found by id under a
 * source view, the window's decor view by default. Each Butterknife lookup requires the id to be
 * present and of the declared type. unbind clears all four fields and throws if called twice.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  public SuggestActivity_ViewBinding(SuggestActivity target) {
    // Binding to the decor view requires the activity's content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestActivity_ViewBinding(SuggestActivity target, View source) {
    this.target = target;

    target.tbAs = Utils.findRequiredViewAsType(source, R.id.tb_as, "field 'tbAs'", TitleBar.class);
    // The two EditText lookups share a type but are told apart by id, so swapping the ids in the
    // layout would swap content and contact.
    target.etContentAs = Utils.findRequiredViewAsType(source, R.id.et_content_as, "field 'etContentAs'", EditText.class);
    target.rvAs = Utils.findRequiredViewAsType(source, R.id.rv_as, "field 'rvAs'", RecyclerView.class);
    target.etContactAs = Utils.findRequiredViewAsType(source, R.id.et_contact_as, "field 'etContactAs'", EditText.class);
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    // A second unbind call fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAs = null;
    target.etContentAs = null;
    target.rvAs = null;
    target.etContactAs = null;
  }
}
