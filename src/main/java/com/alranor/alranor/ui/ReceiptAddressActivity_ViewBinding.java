/*
 * Looks up the three views of ReceiptAddressActivity's layout and assigns them to its fields;
 * unbind clears them and fails if called twice. A missing or wrongly typed view makes the
 * constructor throw, naming the field.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class ReceiptAddressActivity_ViewBinding implements Unbinder {
  private ReceiptAddressActivity target;

  public ReceiptAddressActivity_ViewBinding(ReceiptAddressActivity target) {
    // Searches for the views starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptAddressActivity_ViewBinding(ReceiptAddressActivity target, View source) {
    this.target = target;

    target.tbAra = Utils.findRequiredViewAsType(source, R.id.tb_ara, "field 'tbAra'", TitleBar.class);
    target.rvAra = Utils.findRequiredViewAsType(source, R.id.rv_ara, "field 'rvAra'", RecyclerView.class);
    target.tvNodataAra = Utils.findRequiredViewAsType(source, R.id.tv_nodata_ara, "field 'tvNodataAra'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptAddressActivity target = this.target;
    // The target is dropped first so that a repeated unbind is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAra = null;
    target.rvAra = null;
    target.tvNodataAra = null;
  }
}
