/*
 * Binds the views of a SendDemandActivity layout into the activity's fields and sends taps on
 * seven views to the activity's single onClick(View), which has to tell them apart by view id. The
 * constructor looks up each view by id under a source view. A lookup throws an exception naming
 * the field when the view is missing or has the wrong class. References to the clickable views are
 * kept here so unbind() can detach their listeners. unbind() may run only once, and afterwards the
 * activity's bound fields are null.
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

public class SendDemandActivity_ViewBinding implements Unbinder {
  private SendDemandActivity target;

  /**
   * Kept only so unbind() can clear each listener. iv_location_asd and the four ll_* rows other
   * than ll_more_asd have no field on the activity, so these are their only references.
   */
  private View llMoreAsdView;
  private View btnAsdView;
  private View ivLocationAsdView;
  private View llClassificationAsdView;
  private View llConsigneeAsdView;
  private View llBudgetAsdView;
  private View llReceiptTimeAsdView;

  public SendDemandActivity_ViewBinding(SendDemandActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SendDemandActivity_ViewBinding(final SendDemandActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException carrying the quoted description if the id is not
    // found, or if the view is not of the given class.
    target.tbAsd = Utils.findRequiredViewAsType(source, R.id.tb_asd, "field 'tbAsd'", TitleBar.class);
    target.etContentAsd = Utils.findRequiredViewAsType(source, R.id.et_content_asd, "field 'etContentAsd'", EditText.class);
    target.rvImgsAsd = Utils.findRequiredViewAsType(source, R.id.rv_imgs_asd, "field 'rvImgsAsd'", RecyclerView.class);
    target.tvLocationAsd = Utils.findRequiredViewAsType(source, R.id.tv_location_asd, "field 'tvLocationAsd'", TextView.class);
    target.etBudgetAsd = Utils.findRequiredViewAsType(source, R.id.et_budget_asd, "field 'etBudgetAsd'", EditText.class);
    target.tvClassificationAsd = Utils.findRequiredViewAsType(source, R.id.tv_classification_asd, "field 'tvClassificationAsd'", TextView.class);
    target.tvConsigneeAsd = Utils.findRequiredViewAsType(source, R.id.tv_consignee_asd, "field 'tvConsigneeAsd'", TextView.class);
    target.tvReceiptTimeAsd = Utils.findRequiredViewAsType(source, R.id.tv_receiptTime_asd, "field 'tvReceiptTimeAsd'", TextView.class);
    // This view both fills a field and gets a listener, so it is looked up once as a plain View
    // and cast afterwards.
    view = Utils.findRequiredView(source, R.id.ll_more_asd, "field 'llMoreAsd' and method 'onClick'");
    target.llMoreAsd = Utils.castView(view, R.id.ll_more_asd, "field 'llMoreAsd'", LinearLayout.class);
    llMoreAsdView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been re-enabled on the next frame. It then passes the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoreAsd = Utils.findRequiredViewAsType(source, R.id.tv_more_asd, "field 'tvMoreAsd'", TextView.class);
    // Bound as a plain View, so no class check is made.
    target.viewMoreAsd = Utils.findRequiredView(source, R.id.view_more_asd, "field 'viewMoreAsd'");
    view = Utils.findRequiredView(source, R.id.btn_asd, "field 'btnAsd' and method 'onClick'");
    target.btnAsd = Utils.castView(view, R.id.btn_asd, "field 'btnAsd'", Button.class);
    btnAsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the click only; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.iv_location_asd, "method 'onClick'");
    ivLocationAsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_classification_asd, "method 'onClick'");
    llClassificationAsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consignee_asd, "method 'onClick'");
    llConsigneeAsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_budget_asd, "method 'onClick'");
    llBudgetAsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiptTime_asd, "method 'onClick'");
    llReceiptTimeAsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendDemandActivity target = this.target;
    // A second call fails here, before it can reach the listener fields below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its reference to the activity before the fields below
    // are reset.
    this.target = null;

    target.tbAsd = null;
    target.etContentAsd = null;
    target.rvImgsAsd = null;
    target.tvLocationAsd = null;
    target.etBudgetAsd = null;
    target.tvClassificationAsd = null;
    target.tvConsigneeAsd = null;
    target.tvReceiptTimeAsd = null;
    target.llMoreAsd = null;
    target.tvMoreAsd = null;
    target.viewMoreAsd = null;
    target.btnAsd = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    llMoreAsdView.setOnClickListener(null);
    llMoreAsdView = null;
    btnAsdView.setOnClickListener(null);
    btnAsdView = null;
    ivLocationAsdView.setOnClickListener(null);
    ivLocationAsdView = null;
    llClassificationAsdView.setOnClickListener(null);
    llClassificationAsdView = null;
    llConsigneeAsdView.setOnClickListener(null);
    llConsigneeAsdView = null;
    llBudgetAsdView.setOnClickListener(null);
    llBudgetAsdView = null;
    llReceiptTimeAsdView.setOnClickListener(null);
    llReceiptTimeAsdView = null;
  }
}
