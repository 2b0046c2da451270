/*
 * Connects DeliveryActivity's view fields to the views of its layout and routes clicks on five
 * views to its onClick. The constructor looks up each required view by id and casts it to the
 * field's type; for each clickable one it also keeps the view in a field so its listener can be
 * removed later. unbind clears every view field of the activity and every stored listener, and it
 * may run only once.
 */
package com.alranor.alranor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class DeliveryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private DeliveryActivity target;

  /**
   * Each of these five fields keeps one clicked view so unbind can detach its listener; the
   * constructor shows which view goes into which field.
   */
  private View view2131297252;

  private View view2131297392;

  private View view2131296632;

  private View view2131296765;

  private View view2131296312;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity, or
   * the required lookups throw.
   */
  public DeliveryActivity_ViewBinding(DeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryActivity_ViewBinding(final DeliveryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted text names the field in that error.
    target.tbAd = Utils.findRequiredViewAsType(source, R.id.tb_ad, "field 'tbAd'", TitleBar.class);
    target.tvNameAd = Utils.findRequiredViewAsType(source, R.id.tv_name_ad, "field 'tvNameAd'", TextView.class);
    target.tvAddressAd = Utils.findRequiredViewAsType(source, R.id.tv_address_ad, "field 'tvAddressAd'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_ordinaryPost_ad, "field 'tvOrdinaryPostAd' and method 'onClick'");
    target.tvOrdinaryPostAd = Utils.castView(view, R.id.tv_ordinaryPost_ad, "field 'tvOrdinaryPostAd'", TextView.class);
    view2131297252 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, which hands
    // the view to the activity's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withoutLogistics_ad, "field 'tvWithoutLogisticsAd' and method 'onClick'");
    target.tvWithoutLogisticsAd = Utils.castView(view, R.id.tv_withoutLogistics_ad, "field 'tvWithoutLogisticsAd'", TextView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line1Ad = Utils.findRequiredViewAsType(source, R.id.line1_ad, "field 'line1Ad'", TextView.class);
    target.line2Ad = Utils.findRequiredViewAsType(source, R.id.line2_ad, "field 'line2Ad'", TextView.class);
    target.etCodeSnAd = Utils.findRequiredViewAsType(source, R.id.et_codeSn_ad, "field 'etCodeSnAd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_ad, "field 'ivScanAd' and method 'onClick'");
    target.ivScanAd = Utils.castView(view, R.id.iv_scan_ad, "field 'ivScanAd'", ImageView.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPostCompanyAd = Utils.findRequiredViewAsType(source, R.id.tv_postCompany_ad, "field 'tvPostCompanyAd'", TextView.class);
    target.llOrdinaryPostAd = Utils.findRequiredViewAsType(source, R.id.ll_ordinaryPost_ad, "field 'llOrdinaryPostAd'", LinearLayout.class);
    target.ivImgAd = Utils.findRequiredViewAsType(source, R.id.iv_img_ad, "field 'ivImgAd'", ImageView.class);
    target.tvTitleAd = Utils.findRequiredViewAsType(source, R.id.tv_title_ad, "field 'tvTitleAd'", TextView.class);
    target.tvNumAd = Utils.findRequiredViewAsType(source, R.id.tv_num_ad, "field 'tvNumAd'", TextView.class);
    target.tvPriceAd = Utils.findRequiredViewAsType(source, R.id.tv_price_ad, "field 'tvPriceAd'", TextView.class);
    // The carrier row and the submit button have no field in the activity, so they are kept only
    // here, for their listeners.
    view = Utils.findRequiredView(source, R.id.ll_postCompany_ad, "method 'onClick'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ad, "method 'onClick'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws if already unbound; otherwise it drops the target first, then clears the fields and
    // listeners so the views no longer call into the activity.
    DeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAd = null;
    target.tvNameAd = null;
    target.tvAddressAd = null;
    target.tvOrdinaryPostAd = null;
    target.tvWithoutLogisticsAd = null;
    target.line1Ad = null;
    target.line2Ad = null;
    target.etCodeSnAd = null;
    target.ivScanAd = null;
    target.tvPostCompanyAd = null;
    target.llOrdinaryPostAd = null;
    target.ivImgAd = null;
    target.tvTitleAd = null;
    target.tvNumAd = null;
    target.tvPriceAd = null;

    // Removing each listener matters because each listener reaches the activity through target.
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
