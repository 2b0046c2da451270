/*
 * Wires a refund-detail activity's layout to its view fields and its click handler, then undoes
 * that wiring. The constructor looks up each required view by id under a source view, casts it to
 * the declared type and stores it on the target activity. Twelve of those views also get a
 * debouncing click listener that forwards to the activity's single onClick method, and the binding
 * keeps its own reference to each so it can detach the listener later. unbind may run at most
 * once; afterwards the activity's view fields and the binding's listener references are all null.
 */
package com.alranor.alranor.ui;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

/**
 * Holds the bound activity and the clickable views so unbind can reverse exactly what the
 * constructor set up; implementing Unbinder lets callers release it without knowing this concrete
 * type.
 */
public class RefundDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private RefundDeatilActivity target;

  /**
   * Each of these twelve View fields is the untyped view that received a click listener. They are
   * kept apart from the typed fields on the target because unbind nulls those first and still
   * needs these to detach the listeners.
   */
  private View clLogisticsProBView;

  private View tvBtnB1View;

  private View tvBtnB2View;

  private View tvBtnB3View;

  private View tvBtnB4View;

  private View clLogisticsProSView;

  private View tvBtnS1View;

  private View tvBtnS2View;

  private View tvBtnS3View;

  private View tvNegotiationHistoryView;

  private View tvLinkSellerView;

  private View tvCallView;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must exist
   * somewhere in the activity's content; the layout therefore has to be set before this runs, or
   * the first lookup fails.
   */
  public RefundDeatilActivity_ViewBinding(RefundDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view in the order listed and fails on the first one that is missing or has the
   * wrong type. The quoted descriptions only feed that error message, naming the field and, for
   * clickable views, the onClick method that needed it.
   */
  public RefundDeatilActivity_ViewBinding(final RefundDeatilActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, which is found untyped first so the same
    // object can be cast for the target field, remembered for unbind and given a listener.
    View view;
    // findRequiredViewAsType combines the lookup and the cast for views that only need a field and
    // no listener, such as the title bar here.
    target.tbArd = Utils.findRequiredViewAsType(source, R.id.tb_ard, "field 'tbArd'", TitleBar.class);
    target.clStatusArd = Utils.findRequiredViewAsType(source, R.id.cl_status_ard, "field 'clStatusArd'", ConstraintLayout.class);
    target.tvStatusArd = Utils.findRequiredViewAsType(source, R.id.tv_status_ard, "field 'tvStatusArd'", TextView.class);
    target.tvTipArd = Utils.findRequiredViewAsType(source, R.id.tv_tip_ard, "field 'tvTipArd'", TextView.class);
    target.tvRefundPriceArd = Utils.findRequiredViewAsType(source, R.id.tv_refundPrice_ard, "field 'tvRefundPriceArd'", TextView.class);
    target.clRefundSuccessArd = Utils.findRequiredViewAsType(source, R.id.cl_refundSuccess_ard, "field 'clRefundSuccessArd'", ConstraintLayout.class);
    target.llRejectReplyBArd = Utils.findRequiredViewAsType(source, R.id.ll_rejectReplyB_ard, "field 'llRejectReplyBArd'", LinearLayout.class);
    target.llRejectApplyBArd = Utils.findRequiredViewAsType(source, R.id.ll_rejectApplyB_ard, "field 'llRejectApplyBArd'", LinearLayout.class);
    target.tvLogisticsNumberBArd = Utils.findRequiredViewAsType(source, R.id.tv_logisticsNumberB_ard, "field 'tvLogisticsNumberBArd'", TextView.class);
    target.tvLogisticsBArd = Utils.findRequiredViewAsType(source, R.id.tv_logisticsB_ard, "field 'tvLogisticsBArd'", TextView.class);
    target.tvLogisticsBTimeArd = Utils.findRequiredViewAsType(source, R.id.tv_logisticsBTime_ard, "field 'tvLogisticsBTimeArd'", TextView.class);
    // Clickable views follow four steps: find, cast into the target's field, remember in this
    // binding's own field, attach the listener. Skipping the third step would leave unbind unable
    // to remove the listener.
    view = Utils.findRequiredView(source, R.id.cl_logisticsProB_ard, "field 'clLogisticsProBArd' and method 'onClick'");
    target.clLogisticsProBArd = Utils.castView(view, R.id.cl_logisticsProB_ard, "field 'clLogisticsProBArd'", ConstraintLayout.class);
    clLogisticsProBView = view;
    // The listener drops a click that arrives before it has re-enabled itself after the previous
    // one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same method and pass the tapped view, so that view is the
        // only thing telling the handler which control was pressed. The anonymous class captures
        // target, which is why unbind must detach it.
        target.onClick(v);
      }
    });
    target.llRejectBArd = Utils.findRequiredViewAsType(source, R.id.ll_rejectB_ard, "field 'llRejectBArd'", LinearLayout.class);
    target.tvRejectReplyReasonBArd = Utils.findRequiredViewAsType(source, R.id.tv_rejectReplyReasonB_ard, "field 'tvRejectReplyReasonBArd'", TextView.class);
    target.tvRejectReplyMemoBArd = Utils.findRequiredViewAsType(source, R.id.tv_rejectReplyMemoB_ard, "field 'tvRejectReplyMemoBArd'", TextView.class);
    target.tvReceiverArd = Utils.findRequiredViewAsType(source, R.id.tv_receiver_ard, "field 'tvReceiverArd'", TextView.class);
    target.tvReceiverAddressArd = Utils.findRequiredViewAsType(source, R.id.tv_receiverAddress_ard, "field 'tvReceiverAddressArd'", TextView.class);
    target.llAgreeReturnBArd = Utils.findRequiredViewAsType(source, R.id.ll_agreeReturnB_ard, "field 'llAgreeReturnBArd'", LinearLayout.class);
    target.llRefundApplyBArd = Utils.findRequiredViewAsType(source, R.id.ll_refundApplyB_ard, "field 'llRefundApplyBArd'", LinearLayout.class);
    target.llReturnApplyBArd = Utils.findRequiredViewAsType(source, R.id.ll_returnApplyB_ard, "field 'llReturnApplyBArd'", LinearLayout.class);
    // Buyer-side buttons B1 to B4 are bound one after another with the same pattern; each gets its
    // own listener instance and its own binding field for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_btnB1_ard, "field 'tvBtnB1Ard' and method 'onClick'");
    target.tvBtnB1Ard = Utils.castView(view, R.id.tv_btnB1_ard, "field 'tvBtnB1Ard'", TextView.class);
    tvBtnB1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btnB2_ard, "field 'tvBtnB2Ard' and method 'onClick'");
    target.tvBtnB2Ard = Utils.castView(view, R.id.tv_btnB2_ard, "field 'tvBtnB2Ard'", TextView.class);
    tvBtnB2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btnB3_ard, "field 'tvBtnB3Ard' and method 'onClick'");
    target.tvBtnB3Ard = Utils.castView(view, R.id.tv_btnB3_ard, "field 'tvBtnB3Ard'", TextView.class);
    tvBtnB3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btnB4_ard, "field 'tvBtnB4Ard' and method 'onClick'");
    target.tvBtnB4Ard = Utils.castView(view, R.id.tv_btnB4_ard, "field 'tvBtnB4Ard'", TextView.class);
    tvBtnB4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Buyer-side container bound as a plain field; the seller-side group with the S suffix follows
    // and mirrors the buyer-side lookups.
    target.llBuyerArd = Utils.findRequiredViewAsType(source, R.id.ll_Buyer_ard, "field 'llBuyerArd'", LinearLayout.class);
    target.llRejectReplySArd = Utils.findRequiredViewAsType(source, R.id.ll_rejectReplyS_ard, "field 'llRejectReplySArd'", LinearLayout.class);
    target.llRejectApplySArd = Utils.findRequiredViewAsType(source, R.id.ll_rejectApplyS_ard, "field 'llRejectApplySArd'", LinearLayout.class);
    target.tvLogisticsNumberSArd = Utils.findRequiredViewAsType(source, R.id.tv_logisticsNumberS_ard, "field 'tvLogisticsNumberSArd'", TextView.class);
    target.tvLogisticsSArd = Utils.findRequiredViewAsType(source, R.id.tv_logisticsS_ard, "field 'tvLogisticsSArd'", TextView.class);
    target.tvLogisticsSTimeArd = Utils.findRequiredViewAsType(source, R.id.tv_logisticsSTime_ard, "field 'tvLogisticsSTimeArd'", TextView.class);
    // Seller-side counterpart of the buyer logistics row above, wired to the same onClick.
    view = Utils.findRequiredView(source, R.id.cl_logisticsProS_ard, "field 'clLogisticsProSArd' and method 'onClick'");
    target.clLogisticsProSArd = Utils.castView(view, R.id.cl_logisticsProS_ard, "field 'clLogisticsProSArd'", ConstraintLayout.class);
    clLogisticsProSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRejectSArd = Utils.findRequiredViewAsType(source, R.id.ll_rejectS_ard, "field 'llRejectSArd'", LinearLayout.class);
    target.llRefundApplySArd = Utils.findRequiredViewAsType(source, R.id.ll_refundApplyS_ard, "field 'llRefundApplySArd'", LinearLayout.class);
    target.llReturnApplySArd = Utils.findRequiredViewAsType(source, R.id.ll_returnApplyS_ard, "field 'llReturnApplySArd'", LinearLayout.class);
    // Three seller-side buttons, one fewer than the buyer side; each still needs its own field
    // here and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.tv_btnS1_ard, "field 'tvBtnS1Ard' and method 'onClick'");
    target.tvBtnS1Ard = Utils.castView(view, R.id.tv_btnS1_ard, "field 'tvBtnS1Ard'", TextView.class);
    tvBtnS1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btnS2_ard, "field 'tvBtnS2Ard' and method 'onClick'");
    target.tvBtnS2Ard = Utils.castView(view, R.id.tv_btnS2_ard, "field 'tvBtnS2Ard'", TextView.class);
    tvBtnS2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btnS3_ard, "field 'tvBtnS3Ard' and method 'onClick'");
    target.tvBtnS3Ard = Utils.castView(view, R.id.tv_btnS3_ard, "field 'tvBtnS3Ard'", TextView.class);
    tvBtnS3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSellerArd = Utils.findRequiredViewAsType(source, R.id.ll_Seller_ard, "field 'llSellerArd'", LinearLayout.class);
    // Clickable text row; like every clickable view it is stored both on the target and in
    // tvNegotiationHistoryView.
    view = Utils.findRequiredView(source, R.id.tv_negotiationHistory_ard, "field 'tvNegotiationHistoryArd' and method 'onClick'");
    target.tvNegotiationHistoryArd = Utils.castView(view, R.id.tv_negotiationHistory_ard, "field 'tvNegotiationHistoryArd'", TextView.class);
    tvNegotiationHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The order and refund detail views are lookup-only: they get no listener, so unbind only
    // nulls their target fields.
    target.tvOrderNameArd = Utils.findRequiredViewAsType(source, R.id.tv_orderName_ard, "field 'tvOrderNameArd'", TextView.class);
    // The only ImageView bound here; a view of another type under this id fails the cast with the
    // field name in the message.
    target.ivOrderPicArd = Utils.findRequiredViewAsType(source, R.id.iv_orderPic_ard, "field 'ivOrderPicArd'", ImageView.class);
    target.tvOrderNumArd = Utils.findRequiredViewAsType(source, R.id.tv_orderNum_ard, "field 'tvOrderNumArd'", TextView.class);
    target.tvOrderPriceArd = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice_ard, "field 'tvOrderPriceArd'", TextView.class);
    target.tvRefundTypeArd = Utils.findRequiredViewAsType(source, R.id.tv_refundType_ard, "field 'tvRefundTypeArd'", TextView.class);
    target.tvRefundReasonArd = Utils.findRequiredViewAsType(source, R.id.tv_refundReason_ard, "field 'tvRefundReasonArd'", TextView.class);
    target.tvRefundAmountArd = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount_ard, "field 'tvRefundAmountArd'", TextView.class);
    target.tvApplyTimeArd = Utils.findRequiredViewAsType(source, R.id.tv_applyTime_ard, "field 'tvApplyTimeArd'", TextView.class);
    target.tvRefundNumberArd = Utils.findRequiredViewAsType(source, R.id.tv_refundNumber_ard, "field 'tvRefundNumberArd'", TextView.class);
    // The last two clickable views close the constructor; adding a clickable view means adding a
    // binding field, this pattern, and both clearing steps in unbind.
    view = Utils.findRequiredView(source, R.id.tv_linkSeller_ard, "field 'tvLinkSellerArd' and method 'onClick'");
    target.tvLinkSellerArd = Utils.castView(view, R.id.tv_linkSeller_ard, "field 'tvLinkSellerArd'", TextView.class);
    tvLinkSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_ard, "field 'tvCallArd' and method 'onClick'");
    target.tvCallArd = Utils.castView(view, R.id.tv_call_ard, "field 'tvCallArd'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the activity's views and listeners; a second call throws IllegalStateException
   * instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared so the rest of the method can still reach
    // the activity's fields.
    RefundDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before any other work means a later call hits the check above even if
    // something below throws.
    this.target = null;

    // Nulling each view field lets the activity drop its references to the old layout; activity
    // code that reads these fields after unbind will see null.
    target.tbArd = null;
    target.clStatusArd = null;
    target.tvStatusArd = null;
    target.tvTipArd = null;
    target.tvRefundPriceArd = null;
    target.clRefundSuccessArd = null;
    target.llRejectReplyBArd = null;
    target.llRejectApplyBArd = null;
    target.tvLogisticsNumberBArd = null;
    target.tvLogisticsBArd = null;
    target.tvLogisticsBTimeArd = null;
    target.clLogisticsProBArd = null;
    target.llRejectBArd = null;
    target.tvRejectReplyReasonBArd = null;
    target.tvRejectReplyMemoBArd = null;
    target.tvReceiverArd = null;
    target.tvReceiverAddressArd = null;
    target.llAgreeReturnBArd = null;
    target.llRefundApplyBArd = null;
    target.llReturnApplyBArd = null;
    target.tvBtnB1Ard = null;
    target.tvBtnB2Ard = null;
    target.tvBtnB3Ard = null;
    target.tvBtnB4Ard = null;
    target.llBuyerArd = null;
    target.llRejectReplySArd = null;
    target.llRejectApplySArd = null;
    target.tvLogisticsNumberSArd = null;
    target.tvLogisticsSArd = null;
    target.tvLogisticsSTimeArd = null;
    target.clLogisticsProSArd = null;
    target.llRejectSArd = null;
    target.llRefundApplySArd = null;
    target.llReturnApplySArd = null;
    target.tvBtnS1Ard = null;
    target.tvBtnS2Ard = null;
    target.tvBtnS3Ard = null;
    target.llSellerArd = null;
    target.tvNegotiationHistoryArd = null;
    target.tvOrderNameArd = null;
    target.ivOrderPicArd = null;
    target.tvOrderNumArd = null;
    target.tvOrderPriceArd = null;
    target.tvRefundTypeArd = null;
    target.tvRefundReasonArd = null;
    target.tvRefundAmountArd = null;
    target.tvApplyTimeArd = null;
    target.tvRefundNumberArd = null;
    target.tvLinkSellerArd = null;
    target.tvCallArd = null;

    // Listeners are removed through the binding's own view references because the target's fields
    // are already null; once detached, no view keeps the activity reachable through the captured
    // target.
    clLogisticsProBView.setOnClickListener(null);
    clLogisticsProBView = null;
    tvBtnB1View.setOnClickListener(null);
    tvBtnB1View = null;
    tvBtnB2View.setOnClickListener(null);
    tvBtnB2View = null;
    tvBtnB3View.setOnClickListener(null);
    tvBtnB3View = null;
    tvBtnB4View.setOnClickListener(null);
    tvBtnB4View = null;
    clLogisticsProSView.setOnClickListener(null);
    clLogisticsProSView = null;
    tvBtnS1View.setOnClickListener(null);
    tvBtnS1View = null;
    tvBtnS2View.setOnClickListener(null);
    tvBtnS2View = null;
    tvBtnS3View.setOnClickListener(null);
    tvBtnS3View = null;
    tvNegotiationHistoryView.setOnClickListener(null);
    tvNegotiationHistoryView = null;
    tvLinkSellerView.setOnClickListener(null);
    tvLinkSellerView = null;
    // The last clickable reference; every View field assigned in the constructor is detached and
    // cleared above, so none outlive unbind.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
