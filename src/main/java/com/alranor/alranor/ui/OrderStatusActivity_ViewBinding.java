/*
 * Links OrderStatusActivity's annotated fields to views in its layout and sends clicks on the
 * cancel, continue and repurchase buttons to its onClick. The constructor looks up each id under
 * the given root view and assigns the typed view to the activity's field. Each button is also kept
 * in a private field so unbind can clear its listener. unbind works only once: it drops the
 * activity reference, nulls every bound field and removes the three click listeners.
 */
package com.alranor.alranor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class OrderStatusActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OrderStatusActivity target;

  /**
   * The three button views are held here so unbind can remove their listeners after the activity's
   * own fields have been nulled.
   */
  private View btnCancelAosView;
  private View btnContinueAosView;
  private View btnRepurchaseAosView;

  @UiThread
  public OrderStatusActivity_ViewBinding(OrderStatusActivity target) {
    // Binds against the window's decor view, the root of the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStatusActivity_ViewBinding(final OrderStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not found or the view is of another type; the
    // quoted text names the field in that error.
    target.tbAos = Utils.findRequiredViewAsType(source, R.id.tb_aos, "field 'tbAos'", TitleBar.class);
    target.llPaySuccessAos = Utils.findRequiredViewAsType(source, R.id.ll_paySuccess_aos, "field 'llPaySuccessAos'", LinearLayout.class);
    target.llOrderCloseAos = Utils.findRequiredViewAsType(source, R.id.ll_orderClose_aos, "field 'llOrderCloseAos'", LinearLayout.class);
    target.tvPriceAos = Utils.findRequiredViewAsType(source, R.id.tv_price_aos, "field 'tvPriceAos'", TextView.class);
    target.llUnpaidAos = Utils.findRequiredViewAsType(source, R.id.ll_unpaid_aos, "field 'llUnpaidAos'", ConstraintLayout.class);
    target.tvNameAos = Utils.findRequiredViewAsType(source, R.id.tv_name_aos, "field 'tvNameAos'", TextView.class);
    target.tvAddressAos = Utils.findRequiredViewAsType(source, R.id.tv_address_aos, "field 'tvAddressAos'", TextView.class);
    target.ivImgAos = Utils.findRequiredViewAsType(source, R.id.iv_img_aos, "field 'ivImgAos'", ImageView.class);
    target.tvTitleAos = Utils.findRequiredViewAsType(source, R.id.tv_title_aos, "field 'tvTitleAos'", TextView.class);
    target.tvNumAos = Utils.findRequiredViewAsType(source, R.id.tv_num_aos, "field 'tvNumAos'", TextView.class);
    target.tvOtherPriceAos = Utils.findRequiredViewAsType(source, R.id.tv_otherPrice_aos, "field 'tvOtherPriceAos'", TextView.class);
    target.tvCouponAos = Utils.findRequiredViewAsType(source, R.id.tv_coupon_aos, "field 'tvCouponAos'", TextView.class);
    target.llCouponAos = Utils.findRequiredViewAsType(source, R.id.ll_coupon_aos, "field 'llCouponAos'", LinearLayout.class);
    target.tvFareAos = Utils.findRequiredViewAsType(source, R.id.tv_fare_aos, "field 'tvFareAos'", TextView.class);
    target.llFareAos = Utils.findRequiredViewAsType(source, R.id.ll_fare_aos, "field 'llFareAos'", LinearLayout.class);
    target.tvPaymentedAos = Utils.findRequiredViewAsType(source, R.id.tv_paymented_aos, "field 'tvPaymentedAos'", TextView.class);
    target.llFeaturesAos = Utils.findRequiredViewAsType(source, R.id.ll_features_aos, "field 'llFeaturesAos'", LinearLayout.class);
    // For buttons the lookup and the cast are split so the raw view can be stored and given a
    // listener; the message names both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.btn_cancel_aos, "field 'btnCancelAos' and method 'onClick'");
    target.btnCancelAos = Utils.castView(view, R.id.btn_cancel_aos, "field 'btnCancelAos'", Button.class);
    btnCancelAosView = view;
    // DebouncingOnClickListener suppresses repeated clicks until the main thread re-enables it,
    // then passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue_aos, "field 'btnContinueAos' and method 'onClick'");
    target.btnContinueAos = Utils.castView(view, R.id.btn_continue_aos, "field 'btnContinueAos'", Button.class);
    btnContinueAosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repurchase_aos, "field 'btnRepurchaseAos' and method 'onClick'");
    target.btnRepurchaseAos = Utils.castView(view, R.id.btn_repurchase_aos, "field 'btnRepurchaseAos'", Button.class);
    btnRepurchaseAosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTimeAos = Utils.findRequiredViewAsType(source, R.id.tv_time_aos, "field 'tvTimeAos'", TextView.class);
    target.tvSellerNicknameAos = Utils.findRequiredViewAsType(source, R.id.tv_sellerNickname_aos, "field 'tvSellerNicknameAos'", TextView.class);
    target.tvOrderIdAos = Utils.findRequiredViewAsType(source, R.id.tv_orderId_aos, "field 'tvOrderIdAos'", TextView.class);
    target.tvCreateTimeAos = Utils.findRequiredViewAsType(source, R.id.tv_createTime_aos, "field 'tvCreateTimeAos'", TextView.class);
    target.tvPaymentTimeAos = Utils.findRequiredViewAsType(source, R.id.tv_paymentTime_aos, "field 'tvPaymentTimeAos'", TextView.class);
    target.llPaymentTimeAos = Utils.findRequiredViewAsType(source, R.id.ll_paymentTime_aos, "field 'llPaymentTimeAos'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStatusActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the layout's views.
    target.tbAos = null;
    target.llPaySuccessAos = null;
    target.llOrderCloseAos = null;
    target.tvPriceAos = null;
    target.llUnpaidAos = null;
    target.tvNameAos = null;
    target.tvAddressAos = null;
    target.ivImgAos = null;
    target.tvTitleAos = null;
    target.tvNumAos = null;
    target.tvOtherPriceAos = null;
    target.tvCouponAos = null;
    target.llCouponAos = null;
    target.tvFareAos = null;
    target.llFareAos = null;
    target.tvPaymentedAos = null;
    target.llFeaturesAos = null;
    target.btnCancelAos = null;
    target.btnContinueAos = null;
    target.btnRepurchaseAos = null;
    target.tvTimeAos = null;
    target.tvSellerNicknameAos = null;
    target.tvOrderIdAos = null;
    target.tvCreateTimeAos = null;
    target.tvPaymentTimeAos = null;
    target.llPaymentTimeAos = null;

    // Removing the listeners stops the buttons from holding callbacks that reach the activity.
    btnCancelAosView.setOnClickListener(null);
    btnCancelAosView = null;
    btnContinueAosView.setOnClickListener(null);
    btnContinueAosView = null;
    btnRepurchaseAosView.setOnClickListener(null);
    btnRepurchaseAosView = null;
  }
}
