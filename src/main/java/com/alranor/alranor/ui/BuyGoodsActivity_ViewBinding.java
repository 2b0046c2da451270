/*
 * Wires BuyGoodsActivity's views: each required view is found under the given root by id, cast to
 * its field's type and written into the activity's fields. Seven clickable views get a
 * DebouncingOnClickListener that forwards to the activity's onClick. Those views are kept in
 * fields so that unbind can detach their listeners later.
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
import com.gjn.toolbarlibrary.TitleBar;

public class BuyGoodsActivity_ViewBinding implements Unbinder {
  private BuyGoodsActivity target;

  private View tvBuyMagAbgView;
  private View ivSelectAbgView;
  private View ivAdressAbgView;
  private View ivCouponAbgView;
  private View btnAbgView;
  private View ivAddAbgView;
  private View ivLessAbgView;

  public BuyGoodsActivity_ViewBinding(BuyGoodsActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BuyGoodsActivity_ViewBinding(final BuyGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so a missing id or wrong view type produces an error
    // that identifies which binding failed.
    target.tbAbg = Utils.findRequiredViewAsType(source, R.id.tb_abg, "field 'tbAbg'", TitleBar.class);
    target.ivImgAbg = Utils.findRequiredViewAsType(source, R.id.iv_img_abg, "field 'ivImgAbg'", ImageView.class);
    target.tvTitleAbg = Utils.findRequiredViewAsType(source, R.id.tv_title_abg, "field 'tvTitleAbg'", TextView.class);
    target.tvPriceVp = Utils.findRequiredViewAsType(source, R.id.tv_price_vp, "field 'tvPriceVp'", TextView.class);
    target.tvFareAbg = Utils.findRequiredViewAsType(source, R.id.tv_fare_abg, "field 'tvFareAbg'", TextView.class);
    target.etNumAbg = Utils.findRequiredViewAsType(source, R.id.et_num_abg, "field 'etNumAbg'", EditText.class);
    target.tvNameInfoAbg = Utils.findRequiredViewAsType(source, R.id.tv_nameInfo_abg, "field 'tvNameInfoAbg'", TextView.class);
    target.tvAddressInfoAbg = Utils.findRequiredViewAsType(source, R.id.tv_addressInfo_abg, "field 'tvAddressInfoAbg'", TextView.class);
    target.tvCouponAbg = Utils.findRequiredViewAsType(source, R.id.tv_coupon_abg, "field 'tvCouponAbg'", TextView.class);
    target.tvFareVauleAbg = Utils.findRequiredViewAsType(source, R.id.tv_fareVaule_abg, "field 'tvFareVauleAbg'", TextView.class);
    // This view is both stored in a field and given the click handler, so it is fetched once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_buyMag_abg, "field 'tvBuyMagAbg' and method 'onClick'");
    target.tvBuyMagAbg = Utils.castView(view, R.id.tv_buyMag_abg, "field 'tvBuyMagAbg'", TextView.class);
    tvBuyMagAbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPriceAbg = Utils.findRequiredViewAsType(source, R.id.tv_price_abg, "field 'tvPriceAbg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_abg, "field 'ivSelectAbg' and method 'onClick'");
    target.ivSelectAbg = Utils.castView(view, R.id.iv_select_abg, "field 'ivSelectAbg'", ImageView.class);
    ivSelectAbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here on are bound only for clicks and are never stored in activity fields.
    view = Utils.findRequiredView(source, R.id.iv_adress_abg, "method 'onClick'");
    ivAdressAbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon_abg, "method 'onClick'");
    ivCouponAbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_abg, "method 'onClick'");
    btnAbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_abg, "method 'onClick'");
    ivAddAbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_less_abg, "method 'onClick'");
    ivLessAbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyGoodsActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAbg = null;
    target.ivImgAbg = null;
    target.tvTitleAbg = null;
    target.tvPriceVp = null;
    target.tvFareAbg = null;
    target.etNumAbg = null;
    target.tvNameInfoAbg = null;
    target.tvAddressInfoAbg = null;
    target.tvCouponAbg = null;
    target.tvFareVauleAbg = null;
    target.tvBuyMagAbg = null;
    target.tvPriceAbg = null;
    target.ivSelectAbg = null;

    // Listeners are removed before the view references are dropped, so the views stop forwarding
    // clicks to the activity.
    tvBuyMagAbgView.setOnClickListener(null);
    tvBuyMagAbgView = null;
    ivSelectAbgView.setOnClickListener(null);
    ivSelectAbgView = null;
    ivAdressAbgView.setOnClickListener(null);
    ivAdressAbgView = null;
    ivCouponAbgView.setOnClickListener(null);
    ivCouponAbgView = null;
    btnAbgView.setOnClickListener(null);
    btnAbgView = null;
    ivAddAbgView.setOnClickListener(null);
    ivAddAbgView = null;
    ivLessAbgView.setOnClickListener(null);
    ivLessAbgView = null;
  }
}
