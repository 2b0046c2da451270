/*
 * Binds the views of a GoodsDetailActivity into its fields and sends taps on seven of those views
 * to the activity's single onClick method. The constructor looks up each view by id under a source
 * view, casts it to the field's type and attaches a debouncing click listener where one is needed.
 * The clickable views are also held in private fields of this class, so unbind can detach their
 * listeners after it has nulled the activity's fields. unbind undoes the binding and may run only
 * once per instance.
 */
package com.alranor.alranor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.alranor.alranor.widget.AliPlayerView;
import com.gjn.toolbarlibrary.TitleBar;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Each private View field keeps a clickable view so unbind can remove its listener. This still
   * works after the matching activity field has been set to null, and for views that have no
   * activity field at all.
   */
  private View ivImgAgdView;

  private View ivVolumeAgdView;

  private View ivLikeAgdView;

  private View ivLeaveMsgAgdView;

  private View ivCommunicationAgdView;

  private View btnAgdView;

  /**
   * The activity has no field for this view, so this reference is the only way unbind can reach
   * it.
   */
  private View llAllLeaveMsgAgdView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The default source is the window's decor view, so the activity's layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // One temporary variable is reused for every view that needs both a field and a listener.
    View view;
    target.tbAgd = Utils.findRequiredViewAsType(source, R.id.tb_agd, "field 'tbAgd'", TitleBar.class);
    target.scrollAgd = Utils.findRequiredViewAsType(source, R.id.scroll_agd, "field 'scrollAgd'", NestedScrollView.class);
    // The description string becomes part of ButterKnife's error message if the id is missing or
    // the view has the wrong type, so a layout mismatch fails here when binding rather than later.
    view = Utils.findRequiredView(source, R.id.iv_img_agd, "field 'ivImgAgd' and method 'onClick'");
    target.ivImgAgd = Utils.castView(view, R.id.iv_img_agd, "field 'ivImgAgd'", ImageView.class);
    ivImgAgdView = view;
    // ButterKnife's debouncing listeners share one enabled flag. A second tap on any bound view
    // before the flag is re-posted as enabled is ignored, which stops double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick with the tapped view, so the activity must
        // tell the actions apart by the view's id.
        target.onClick(p0);
      }
    });
    target.tvNameAgd = Utils.findRequiredViewAsType(source, R.id.tv_name_agd, "field 'tvNameAgd'", TextView.class);
    target.tvTimeAgd = Utils.findRequiredViewAsType(source, R.id.tv_time_agd, "field 'tvTimeAgd'", TextView.class);
    target.tvRefuseAgd = Utils.findRequiredViewAsType(source, R.id.tv_refuse_agd, "field 'tvRefuseAgd'", TextView.class);
    target.tvPriceVp = Utils.findRequiredViewAsType(source, R.id.tv_price_vp, "field 'tvPriceVp'", TextView.class);
    target.tvFareAgd = Utils.findRequiredViewAsType(source, R.id.tv_fare_agd, "field 'tvFareAgd'", TextView.class);
    target.tvStockAgd = Utils.findRequiredViewAsType(source, R.id.tv_stock_agd, "field 'tvStockAgd'", TextView.class);
    target.tvLocationAgd = Utils.findRequiredViewAsType(source, R.id.tv_location_agd, "field 'tvLocationAgd'", TextView.class);
    target.tvContentAgd = Utils.findRequiredViewAsType(source, R.id.tv_content_agd, "field 'tvContentAgd'", TextView.class);
    // This is bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewVideoAgd = Utils.findRequiredView(source, R.id.view_video_agd, "field 'viewVideoAgd'");
    // The player, play icon, volume and cover views are found under ids ending in _va rather than
    // _agd. A layout change must keep these exact ids.
    target.apvAgd = Utils.findRequiredViewAsType(source, R.id.apv_va, "field 'apvAgd'", AliPlayerView.class);
    target.ivPlayIconAgd = Utils.findRequiredViewAsType(source, R.id.iv_playIcon_va, "field 'ivPlayIconAgd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_volume_va, "field 'ivVolumeAgd' and method 'onClick'");
    target.ivVolumeAgd = Utils.castView(view, R.id.iv_volume_va, "field 'ivVolumeAgd'", ImageView.class);
    ivVolumeAgdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCoverAgd = Utils.findRequiredViewAsType(source, R.id.iv_cover_va, "field 'ivCoverAgd'", ImageView.class);
    target.rvImgsAgd = Utils.findRequiredViewAsType(source, R.id.rv_imgs_agd, "field 'rvImgsAgd'", RecyclerView.class);
    target.tvBrowseAgd = Utils.findRequiredViewAsType(source, R.id.tv_browse_agd, "field 'tvBrowseAgd'", TextView.class);
    target.tvDayAgd = Utils.findRequiredViewAsType(source, R.id.tv_day_agd, "field 'tvDayAgd'", TextView.class);
    target.tvAllLeaveMsgAgd = Utils.findRequiredViewAsType(source, R.id.tv_allLeaveMsg_agd, "field 'tvAllLeaveMsgAgd'", TextView.class);
    target.ivAllLeaveMsgAgd = Utils.findRequiredViewAsType(source, R.id.iv_allLeaveMsg_agd, "field 'ivAllLeaveMsgAgd'", ImageView.class);
    target.rvLeaveMsgAgd = Utils.findRequiredViewAsType(source, R.id.rv_leaveMsg_agd, "field 'rvLeaveMsgAgd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_like_agd, "field 'ivLikeAgd' and method 'onClick'");
    target.ivLikeAgd = Utils.castView(view, R.id.iv_like_agd, "field 'ivLikeAgd'", ImageView.class);
    ivLikeAgdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_leaveMsg_agd, "field 'ivLeaveMsgAgd' and method 'onClick'");
    target.ivLeaveMsgAgd = Utils.castView(view, R.id.iv_leaveMsg_agd, "field 'ivLeaveMsgAgd'", ImageView.class);
    ivLeaveMsgAgdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Communication_agd, "field 'ivCommunicationAgd' and method 'onClick'");
    target.ivCommunicationAgd = Utils.castView(view, R.id.iv_Communication_agd, "field 'ivCommunicationAgd'", ImageView.class);
    ivCommunicationAgdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewMsgBgAgd = Utils.findRequiredView(source, R.id.view_msgBg_agd, "field 'viewMsgBgAgd'");
    target.etMsgAgd = Utils.findRequiredViewAsType(source, R.id.et_msg_agd, "field 'etMsgAgd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_agd, "field 'btnAgd' and method 'onClick'");
    target.btnAgd = Utils.castView(view, R.id.btn_agd, "field 'btnAgd'", Button.class);
    btnAgdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNullAgd = Utils.findRequiredViewAsType(source, R.id.iv_null_agd, "field 'ivNullAgd'", ImageView.class);
    target.tvNullAgd = Utils.findRequiredViewAsType(source, R.id.tv_null_agd, "field 'tvNullAgd'", TextView.class);
    // Only the click is bound for this row. A missing id still throws, because the lookup is a
    // required one.
    view = Utils.findRequiredView(source, R.id.ll_allLeaveMsg_agd, "method 'onClick'");
    llAllLeaveMsgAgdView = view;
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
    GoodsDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so the instance counts as unbound from
    // here on.
    this.target = null;

    // Each view field the constructor set is reset to null. Code that reads these fields after
    // unbind gets null.
    target.tbAgd = null;
    target.scrollAgd = null;
    target.ivImgAgd = null;
    target.tvNameAgd = null;
    target.tvTimeAgd = null;
    target.tvRefuseAgd = null;
    target.tvPriceVp = null;
    target.tvFareAgd = null;
    target.tvStockAgd = null;
    target.tvLocationAgd = null;
    target.tvContentAgd = null;
    target.viewVideoAgd = null;
    target.apvAgd = null;
    target.ivPlayIconAgd = null;
    target.ivVolumeAgd = null;
    target.ivCoverAgd = null;
    target.rvImgsAgd = null;
    target.tvBrowseAgd = null;
    target.tvDayAgd = null;
    target.tvAllLeaveMsgAgd = null;
    target.ivAllLeaveMsgAgd = null;
    target.rvLeaveMsgAgd = null;
    target.ivLikeAgd = null;
    target.ivLeaveMsgAgd = null;
    target.ivCommunicationAgd = null;
    target.viewMsgBgAgd = null;
    target.etMsgAgd = null;
    target.btnAgd = null;
    target.ivNullAgd = null;
    target.tvNullAgd = null;

    // Removing each listener stops a later tap from calling onClick on an activity whose view
    // fields are already null.
    ivImgAgdView.setOnClickListener(null);
    ivImgAgdView = null;
    ivVolumeAgdView.setOnClickListener(null);
    ivVolumeAgdView = null;
    ivLikeAgdView.setOnClickListener(null);
    ivLikeAgdView = null;
    ivLeaveMsgAgdView.setOnClickListener(null);
    ivLeaveMsgAgdView = null;
    ivCommunicationAgdView.setOnClickListener(null);
    ivCommunicationAgdView = null;
    btnAgdView.setOnClickListener(null);
    btnAgdView = null;
    llAllLeaveMsgAgdView.setOnClickListener(null);
    llAllLeaveMsgAgdView = null;
  }
}
