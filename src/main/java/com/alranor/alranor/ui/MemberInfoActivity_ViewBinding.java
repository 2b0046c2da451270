/*
 * Assigns MemberInfoActivity's annotated view fields from a source view and connects three views
 * to its onClick handler, then undoes both in unbind. The one-argument constructor uses the
 * window's decor view as the source, so the activity's content must already be set when it runs.
 * Each click view gets a DebouncingOnClickListener that forwards to target.onClick. The views are
 * also kept in fields so unbind can detach their listeners. unbind clears target first, so a
 * second call throws instead of touching already-cleared fields.
 */
package com.alranor.alranor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  private MemberInfoActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the back buttons have no field on the
   * activity.
   */
  private View tvAttentioneAmiView;
  private View ivBack2AmiView;
  private View ivBackAmiView;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // The decor view covers the whole window, so any id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, using the given description, when the
    // id is missing or the view has a different type.
    target.ivImgAmi = Utils.findRequiredViewAsType(source, R.id.iv_img_ami, "field 'ivImgAmi'", CircleImageView.class);
    target.tvNameAmi = Utils.findRequiredViewAsType(source, R.id.tv_name_ami, "field 'tvNameAmi'", TextView.class);
    target.tvIdAmi = Utils.findRequiredViewAsType(source, R.id.tv_id_ami, "field 'tvIdAmi'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast separately, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_attentione_ami, "field 'tvAttentioneAmi' and method 'onClick'");
    target.tvAttentioneAmi = Utils.castView(view, R.id.tv_attentione_ami, "field 'tvAttentioneAmi'", TextView.class);
    tvAttentioneAmiView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so a double tap does not open two follow dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivAttentioneAmi = Utils.findRequiredViewAsType(source, R.id.iv_attentione_ami, "field 'ivAttentioneAmi'", ImageView.class);
    target.tvTitleAmi = Utils.findRequiredViewAsType(source, R.id.tv_title_ami, "field 'tvTitleAmi'", TextView.class);
    target.tbAmi = Utils.findRequiredViewAsType(source, R.id.tb_ami, "field 'tbAmi'", Toolbar.class);
    target.ablAmi = Utils.findRequiredViewAsType(source, R.id.abl_ami, "field 'ablAmi'", AppBarLayout.class);
    target.tvAttentionAmi = Utils.findRequiredViewAsType(source, R.id.tv_attention_ami, "field 'tvAttentionAmi'", TextView.class);
    target.tvFansAmi = Utils.findRequiredViewAsType(source, R.id.tv_fans_ami, "field 'tvFansAmi'", TextView.class);
    target.tvGetLikeAmi = Utils.findRequiredViewAsType(source, R.id.tv_getLike_ami, "field 'tvGetLikeAmi'", TextView.class);
    target.tlAmi = Utils.findRequiredViewAsType(source, R.id.tl_ami, "field 'tlAmi'", TabLayout.class);
    target.vpAmi = Utils.findRequiredViewAsType(source, R.id.vp_ami, "field 'vpAmi'", ViewPager.class);
    // Both back buttons are bound only for the click handler; onClick treats them the same way.
    view = Utils.findRequiredView(source, R.id.iv_back2_ami, "method 'onClick'");
    ivBack2AmiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_ami, "method 'onClick'");
    ivBackAmiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgAmi = null;
    target.tvNameAmi = null;
    target.tvIdAmi = null;
    target.tvAttentioneAmi = null;
    target.ivAttentioneAmi = null;
    target.tvTitleAmi = null;
    target.tbAmi = null;
    target.ablAmi = null;
    target.tvAttentionAmi = null;
    target.tvFansAmi = null;
    target.tvGetLikeAmi = null;
    target.tlAmi = null;
    target.vpAmi = null;

    // Listeners are removed before the references are dropped, so a click after unbind cannot
    // reach the activity.
    tvAttentioneAmiView.setOnClickListener(null);
    tvAttentioneAmiView = null;
    ivBack2AmiView.setOnClickListener(null);
    ivBack2AmiView = null;
    ivBackAmiView.setOnClickListener(null);
    ivBackAmiView = null;
  }
}
