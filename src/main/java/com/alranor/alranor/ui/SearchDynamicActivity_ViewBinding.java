/*
 * Binds the views of a SearchDynamicActivity layout to that activity's fields and sends clicks on
 * three of them to its onViewClicked method, using ButterKnife's helpers. The constructor looks up
 * each view by id under a root view and casts it where a typed field needs it. Each clickable view
 * is also kept in a view7f09 field so that unbind can detach its listener later. unbind may run
 * only once: it clears target first, then nulls every bound field and removes the three listeners.
 */
package com.alranor.alranor.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class SearchDynamicActivity_ViewBinding implements Unbinder {
  private SearchDynamicActivity target;

  private View view7f090108;

  private View view7f090111;

  private View view7f09011e;


  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  public SearchDynamicActivity_ViewBinding(SearchDynamicActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public SearchDynamicActivity_ViewBinding(final SearchDynamicActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is absent under source. The
    // typed form also fails if the view is not of the given class.
    target.tvSellerAsv = Utils.findRequiredViewAsType(source, R.id.tv_seller_asv, "field 'tvSellerAsv'", TextView.class);
    target.line1Asv = Utils.findRequiredView(source, R.id.line1_asv, "field 'line1Asv'");
    target.tvBuyerAsv = Utils.findRequiredViewAsType(source, R.id.tv_buyer_asv, "field 'tvBuyerAsv'", TextView.class);
    target.line2Asv = Utils.findRequiredView(source, R.id.line2_asv, "field 'line2Asv'");
    target.tvCityAsv = Utils.findRequiredViewAsType(source, R.id.tv_city_asv, "field 'tvCityAsv'", TextView.class);
    target.ivLocationAsv = Utils.findRequiredViewAsType(source, R.id.iv_location_asv, "field 'ivLocationAsv'", ImageView.class);
    target.img1Asv = Utils.findRequiredViewAsType(source, R.id.img1_asv, "field 'img1Asv'", ImageView.class);
    target.etSearchAsv = Utils.findRequiredViewAsType(source, R.id.et_search_asv, "field 'etSearchAsv'", EditText.class);
    View view;
    // The close icon is both a field and a click source, so the view is fetched once, cast for the
    // field and kept in view7f090111 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close_asv, "field 'ivCloseAsv' and method 'onViewClicked'");
    target.ivCloseAsv = Utils.castView(view, R.id.iv_close_asv, "field 'ivCloseAsv'", ImageView.class);
    view7f090111 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHistoryAsv = Utils.findRequiredViewAsType(source, R.id.rv_history_asv, "field 'rvHistoryAsv'", RecyclerView.class);
    target.clHistoryAsv = Utils.findRequiredViewAsType(source, R.id.cl_history_asv, "field 'clHistoryAsv'", LinearLayout.class);
    target.rvAsv = Utils.findRequiredViewAsType(source, R.id.rv_asv, "field 'rvAsv'", RecyclerView.class);
    target.rv2Asv = Utils.findRequiredViewAsType(source, R.id.rv2_asv, "field 'rv2Asv'", RecyclerView.class);
    // Back and delete icons fill no field; they are held only so their listeners can be detached
    // on unbind.
    view = Utils.findRequiredView(source, R.id.iv_back_asv, "method 'onViewClicked'");
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_asv, "method 'onViewClicked'");
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDynamicActivity target = this.target;
    // Because target is cleared before anything else, a second call stops here with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSellerAsv = null;
    target.line1Asv = null;
    target.tvBuyerAsv = null;
    target.line2Asv = null;
    target.tvCityAsv = null;
    target.ivLocationAsv = null;
    target.img1Asv = null;
    target.etSearchAsv = null;
    target.ivCloseAsv = null;
    target.rvHistoryAsv = null;
    target.clHistoryAsv = null;
    target.rvAsv = null;
    target.rv2Asv = null;

    // Removing the listeners drops the views' references to the anonymous classes, which captured
    // the activity.
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
  }
}
