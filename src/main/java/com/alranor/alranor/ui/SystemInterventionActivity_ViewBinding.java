/*
 * Connects SystemInterventionActivity to its layout. The constructor looks up each required view
 * by ID under a root view, casts it and stores it in one of the activity's fields. It also
 * attaches click listeners to six views, and every one of them forwards to the activity's single
 * onClick method. The six view fields keep those clickable views so that unbind can detach their
 * listeners later. Bind once, after the layout is in place, then call unbind exactly once, because
 * a second call throws.
 */
package com.alranor.alranor.ui;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class SystemInterventionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here means the bindings were already
   * cleared.
   */
  private SystemInterventionActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener. For the negotiation history
   * view, the activity has no field, so one of these fields is the only reference kept to it.
   */
  private View view2131297265;

  private View view2131297046;

  private View view2131297047;

  private View view2131297048;

  private View view2131297181;

  private View view2131297223;

  public SystemInterventionActivity_ViewBinding(SystemInterventionActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. The first missing or wrongly typed view aborts the
   * constructor, and the fields assigned before it stay set on the activity.
   */
  public SystemInterventionActivity_ViewBinding(final SystemInterventionActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs a listener, so the same view can be stored in an activity
    // field and also remembered in a view field.
    View view;
    // A required lookup throws if the ID is not found under source, and the quoted description
    // names the field in that error. The typed variant also fails if the view is not of the given
    // class.
    target.tbAsi = Utils.findRequiredViewAsType(source, R.id.tb_asi, "field 'tbAsi'", TitleBar.class);
    target.ivJd1Asi = Utils.findRequiredViewAsType(source, R.id.iv_jd1_asi, "field 'ivJd1Asi'", ImageView.class);
    target.ivJd2Asi = Utils.findRequiredViewAsType(source, R.id.iv_jd2_asi, "field 'ivJd2Asi'", ImageView.class);
    target.ivJd3Asi = Utils.findRequiredViewAsType(source, R.id.iv_jd3_asi, "field 'ivJd3Asi'", ImageView.class);
    target.tvJd1Asi = Utils.findRequiredViewAsType(source, R.id.tv_jd1_asi, "field 'tvJd1Asi'", TextView.class);
    target.tvJd2Asi = Utils.findRequiredViewAsType(source, R.id.tv_jd2_asi, "field 'tvJd2Asi'", TextView.class);
    target.tvJd3Asi = Utils.findRequiredViewAsType(source, R.id.tv_jd3_asi, "field 'tvJd3Asi'", TextView.class);
    target.clJdAsi = Utils.findRequiredViewAsType(source, R.id.cl_jd_asi, "field 'clJdAsi'", ConstraintLayout.class);
    target.clKsjrAsi = Utils.findRequiredViewAsType(source, R.id.cl_ksjr_asi, "field 'clKsjrAsi'", ConstraintLayout.class);
    // Looked up untyped first, so the same view can be cast into the activity field and also given
    // a listener. The description mentions both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_platformReminder_asi, "field 'tvPlatformReminderAsi' and method 'onClick'");
    target.tvPlatformReminderAsi = Utils.castView(view, R.id.tv_platformReminder_asi, "field 'tvPlatformReminderAsi'", TextView.class);
    view2131297265 = view;
    // The debouncing listener drops rapid repeat clicks. Because every listener here calls the
    // same onClick, that method must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPlatformReminderAsi = Utils.findRequiredViewAsType(source, R.id.ll_platformReminder_asi, "field 'llPlatformReminderAsi'", LinearLayout.class);
    // The three button views follow the same pattern, and each keeps its own view field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn1_asi, "field 'tvBtn1Asi' and method 'onClick'");
    target.tvBtn1Asi = Utils.castView(view, R.id.tv_btn1_asi, "field 'tvBtn1Asi'", TextView.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn2_asi, "field 'tvBtn2Asi' and method 'onClick'");
    target.tvBtn2Asi = Utils.castView(view, R.id.tv_btn2_asi, "field 'tvBtn2Asi'", TextView.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn3_asi, "field 'tvBtn3Asi' and method 'onClick'");
    target.tvBtn3Asi = Utils.castView(view, R.id.tv_btn3_asi, "field 'tvBtn3Asi'", TextView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBtnAsi = Utils.findRequiredViewAsType(source, R.id.ll_btn_asi, "field 'llBtnAsi'", LinearLayout.class);
    target.tvTipAsi = Utils.findRequiredViewAsType(source, R.id.tv_tip_asi, "field 'tvTipAsi'", TextView.class);
    target.tvSystemStatusAsi = Utils.findRequiredViewAsType(source, R.id.tv_systemStatus_asi, "field 'tvSystemStatusAsi'", TextView.class);
    target.tvSystemTimeAsi = Utils.findRequiredViewAsType(source, R.id.tv_systemTime_asi, "field 'tvSystemTimeAsi'", TextView.class);
    target.tvSystemResultAsi = Utils.findRequiredViewAsType(source, R.id.tv_systemResult_asi, "field 'tvSystemResultAsi'", TextView.class);
    target.tvSystemReasonAsi = Utils.findRequiredViewAsType(source, R.id.tv_systemReason_asi, "field 'tvSystemReasonAsi'", TextView.class);
    // Bound the same way as the other clickable fields, so tapping this view also ends up in
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_lookMoney_asi, "field 'tvLookMoneyAsi' and method 'onClick'");
    target.tvLookMoneyAsi = Utils.castView(view, R.id.tv_lookMoney_asi, "field 'tvLookMoneyAsi'", TextView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clSystemStatusAsi = Utils.findRequiredViewAsType(source, R.id.cl_systemStatus_asi, "field 'clSystemStatusAsi'", ConstraintLayout.class);
    target.llAddMaterialTipAsi = Utils.findRequiredViewAsType(source, R.id.ll_addMaterialTip_asi, "field 'llAddMaterialTipAsi'", LinearLayout.class);
    target.llNegotiationCertificateAsi = Utils.findRequiredViewAsType(source, R.id.ll_negotiationCertificate_asi, "field 'llNegotiationCertificateAsi'", LinearLayout.class);
    target.rvCertificateAsi = Utils.findRequiredViewAsType(source, R.id.rv_certificate_asi, "field 'rvCertificateAsi'", RecyclerView.class);
    target.tvOrderNameAsi = Utils.findRequiredViewAsType(source, R.id.tv_orderName_asi, "field 'tvOrderNameAsi'", TextView.class);
    target.ivOrderPicAsi = Utils.findRequiredViewAsType(source, R.id.iv_orderPic_asi, "field 'ivOrderPicAsi'", ImageView.class);
    target.tvOrderNumAsi = Utils.findRequiredViewAsType(source, R.id.tv_orderNum_asi, "field 'tvOrderNumAsi'", TextView.class);
    target.tvOrderPriceAsi = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice_asi, "field 'tvOrderPriceAsi'", TextView.class);
    target.tvRefundTypeAsi = Utils.findRequiredViewAsType(source, R.id.tv_refundType_asi, "field 'tvRefundTypeAsi'", TextView.class);
    target.tvRefundReasonAsi = Utils.findRequiredViewAsType(source, R.id.tv_refundReason_asi, "field 'tvRefundReasonAsi'", TextView.class);
    target.tvRefundAmountAsi = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount_asi, "field 'tvRefundAmountAsi'", TextView.class);
    target.tvApplyTimeAsi = Utils.findRequiredViewAsType(source, R.id.tv_applyTime_asi, "field 'tvApplyTimeAsi'", TextView.class);
    target.tvRefundNumberAsi = Utils.findRequiredViewAsType(source, R.id.tv_refundNumber_asi, "field 'tvRefundNumberAsi'", TextView.class);
    // Only a listener is bound here, because the activity has no field for this view. That is why
    // the description omits a field.
    view = Utils.findRequiredView(source, R.id.tv_negotiationHistory_asi, "method 'onClick'");
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemInterventionActivity target = this.target;
    // Guards against a second unbind. Since target is cleared right after this check, any later
    // call reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field, so the activity no longer holds the views after unbinding.
    target.tbAsi = null;
    target.ivJd1Asi = null;
    target.ivJd2Asi = null;
    target.ivJd3Asi = null;
    target.tvJd1Asi = null;
    target.tvJd2Asi = null;
    target.tvJd3Asi = null;
    target.clJdAsi = null;
    target.clKsjrAsi = null;
    target.tvPlatformReminderAsi = null;
    target.llPlatformReminderAsi = null;
    target.tvBtn1Asi = null;
    target.tvBtn2Asi = null;
    target.tvBtn3Asi = null;
    target.llBtnAsi = null;
    target.tvTipAsi = null;
    target.tvSystemStatusAsi = null;
    target.tvSystemTimeAsi = null;
    target.tvSystemResultAsi = null;
    target.tvSystemReasonAsi = null;
    target.tvLookMoneyAsi = null;
    target.clSystemStatusAsi = null;
    target.llAddMaterialTipAsi = null;
    target.llNegotiationCertificateAsi = null;
    target.rvCertificateAsi = null;
    target.tvOrderNameAsi = null;
    target.ivOrderPicAsi = null;
    target.tvOrderNumAsi = null;
    target.tvOrderPriceAsi = null;
    target.tvRefundTypeAsi = null;
    target.tvRefundReasonAsi = null;
    target.tvRefundAmountAsi = null;
    target.tvApplyTimeAsi = null;
    target.tvRefundNumberAsi = null;

    // Listeners are removed before each reference is dropped. They capture target, so leaving them
    // in place would keep the activity reachable from the views.
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
  }
}
