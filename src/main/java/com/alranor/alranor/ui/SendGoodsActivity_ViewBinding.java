/*
 * Binds the send-goods screen's layout views into fields of a SendGoodsActivity and routes clicks
 * on eight views to its single onClick(View). The constructor looks up every view by resource id
 * in the given root and fails fast if one is missing or has the wrong type. It also keeps each
 * clickable view so that unbind() can later detach its listener. Construction must happen after
 * the layout is set, and unbind() may run only once, because a second call throws.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class SendGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private SendGoodsActivity target;

  /**
   * Each click view is held here apart from the target's fields, because some of them, such as the
   * location icon, have a listener but no field, and unbind() needs every one to remove its
   * listener.
   */
  private View llMoreAsgClickView;
  private View btnAsgClickView;
  private View ivLocationAsgClickView;
  private View llClassificationAsgClickView;
  private View llStockAsgClickView;
  private View llFareAsgClickView;
  private View llPriceAsgClickView;
  private View llReceiptTimeAsgClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public SendGoodsActivity_ViewBinding(SendGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendGoodsActivity_ViewBinding(final SendGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view is not of the given class.
    target.tbAsg = Utils.findRequiredViewAsType(source, R.id.tb_asg, "field 'tbAsg'", TitleBar.class);
    target.etContentAsg = Utils.findRequiredViewAsType(source, R.id.et_content_asg, "field 'etContentAsg'", EditText.class);
    target.rvImgsAsg = Utils.findRequiredViewAsType(source, R.id.rv_imgs_asg, "field 'rvImgsAsg'", RecyclerView.class);
    target.tvLocationAsg = Utils.findRequiredViewAsType(source, R.id.tv_location_asg, "field 'tvLocationAsg'", TextView.class);
    target.tvStockTipAsg = Utils.findRequiredViewAsType(source, R.id.tv_stockTip_asg, "field 'tvStockTipAsg'", TextView.class);
    target.etPriceAsg = Utils.findRequiredViewAsType(source, R.id.et_price_asg, "field 'etPriceAsg'", EditText.class);
    target.etFareAsg = Utils.findRequiredViewAsType(source, R.id.et_fare_asg, "field 'etFareAsg'", EditText.class);
    target.etStockAsg = Utils.findRequiredViewAsType(source, R.id.et_stock_asg, "field 'etStockAsg'", EditText.class);
    target.tvClassificationAsg = Utils.findRequiredViewAsType(source, R.id.tv_classification_asg, "field 'tvClassificationAsg'", TextView.class);
    target.tvReceiptTimeAsg = Utils.findRequiredViewAsType(source, R.id.tv_receiptTime_asg, "field 'tvReceiptTimeAsg'", TextView.class);
    // A view that is both a field and a click source is looked up once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_more_asg, "field 'llMoreAsg' and method 'onClick'");
    target.llMoreAsg = Utils.castView(view, R.id.ll_more_asg, "field 'llMoreAsg'", LinearLayout.class);
    llMoreAsgClickView = view;
    // The debouncing listener suppresses rapid repeat clicks; every bound view forwards to the
    // same target.onClick, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoreAsg = Utils.findRequiredViewAsType(source, R.id.tv_more_asg, "field 'tvMoreAsg'", TextView.class);
    // Stored as a plain View, so no cast or type check is applied.
    target.viewMoreAsg = Utils.findRequiredView(source, R.id.view_more_asg, "field 'viewMoreAsg'");
    view = Utils.findRequiredView(source, R.id.btn_asg, "field 'btnAsg' and method 'onClick'");
    target.btnAsg = Utils.castView(view, R.id.btn_asg, "field 'btnAsg'", Button.class);
    btnAsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views have a click handler but no activity field, so only this binding
    // keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.iv_location_asg, "method 'onClick'");
    ivLocationAsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_classification_asg, "method 'onClick'");
    llClassificationAsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stock_asg, "method 'onClick'");
    llStockAsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fare_asg, "method 'onClick'");
    llFareAsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_asg, "method 'onClick'");
    llPriceAsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiptTime_asg, "method 'onClick'");
    llReceiptTimeAsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing means a second unbind()
    // throws instead of clearing state that is already null.
    SendGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the activity drop its references to the view tree
    // after teardown.
    target.tbAsg = null;
    target.etContentAsg = null;
    target.rvImgsAsg = null;
    target.tvLocationAsg = null;
    target.tvStockTipAsg = null;
    target.etPriceAsg = null;
    target.etFareAsg = null;
    target.etStockAsg = null;
    target.tvClassificationAsg = null;
    target.tvReceiptTimeAsg = null;
    target.llMoreAsg = null;
    target.tvMoreAsg = null;
    target.viewMoreAsg = null;
    target.btnAsg = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the activity reachable.
    llMoreAsgClickView.setOnClickListener(null);
    llMoreAsgClickView = null;
    btnAsgClickView.setOnClickListener(null);
    btnAsgClickView = null;
    ivLocationAsgClickView.setOnClickListener(null);
    ivLocationAsgClickView = null;
    llClassificationAsgClickView.setOnClickListener(null);
    llClassificationAsgClickView = null;
    llStockAsgClickView.setOnClickListener(null);
    llStockAsgClickView = null;
    llFareAsgClickView.setOnClickListener(null);
    llFareAsgClickView = null;
    llPriceAsgClickView.setOnClickListener(null);
    llPriceAsgClickView = null;
    llReceiptTimeAsgClickView.setOnClickListener(null);
    llReceiptTimeAsgClickView = null;
  }
}
