/*
 * Binds the SearchGoodsActivity layout's views to the activity's package-private fields. It sends
 * clicks on six views (seller and buyer tabs, location, close, back and delete icons) to
 * onViewClicked. Each clickable view is fetched once, cast when it also fills a field, given a
 * debouncing listener and kept in a view7f09 field so unbind can remove the listener. unbind can
 * run only once: it clears target first, then nulls all thirteen bound fields and detaches the six
 * listeners.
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

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  private View view7f090421;

  private View view7f090326;

  private View view7f09015d;

  private View view7f090111;

  private View view7f090108;

  private View view7f09011e;

  /**
   * Views are looked up under the window's decor view, so the activity's content must be set
   * before this constructor runs.
   */
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it to call onViewClicked.
   */
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the id is missing under source.
    // castView fails when the view is of another class.
    view = Utils.findRequiredView(source, R.id.tv_seller_asv, "field 'tvSellerAsv' and method 'onViewClicked'");
    target.tvSellerAsv = Utils.castView(view, R.id.tv_seller_asv, "field 'tvSellerAsv'", TextView.class);
    view7f090421 = view;
    // Tab clicks reach onViewClicked, which calls select with 0 for the seller tab or 1 for the
    // buyer tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Underlines, the city label, the image, the search field, the lists and the history container
    // get no listener; only views held in view7f09 fields are clickable here.
    target.line1Asv = Utils.findRequiredView(source, R.id.line1_asv, "field 'line1Asv'");
    view = Utils.findRequiredView(source, R.id.tv_buyer_asv, "field 'tvBuyerAsv' and method 'onViewClicked'");
    target.tvBuyerAsv = Utils.castView(view, R.id.tv_buyer_asv, "field 'tvBuyerAsv'", TextView.class);
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2Asv = Utils.findRequiredView(source, R.id.line2_asv, "field 'line2Asv'");
    target.tvCityAsv = Utils.findRequiredViewAsType(source, R.id.tv_city_asv, "field 'tvCityAsv'", TextView.class);
    // The location click opens the city chooser; its result updates the shared city through the
    // activity's onActivityResult.
    view = Utils.findRequiredView(source, R.id.iv_location_asv, "field 'ivLocationAsv' and method 'onViewClicked'");
    target.ivLocationAsv = Utils.castView(view, R.id.iv_location_asv, "field 'ivLocationAsv'", ImageView.class);
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img1Asv = Utils.findRequiredViewAsType(source, R.id.img1_asv, "field 'img1Asv'", ImageView.class);
    target.etSearchAsv = Utils.findRequiredViewAsType(source, R.id.et_search_asv, "field 'etSearchAsv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close_asv, "field 'ivCloseAsv' and method 'onViewClicked'");
    target.ivCloseAsv = Utils.castView(view, R.id.iv_close_asv, "field 'ivCloseAsv'", ImageView.class);
    view7f090111 = view;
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
    // Back and delete icons fill no field; they are held only so unbind can detach their
    // listeners.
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
    SearchGoodsActivity target = this.target;
    // Because the first unbind cleared target, a second call stops here with this message.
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
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
  }
}
