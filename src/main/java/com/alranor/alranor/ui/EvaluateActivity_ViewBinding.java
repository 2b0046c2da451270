/*
 * Connects EvaluateActivity's view fields and its onClick handler to the layout, then undoes this
 * in unbind. Five views are assigned into the activity. The good and not-good labels, the
 * add-picture view and the submit button each get a DebouncingOnClickListener that forwards to
 * onClick. Those four views are also kept here so unbind can remove their listeners.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and then used to detect a second call.
   */
  private EvaluateActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View view7f090373;

  private View view7f0903ce;

  private View view7f0900f1;

  private View view7f09003a;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the activity's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or has another type, so no
    // field is left null after construction.
    target.tbAe = Utils.findRequiredViewAsType(source, R.id.tb_ae, "field 'tbAe'", TitleBar.class);
    target.etContentAe = Utils.findRequiredViewAsType(source, R.id.et_content_ae, "field 'etContentAe'", EditText.class);
    target.rvAe = Utils.findRequiredViewAsType(source, R.id.rv_ae, "field 'rvAe'", RecyclerView.class);
    // The good label is both a field and a click source, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_good_ae, "field 'tvGoodAe' and method 'onClick'");
    target.tvGoodAe = Utils.castView(view, R.id.tv_good_ae, "field 'tvGoodAe'", TextView.class);
    view7f090373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nogood_ae, "field 'tvNogoodAe' and method 'onClick'");
    target.tvNogoodAe = Utils.castView(view, R.id.tv_nogood_ae, "field 'tvNogoodAe'", TextView.class);
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-picture view and the submit button are bound only for clicks and have no fields in
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_addPic_ae, "method 'onClick'");
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ae, "method 'onClick'");
    view7f09003a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // Calling unbind twice throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null from here on.
    target.tbAe = null;
    target.etContentAe = null;
    target.rvAe = null;
    target.tvGoodAe = null;
    target.tvNogoodAe = null;

    // Removing the listeners means a late click can no longer reach the unbound activity.
    view7f090373.setOnClickListener(null);
    view7f090373 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f09003a.setOnClickListener(null);
    view7f09003a = null;
  }
}
