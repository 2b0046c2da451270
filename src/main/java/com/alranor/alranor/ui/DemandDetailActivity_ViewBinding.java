/*
 * Connects a DemandDetailActivity to the views of its layout and sends their clicks to it, then
 * undoes that connection. The constructor finds each required view under the source view, casts it
 * to the type of the activity's field and stores it on the activity. Seven of these views also get
 * a debouncing click listener that passes the click to target.onClick, and each of those views is
 * kept in a field here. unbind may run only once after construction: it nulls the activity's view
 * fields, removes the seven listeners and drops the views held here.
 */
package com.alranor.alranor.ui;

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

public class DemandDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; the constructor sets it and unbind nulls it, which is
   * how a second unbind call is detected.
   */
  private DemandDetailActivity target;

  /**
   * Each view2131296… field holds a view that got a click listener, so unbind can remove that
   * listener later; view2131296711 has no matching field on the activity, so this object is its
   * only holder.
   */
  private View view2131296711;

  private View view2131296654;

  private View view2131296566;

  private View view2131296596;

  private View view2131296592;

  private View view2131296494;

  private View view2131296313;

  public DemandDetailActivity_ViewBinding(DemandDetailActivity target) {
    // Uses the activity window's decor view as the root for every lookup, so the activity's layout
    // must already be set when this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DemandDetailActivity_ViewBinding(final DemandDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup serves both the typed field and the listener.
    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tbAdd = Utils.findRequiredViewAsType(source, R.id.tb_add, "field 'tbAdd'", TitleBar.class);
    target.scrollAdd = Utils.findRequiredViewAsType(source, R.id.scroll_add, "field 'scrollAdd'", NestedScrollView.class);
    // The message names both the field and the method, since this one view fills ivImgAdd and also
    // carries the click handler.
    view = Utils.findRequiredView(source, R.id.iv_img_add, "field 'ivImgAdd' and method 'onClick'");
    target.ivImgAdd = Utils.castView(view, R.id.iv_img_add, "field 'ivImgAdd'", ImageView.class);
    view2131296566 = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on any bound view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler in this constructor calls the same target.onClick with the clicked view,
        // so the activity must tell the sources apart by that view, for example by its id.
        target.onClick(v);
      }
    });
    target.tvNameAdd = Utils.findRequiredViewAsType(source, R.id.tv_name_add, "field 'tvNameAdd'", TextView.class);
    target.tvTimeAdd = Utils.findRequiredViewAsType(source, R.id.tv_time_add, "field 'tvTimeAdd'", TextView.class);
    target.tvRefuseAdd = Utils.findRequiredViewAsType(source, R.id.tv_refuse_add, "field 'tvRefuseAdd'", TextView.class);
    target.tvPriceVp = Utils.findRequiredViewAsType(source, R.id.tv_price_vp, "field 'tvPriceVp'", TextView.class);
    target.tvFareAdd = Utils.findRequiredViewAsType(source, R.id.tv_fare_add, "field 'tvFareAdd'", TextView.class);
    target.tvLocationAdd = Utils.findRequiredViewAsType(source, R.id.tv_location_add, "field 'tvLocationAdd'", TextView.class);
    target.tvContentAdd = Utils.findRequiredViewAsType(source, R.id.tv_content_add, "field 'tvContentAdd'", TextView.class);
    // Bound as a plain View, so only its presence is checked, not its class.
    target.viewVideoAdd = Utils.findRequiredView(source, R.id.view_video_add, "field 'viewVideoAdd'");
    // The _va ids are looked up under the same source as the rest, so that layout part must be
    // present or binding fails.
    target.apvAdd = Utils.findRequiredViewAsType(source, R.id.apv_va, "field 'apvAdd'", AliPlayerView.class);
    target.ivPlayIconAdd = Utils.findRequiredViewAsType(source, R.id.iv_playIcon_va, "field 'ivPlayIconAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_volume_va, "field 'ivVolumeAdd' and method 'onClick'");
    target.ivVolumeAdd = Utils.castView(view, R.id.iv_volume_va, "field 'ivVolumeAdd'", ImageView.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCoverAdd = Utils.findRequiredViewAsType(source, R.id.iv_cover_va, "field 'ivCoverAdd'", ImageView.class);
    target.rvImgsAdd = Utils.findRequiredViewAsType(source, R.id.rv_imgs_add, "field 'rvImgsAdd'", RecyclerView.class);
    target.tvBrowseAdd = Utils.findRequiredViewAsType(source, R.id.tv_browse_add, "field 'tvBrowseAdd'", TextView.class);
    target.tvDayAdd = Utils.findRequiredViewAsType(source, R.id.tv_day_add, "field 'tvDayAdd'", TextView.class);
    target.tvAllLeaveMsgAdd = Utils.findRequiredViewAsType(source, R.id.tv_allLeaveMsg_add, "field 'tvAllLeaveMsgAdd'", TextView.class);
    target.ivAllLeaveMsgAdd = Utils.findRequiredViewAsType(source, R.id.iv_allLeaveMsg_add, "field 'ivAllLeaveMsgAdd'", ImageView.class);
    target.rvLeaveMsgAdd = Utils.findRequiredViewAsType(source, R.id.rv_leaveMsg_add, "field 'rvLeaveMsgAdd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_like_add, "field 'ivLikeAdd' and method 'onClick'");
    target.ivLikeAdd = Utils.castView(view, R.id.iv_like_add, "field 'ivLikeAdd'", ImageView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_leaveMsg_add, "field 'ivLeaveMsgAdd' and method 'onClick'");
    target.ivLeaveMsgAdd = Utils.castView(view, R.id.iv_leaveMsg_add, "field 'ivLeaveMsgAdd'", ImageView.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Communication_add, "field 'ivCommunicationAdd' and method 'onClick'");
    target.ivCommunicationAdd = Utils.castView(view, R.id.iv_Communication_add, "field 'ivCommunicationAdd'", ImageView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Also a plain View with no type check.
    target.viewMsgBgAdd = Utils.findRequiredView(source, R.id.view_msgBg_add, "field 'viewMsgBgAdd'");
    target.etMsgAdd = Utils.findRequiredViewAsType(source, R.id.et_msg_add, "field 'etMsgAdd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivNullAdd = Utils.findRequiredViewAsType(source, R.id.iv_null_add, "field 'ivNullAdd'", ImageView.class);
    target.tvNullAdd = Utils.findRequiredViewAsType(source, R.id.tv_null_add, "field 'tvNullAdd'", TextView.class);
    // This view is bound only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_allLeaveMsg_add, "method 'onClick'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is nulled, so the steps below can still clear the
    // activity's fields.
    DemandDetailActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws here instead of failing later
    // on null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field the constructor set is nulled, so activity code that runs after unbind and
    // reads these fields gets null.
    target.tbAdd = null;
    target.scrollAdd = null;
    target.ivImgAdd = null;
    target.tvNameAdd = null;
    target.tvTimeAdd = null;
    target.tvRefuseAdd = null;
    target.tvPriceVp = null;
    target.tvFareAdd = null;
    target.tvLocationAdd = null;
    target.tvContentAdd = null;
    target.viewVideoAdd = null;
    target.apvAdd = null;
    target.ivPlayIconAdd = null;
    target.ivVolumeAdd = null;
    target.ivCoverAdd = null;
    target.rvImgsAdd = null;
    target.tvBrowseAdd = null;
    target.tvDayAdd = null;
    target.tvAllLeaveMsgAdd = null;
    target.ivAllLeaveMsgAdd = null;
    target.rvLeaveMsgAdd = null;
    target.ivLikeAdd = null;
    target.ivLeaveMsgAdd = null;
    target.ivCommunicationAdd = null;
    target.viewMsgBgAdd = null;
    target.etMsgAdd = null;
    target.btnAdd = null;
    target.ivNullAdd = null;
    target.tvNullAdd = null;

    // Removing each listener breaks its reference to the activity, so a view that outlives the
    // activity does not keep it in memory; every listener set in the constructor is cleared here.
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    // Cleared like the others even though the activity never held it, since this object was its
    // only reference.
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
