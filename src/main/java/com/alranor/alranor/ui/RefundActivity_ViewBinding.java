/*
 * Connects RefundActivity's fields to the views of its layout and routes clicks on the refund
 * status, type and reasons rows to its onClick. The constructor looks up each view by id, failing
 * if one is missing or of the wrong type, and keeps the three clicked rows so unbind can detach
 * their listeners. unbind clears every field and listener and may be called only once.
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
import com.gjn.toolbarlibrary.TitleBar;

public class RefundActivity_ViewBinding implements Unbinder {
    private RefundActivity target;

    /**
     * The three click targets are kept here only so unbind can remove their listeners.
     */
    private View refundStatusView;
    private View refundTypeView;
    private View refundReasonsView;

    public RefundActivity_ViewBinding(RefundActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public RefundActivity_ViewBinding(RefundActivity target, View source) {
        this.target = target;

        View view;
        target.tbAr = Utils.findRequiredViewAsType(source, R.id.tb_ar, "field 'tbAr'", TitleBar.class);
        target.ivPicAr = Utils.findRequiredViewAsType(source, R.id.iv_pic_ar, "field 'ivPicAr'", ImageView.class);
        target.tvTitleAr = Utils.findRequiredViewAsType(source, R.id.tv_title_ar, "field 'tvTitleAr'", TextView.class);
        target.tvNumAr = Utils.findRequiredViewAsType(source, R.id.tv_num_ar, "field 'tvNumAr'", TextView.class);
        target.tvPriceVp = Utils.findRequiredViewAsType(source, R.id.tv_price_vp, "field 'tvPriceVp'", TextView.class);
        target.tvFareAr = Utils.findRequiredViewAsType(source, R.id.tv_fare_ar, "field 'tvFareAr'", TextView.class);
        target.tvRefundTypeAr = Utils.findRequiredViewAsType(source, R.id.tv_refundType_ar, "field 'tvRefundTypeAr'", TextView.class);
        target.ivRefundTypeAr = Utils.findRequiredViewAsType(source, R.id.iv_refundType_ar, "field 'ivRefundTypeAr'", ImageView.class);
        target.tvRefundreasonsAr = Utils.findRequiredViewAsType(source, R.id.tv_refundreasons_ar, "field 'tvRefundreasonsAr'", TextView.class);
        target.llReturnsNumAr = Utils.findRequiredViewAsType(source, R.id.ll_returnsNum_ar, "field 'llReturnsNumAr'", LinearLayout.class);
        target.tvRefundStatusAr = Utils.findRequiredViewAsType(source, R.id.tv_refundStatus_ar, "field 'tvRefundStatusAr'", TextView.class);
        // The status row is looked up once and serves both as the llRefundStatusAr field and as a
        // click target.
        view = Utils.findRequiredView(source, R.id.ll_refundStatus_ar, "field 'llRefundStatusAr' and method 'onClick'");
        target.llRefundStatusAr = Utils.castView(view, R.id.ll_refundStatus_ar, "field 'llRefundStatusAr'", LinearLayout.class);
        refundStatusView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etReturnsNumAr = Utils.findRequiredViewAsType(source, R.id.et_returnsNum_ar, "field 'etReturnsNumAr'", EditText.class);
        target.etRefundAmountAr = Utils.findRequiredViewAsType(source, R.id.et_refundAmount_ar, "field 'etRefundAmountAr'", EditText.class);
        target.etRefundDescriptionAr = Utils.findRequiredViewAsType(source, R.id.et_refundDescription_ar, "field 'etRefundDescriptionAr'", EditText.class);
        target.rvAr = Utils.findRequiredViewAsType(source, R.id.rv_ar, "field 'rvAr'", RecyclerView.class);
        // The type and reasons rows are bound only for clicks; the activity keeps no field for
        // them.
        view = Utils.findRequiredView(source, R.id.ll_refundType_ar, "method 'onClick'");
        refundTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_refundreasons_ar, "method 'onClick'");
        refundReasonsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RefundActivity target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbAr = null;
        target.ivPicAr = null;
        target.tvTitleAr = null;
        target.tvNumAr = null;
        target.tvPriceVp = null;
        target.tvFareAr = null;
        target.tvRefundTypeAr = null;
        target.ivRefundTypeAr = null;
        target.tvRefundreasonsAr = null;
        target.llReturnsNumAr = null;
        target.tvRefundStatusAr = null;
        target.llRefundStatusAr = null;
        target.etReturnsNumAr = null;
        target.etRefundAmountAr = null;
        target.etRefundDescriptionAr = null;
        target.rvAr = null;

        // Removing the listeners drops their reference to the activity held through target.
        refundStatusView.setOnClickListener(null);
        refundStatusView = null;
        refundTypeView.setOnClickListener(null);
        refundTypeView = null;
        refundReasonsView.setOnClickListener(null);
        refundReasonsView = null;
    }
}
