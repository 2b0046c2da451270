/*
 * Finds the views of an OrderDetailsActivity layout, stores them in the activity's fields, and
 * sends clicks on nine of them to the activity's single onClick method. The constructor does every
 * lookup at once, so each id listed here must exist in the source view tree with the expected
 * class, or construction throws. Clicks pass through DebouncingOnClickListener, which drops rapid
 * repeat clicks. Each clickable view is also kept in a field of this object so unbind can detach
 * its listener after the activity's fields are cleared. unbind works once: a second call throws
 * because the target has already been set to null.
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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Holds the same view as the activity's llPaidAod field, kept here so unbind can still reach it
   * to remove the click listener after the activity field is nulled.
   */
  private View view7f0901c0;

  private View view7f090143;

  private View view7f0903d9;

  private View view7f090411;

  private View view7f090340;

  private View view7f0903a0;

  private View view7f09034a;

  private View view7f09021b;

  /**
   * Holds the btn1_aod view, which has no matching field on the activity, so this is the only
   * stored reference to it.
   */
  private View view7f09002e;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched; the
   * activity's content view must already be set, or the required lookups below throw.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": a missing id or a view of another class makes Utils throw, and the
   * quoted text names the field or method in the error message.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a click listener.
    View view;
    target.tbAod = Utils.findRequiredViewAsType(source, R.id.tb_aod, "field 'tbAod'", TitleBar.class);
    target.ivSubmitOrderAod = Utils.findRequiredViewAsType(source, R.id.iv_submitOrder_aod, "field 'ivSubmitOrderAod'", ImageView.class);
    target.ivBuyerPaymentAod = Utils.findRequiredViewAsType(source, R.id.iv_buyerPayment_aod, "field 'ivBuyerPaymentAod'", ImageView.class);
    target.ivMerchantDeliveryAod = Utils.findRequiredViewAsType(source, R.id.iv_merchantDelivery_aod, "field 'ivMerchantDeliveryAod'", ImageView.class);
    target.ivConfirmReceiptAod = Utils.findRequiredViewAsType(source, R.id.iv_confirmReceipt_aod, "field 'ivConfirmReceiptAod'", ImageView.class);
    // For views that are both a field and a click target, the view is found once, cast for the
    // field, and the same instance then gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_Paid_aod, "field 'llPaidAod' and method 'onClick'");
    target.llPaidAod = Utils.castView(view, R.id.ll_Paid_aod, "field 'llPaidAod'", ConstraintLayout.class);
    view7f0901c0 = view;
    // Every listener calls the same target.onClick with the clicked view, so onClick has to tell
    // the nine views apart by the view passed in; the anonymous class captures target, which is
    // why unbind removes these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTimeAod = Utils.findRequiredViewAsType(source, R.id.tv_time_aod, "field 'tvTimeAod'", TextView.class);
    // Only bound as a field, unlike llPaidAod above, so it gets no listener and no saved copy in
    // this class.
    target.llUnPaidAod = Utils.findRequiredViewAsType(source, R.id.ll_unPaid_aod, "field 'llUnPaidAod'", ConstraintLayout.class);
    target.tvNameAod = Utils.findRequiredViewAsType(source, R.id.tv_name_aod, "field 'tvNameAod'", TextView.class);
    target.tvAddressAod = Utils.findRequiredViewAsType(source, R.id.tv_address_aod, "field 'tvAddressAod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img_aod, "field 'ivImgAod' and method 'onClick'");
    target.ivImgAod = Utils.castView(view, R.id.iv_img_aod, "field 'ivImgAod'", ImageView.class);
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleAod = Utils.findRequiredViewAsType(source, R.id.tv_title_aod, "field 'tvTitleAod'", TextView.class);
    target.tvNumAod = Utils.findRequiredViewAsType(source, R.id.tv_num_aod, "field 'tvNumAod'", TextView.class);
    target.tvGoodsPriceAod = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice_aod, "field 'tvGoodsPriceAod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_aod, "field 'tvRefundAod' and method 'onClick'");
    target.tvRefundAod = Utils.castView(view, R.id.tv_refund_aod, "field 'tvRefundAod'", TextView.class);
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOtherPriceAod = Utils.findRequiredViewAsType(source, R.id.tv_otherPrice_aod, "field 'tvOtherPriceAod'", TextView.class);
    target.tvCouponAod = Utils.findRequiredViewAsType(source, R.id.tv_coupon_aod, "field 'tvCouponAod'", TextView.class);
    target.llCouponAod = Utils.findRequiredViewAsType(source, R.id.ll_coupon_aod, "field 'llCouponAod'", LinearLayout.class);
    target.tvFareAod = Utils.findRequiredViewAsType(source, R.id.tv_fare_aod, "field 'tvFareAod'", TextView.class);
    target.llFareAod = Utils.findRequiredViewAsType(source, R.id.ll_fare_aod, "field 'llFareAod'", LinearLayout.class);
    target.tvPaymentedAod = Utils.findRequiredViewAsType(source, R.id.tv_paymented_aod, "field 'tvPaymentedAod'", TextView.class);
    target.tvPaytxtAod = Utils.findRequiredViewAsType(source, R.id.tv_paytxt_aod, "field 'tvPaytxtAod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contactBuyer_aod, "field 'tvContactBuyerAod' and method 'onClick'");
    target.tvContactBuyerAod = Utils.castView(view, R.id.tv_contactBuyer_aod, "field 'tvContactBuyerAod'", TextView.class);
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_aod, "field 'tvModifyAod' and method 'onClick'");
    target.tvModifyAod = Utils.castView(view, R.id.tv_modify_aod, "field 'tvModifyAod'", TextView.class);
    view7f0903a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_aod, "field 'tvCopyAod' and method 'onClick'");
    target.tvCopyAod = Utils.castView(view, R.id.tv_copy_aod, "field 'tvCopyAod'", TextView.class);
    view7f09034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transactionSnapshot_aod, "field 'llTransactionSnapshotAod' and method 'onClick'");
    target.llTransactionSnapshotAod = Utils.castView(view, R.id.ll_transactionSnapshot_aod, "field 'llTransactionSnapshotAod'", LinearLayout.class);
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSellerNicknameAod = Utils.findRequiredViewAsType(source, R.id.tv_sellerNickname_aod, "field 'tvSellerNicknameAod'", TextView.class);
    target.tvOrderIdAod = Utils.findRequiredViewAsType(source, R.id.tv_orderId_aod, "field 'tvOrderIdAod'", TextView.class);
    target.tvOrderTypeAod = Utils.findRequiredViewAsType(source, R.id.tv_orderType_aod, "field 'tvOrderTypeAod'", TextView.class);
    target.tvExpireAod = Utils.findRequiredViewAsType(source, R.id.tv_expire_aod, "field 'tvExpireAod'", TextView.class);
    target.ivIconAod = Utils.findRequiredViewAsType(source, R.id.iv_icon_aod, "field 'ivIconAod'", ImageView.class);
    target.llOrderTypeAod = Utils.findRequiredViewAsType(source, R.id.ll_orderType_aod, "field 'llOrderTypeAod'", LinearLayout.class);
    target.tvCreateTimeAod = Utils.findRequiredViewAsType(source, R.id.tv_createTime_aod, "field 'tvCreateTimeAod'", TextView.class);
    target.tvPaymentTimeAod = Utils.findRequiredViewAsType(source, R.id.tv_paymentTime_aod, "field 'tvPaymentTimeAod'", TextView.class);
    target.llPaymentTimeAod = Utils.findRequiredViewAsType(source, R.id.ll_paymentTime_aod, "field 'llPaymentTimeAod'", LinearLayout.class);
    target.llBtnAod = Utils.findRequiredViewAsType(source, R.id.ll_btn_aod, "field 'llBtnAod'", LinearLayout.class);
    // Method-only binding: there is no activity field for this view, so it is found without a cast
    // and kept only in view7f0903d9.
    view = Utils.findRequiredView(source, R.id.tv_orderIdCopy_aod, "method 'onClick'");
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also method-only: found without a cast and kept only in view7f09002e, with no activity
    // field.
    view = Utils.findRequiredView(source, R.id.btn1_aod, "method 'onClick'");
    view7f09002e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every view field on the activity and detaches all nine click listeners; it must run at
   * most once.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work, so a second
    // call fails at the check instead of clearing things twice.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops the activity from holding on to the views after
    // unbinding.
    target.tbAod = null;
    target.ivSubmitOrderAod = null;
    target.ivBuyerPaymentAod = null;
    target.ivMerchantDeliveryAod = null;
    target.ivConfirmReceiptAod = null;
    target.llPaidAod = null;
    target.tvTimeAod = null;
    target.llUnPaidAod = null;
    target.tvNameAod = null;
    target.tvAddressAod = null;
    target.ivImgAod = null;
    target.tvTitleAod = null;
    target.tvNumAod = null;
    target.tvGoodsPriceAod = null;
    target.tvRefundAod = null;
    target.tvOtherPriceAod = null;
    target.tvCouponAod = null;
    target.llCouponAod = null;
    target.tvFareAod = null;
    target.llFareAod = null;
    target.tvPaymentedAod = null;
    target.tvPaytxtAod = null;
    target.tvContactBuyerAod = null;
    target.tvModifyAod = null;
    target.tvCopyAod = null;
    target.llTransactionSnapshotAod = null;
    target.tvSellerNicknameAod = null;
    target.tvOrderIdAod = null;
    target.tvOrderTypeAod = null;
    target.tvExpireAod = null;
    target.ivIconAod = null;
    target.llOrderTypeAod = null;
    target.tvCreateTimeAod = null;
    target.tvPaymentTimeAod = null;
    target.llPaymentTimeAod = null;
    target.llBtnAod = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous class, and the saved view is then dropped; the order matches the order the
    // listeners were set, except the two method-only views come last.
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    view7f09002e.setOnClickListener(null);
    view7f09002e = null;
  }
}
