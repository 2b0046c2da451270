/*
 * Wires the views of DynamicDetailActivity's layout into its fields and sends taps on five views
 * to the activity's single onClick(View), then undoes both in unbind. The two-argument constructor
 * looks each view up by resource id under a given root view. The one-argument constructor uses the
 * window's decor view, so it must run after the activity's content view is set. The five clickable
 * views are also kept in private fields so unbind can detach their listeners after it clears the
 * activity's fields, and a second unbind throws.
 */
package com.alranor.alranor.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.alranor.alranor.widget.AliPlayerView;
import com.gjn.toolbarlibrary.TitleBar;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private DynamicDetailActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; four of them are also
   * activity fields, while the llAllLeaveMsg container exists only in its own field.
   */
  private View ivImgAddClickView;

  private View ivVolumeAddClickView;

  private View ivLikeAddClickView;

  private View ivLeaveMsgAddClickView;

  private View llAllLeaveMsgAddClickView;

  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // Delegates with the decor view as the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout change fails here at bind time rather than
    // later as a null.
    target.tbAdd = Utils.findRequiredViewAsType(source, R.id.tb_add, "field 'tbAdd'", TitleBar.class);
    target.scrollAdd = Utils.findRequiredViewAsType(source, R.id.scroll_add, "field 'scrollAdd'", NestedScrollView.class);
    View view;
    // Clickable views are looked up untyped first so the same reference can be cast into the
    // activity field and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_img_add, "field 'ivImgAdd' and method 'onClick'");
    target.ivImgAdd = Utils.castView(view, R.id.iv_img_add, "field 'ivImgAdd'", ImageView.class);
    ivImgAddClickView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    // Every click goes to the same onClick, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNameAdd = Utils.findRequiredViewAsType(source, R.id.tv_name_add, "field 'tvNameAdd'", TextView.class);
    target.tvTimeAdd = Utils.findRequiredViewAsType(source, R.id.tv_time_add, "field 'tvTimeAdd'", TextView.class);
    target.tvRefuseAdd = Utils.findRequiredViewAsType(source, R.id.tv_refuse_add, "field 'tvRefuseAdd'", TextView.class);
    target.tvLocationAdd = Utils.findRequiredViewAsType(source, R.id.tv_location_add, "field 'tvLocationAdd'", TextView.class);
    target.tvContentAdd = Utils.findRequiredViewAsType(source, R.id.tv_content_add, "field 'tvContentAdd'", TextView.class);
    target.viewVideoAdd = Utils.findRequiredView(source, R.id.view_video_add, "field 'viewVideoAdd'");
    // apvAdd, ivPlayIconAdd, ivVolumeAdd and ivCoverAdd are found by ids ending in _va rather than
    // _add, so the layout must contain views with exactly those ids.
    target.apvAdd = Utils.findRequiredViewAsType(source, R.id.apv_va, "field 'apvAdd'", AliPlayerView.class);
    target.ivPlayIconAdd = Utils.findRequiredViewAsType(source, R.id.iv_playIcon_va, "field 'ivPlayIconAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_volume_va, "field 'ivVolumeAdd' and method 'onClick'");
    target.ivVolumeAdd = Utils.castView(view, R.id.iv_volume_va, "field 'ivVolumeAdd'", ImageView.class);
    ivVolumeAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCoverAdd = Utils.findRequiredViewAsType(source, R.id.iv_cover_va, "field 'ivCoverAdd'", ImageView.class);
    target.rvImgsAdd = Utils.findRequiredViewAsType(source, R.id.rv_imgs_add, "field 'rvImgsAdd'", RecyclerView.class);
    target.tvBrowseAdd = Utils.findRequiredViewAsType(source, R.id.tv_browse_add, "field 'tvBrowseAdd'", TextView.class);
    target.tvAllLeaveMsgAdd = Utils.findRequiredViewAsType(source, R.id.tv_allLeaveMsg_add, "field 'tvAllLeaveMsgAdd'", TextView.class);
    target.ivAllLeaveMsgAdd = Utils.findRequiredViewAsType(source, R.id.iv_allLeaveMsg_add, "field 'ivAllLeaveMsgAdd'", ImageView.class);
    target.rvLeaveMsgAdd = Utils.findRequiredViewAsType(source, R.id.rv_leaveMsg_add, "field 'rvLeaveMsgAdd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_like_add, "field 'ivLikeAdd' and method 'onClick'");
    target.ivLikeAdd = Utils.castView(view, R.id.iv_like_add, "field 'ivLikeAdd'", ImageView.class);
    ivLikeAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_leaveMsg_add, "field 'ivLeaveMsgAdd' and method 'onClick'");
    target.ivLeaveMsgAdd = Utils.castView(view, R.id.iv_leaveMsg_add, "field 'ivLeaveMsgAdd'", ImageView.class);
    ivLeaveMsgAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewMsgBgAdd = Utils.findRequiredView(source, R.id.view_msgBg_add, "field 'viewMsgBgAdd'");
    target.etMsgAdd = Utils.findRequiredViewAsType(source, R.id.et_msg_add, "field 'etMsgAdd'", EditText.class);
    target.ivNullAdd = Utils.findRequiredViewAsType(source, R.id.iv_null_add, "field 'ivNullAdd'", ImageView.class);
    target.tvNullAdd = Utils.findRequiredViewAsType(source, R.id.tv_null_add, "field 'tvNullAdd'", TextView.class);
    // This container is bound only for its click; the activity has no field for it, so the
    // reference is kept solely in llAllLeaveMsgAddClickView.
    view = Utils.findRequiredView(source, R.id.ll_allLeaveMsg_add, "method 'onClick'");
    llAllLeaveMsgAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so any activity code
    // that runs after unbind must not touch these fields.
    target.tbAdd = null;
    target.scrollAdd = null;
    target.ivImgAdd = null;
    target.tvNameAdd = null;
    target.tvTimeAdd = null;
    target.tvRefuseAdd = null;
    target.tvLocationAdd = null;
    target.tvContentAdd = null;
    target.viewVideoAdd = null;
    target.apvAdd = null;
    target.ivPlayIconAdd = null;
    target.ivVolumeAdd = null;
    target.ivCoverAdd = null;
    target.rvImgsAdd = null;
    target.tvBrowseAdd = null;
    target.tvAllLeaveMsgAdd = null;
    target.ivAllLeaveMsgAdd = null;
    target.rvLeaveMsgAdd = null;
    target.ivLikeAdd = null;
    target.ivLeaveMsgAdd = null;
    target.viewMsgBgAdd = null;
    target.etMsgAdd = null;
    target.ivNullAdd = null;
    target.tvNullAdd = null;

    // Removing each listener breaks the views' hold on the anonymous listeners, which capture the
    // activity as target.
    ivImgAddClickView.setOnClickListener(null);
    ivImgAddClickView = null;
    ivVolumeAddClickView.setOnClickListener(null);
    ivVolumeAddClickView = null;
    ivLikeAddClickView.setOnClickListener(null);
    ivLikeAddClickView = null;
    ivLeaveMsgAddClickView.setOnClickListener(null);
    ivLeaveMsgAddClickView = null;
    llAllLeaveMsgAddClickView.setOnClickListener(null);
    llAllLeaveMsgAddClickView = null;
  }
}
