/*
 * Finds six views of IncomeLogDetailActivity by id, one TitleBar and five TextViews, and stores
 * each in the matching activity field, then sets those fields back to null on unbind. Each lookup
 * uses Butter Knife's findRequiredViewAsType, which fails when a view is missing or has the wrong
 * type.
 */
package com.alranor.alranor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class IncomeLogDetailActivity_ViewBinding implements Unbinder {
  private IncomeLogDetailActivity target;

  /**
   * Searches from the activity window's decor view, so the activity's content must already be set
   * when this runs.
   */
  public IncomeLogDetailActivity_ViewBinding(IncomeLogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeLogDetailActivity_ViewBinding(IncomeLogDetailActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the lookup fails.
    target.tbAild = Utils.findRequiredViewAsType(source, R.id.tb_aild, "field 'tbAild'", TitleBar.class);
    target.tvPriceAild = Utils.findRequiredViewAsType(source, R.id.tv_price_aild, "field 'tvPriceAild'", TextView.class);
    target.tvIncomeTypeAild = Utils.findRequiredViewAsType(source, R.id.tv_income_type_aild, "field 'tvIncomeTypeAild'", TextView.class);
    target.tvIncomeTimeAild = Utils.findRequiredViewAsType(source, R.id.tv_income_time_aild, "field 'tvIncomeTimeAild'", TextView.class);
    target.tvTransactionAmountAild = Utils.findRequiredViewAsType(source, R.id.tv_transactionAmount_aild, "field 'tvTransactionAmountAild'", TextView.class);
    target.tvOtherAild = Utils.findRequiredViewAsType(source, R.id.tv_other_aild, "field 'tvOtherAild'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeLogDetailActivity target = this.target;
    // target is cleared before the fields, so unbind works only once and a second call throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAild = null;
    target.tvPriceAild = null;
    target.tvIncomeTypeAild = null;
    target.tvIncomeTimeAild = null;
    target.tvTransactionAmountAild = null;
    target.tvOtherAild = null;
  }
}
