/*
 * Binds SendDynamicActivity's title bar, content field, both lists, location text and publish
 * button from its layout. It sends taps on the publish button and on the location icon to the
 * activity's onClick(View). A lookup throws an exception naming the field when the view is missing
 * or of the wrong class. unbind() nulls the fields, removes both listeners, and may run only once.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class SendDynamicActivity_ViewBinding implements Unbinder {
  private SendDynamicActivity target;

  /**
   * Held so unbind() can remove the listeners; the location icon has no field on the activity.
   */
  private View btnPublishAsdView;
  private View ivLocationAsdView;

  public SendDynamicActivity_ViewBinding(SendDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendDynamicActivity_ViewBinding(final SendDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.tbAsd = Utils.findRequiredViewAsType(source, R.id.tb_asd, "field 'tbAsd'", TitleBar.class);
    target.etContentAsd = Utils.findRequiredViewAsType(source, R.id.et_content_asd, "field 'etContentAsd'", EditText.class);
    target.rvImgsAsd = Utils.findRequiredViewAsType(source, R.id.rv_imgs_asd, "field 'rvImgsAsd'", RecyclerView.class);
    target.tvLocationAsd = Utils.findRequiredViewAsType(source, R.id.tv_location_asd, "field 'tvLocationAsd'", TextView.class);
    target.rvClassificationAsd = Utils.findRequiredViewAsType(source, R.id.rv_classification_asd, "field 'rvClassificationAsd'", RecyclerView.class);
    // Looked up once and then cast, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_publish_asd, "field 'btnPublishAsd' and method 'onClick'");
    target.btnPublishAsd = Utils.castView(view, R.id.btn_publish_asd, "field 'btnPublishAsd'", Button.class);
    btnPublishAsdView = view;
    // Each tap is debounced before it reaches onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_asd, "method 'onClick'");
    ivLocationAsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendDynamicActivity target = this.target;
    // A second call throws here, before it can reach the listener fields below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAsd = null;
    target.etContentAsd = null;
    target.rvImgsAsd = null;
    target.tvLocationAsd = null;
    target.rvClassificationAsd = null;
    target.btnPublishAsd = null;

    btnPublishAsdView.setOnClickListener(null);
    btnPublishAsdView = null;
    ivLocationAsdView.setOnClickListener(null);
    ivLocationAsdView = null;
  }
}
