/*
 * Binds PublishVideoActivity's layout views to its fields and routes clicks on four views to its
 * onClick, following ButterKnife's Unbinder contract. The constructor looks up each required view,
 * stores it in the target, and keeps the clickable views so that unbind can detach their
 * listeners. unbind clears every field and listener once and refuses a second call.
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
import com.gjn.flowlayoutlibrary.TagLayout;
import com.gjn.toolbarlibrary.TitleBar;

public class PublishVideoActivity_ViewBinding implements Unbinder {
  private PublishVideoActivity target;

  private View viewIvVideoPicApv;

  private View viewClLinkGoodsApv;

  private View viewLlLocationApv;

  private View viewBtnApv;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.tbApv = Utils.findRequiredViewAsType(source, R.id.tb_apv, "field 'tbApv'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.iv_videoPic_apv, "field 'ivVideoPicApv' and method 'onClick'");
    target.ivVideoPicApv = Utils.castView(view, R.id.iv_videoPic_apv, "field 'ivVideoPicApv'", ImageView.class);
    viewIvVideoPicApv = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread, then hands the view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etTitleApv = Utils.findRequiredViewAsType(source, R.id.et_title_apv, "field 'etTitleApv'", EditText.class);
    target.etDescApv = Utils.findRequiredViewAsType(source, R.id.et_desc_apv, "field 'etDescApv'", EditText.class);
    target.tvLocationApv = Utils.findRequiredViewAsType(source, R.id.tv_location_apv, "field 'tvLocationApv'", TextView.class);
    target.tvLinkGoodsApv = Utils.findRequiredViewAsType(source, R.id.tv_linkGoods_apv, "field 'tvLinkGoodsApv'", TextView.class);
    target.tlApv = Utils.findRequiredViewAsType(source, R.id.tl_apv, "field 'tlApv'", TagLayout.class);
    // Only a click handler is bound for the location row; onClick has no case for this id, so the
    // tap reaches its default branch.
    view = Utils.findRequiredView(source, R.id.ll_location_apv, "method 'onClick'");
    viewLlLocationApv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_linkGoods_apv, "method 'onClick'");
    viewClLinkGoodsApv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apv, "method 'onClick'");
    viewBtnApv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishVideoActivity target = this.target;
    // A second unbind is an error because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbApv = null;
    target.ivVideoPicApv = null;
    target.etTitleApv = null;
    target.etDescApv = null;
    target.tvLocationApv = null;
    target.tvLinkGoodsApv = null;
    target.tlApv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers after unbinding.
    viewIvVideoPicApv.setOnClickListener(null);
    viewIvVideoPicApv = null;
    viewLlLocationApv.setOnClickListener(null);
    viewLlLocationApv = null;
    viewClLinkGoodsApv.setOnClickListener(null);
    viewClLinkGoodsApv = null;
    viewBtnApv.setOnClickListener(null);
    viewBtnApv = null;
  }
}
