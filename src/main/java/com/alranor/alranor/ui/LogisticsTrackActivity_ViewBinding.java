/*
 * Binds LogisticsTrackActivity's annotated view fields to the views with matching ids under a root
 * view, and sends clicks on tv_more_alt to the activity's onClick. The one-argument constructor
 * uses the window's decor view as the root. unbind nulls every field and detaches the listener,
 * and may run only once.
 */
package com.alranor.alranor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.gjn.toolbarlibrary.TitleBar;

public class LogisticsTrackActivity_ViewBinding implements Unbinder {
    private LogisticsTrackActivity target;

    /**
     * Keeps the same view as tvMoreAlt, so unbind can still remove its listener after the target's
     * field is nulled.
     */
    private View tvMoreAltView;

    @UiThread
    public LogisticsTrackActivity_ViewBinding(LogisticsTrackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsTrackActivity_ViewBinding(final LogisticsTrackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tbAlt = Utils.findRequiredViewAsType(source, R.id.tb_alt, "field 'tbAlt'", TitleBar.class);
        target.ivPicAlt = Utils.findRequiredViewAsType(source, R.id.iv_pic_alt, "field 'ivPicAlt'", ImageView.class);
        target.tvTitleAlt = Utils.findRequiredViewAsType(source, R.id.tv_title_alt, "field 'tvTitleAlt'", TextView.class);
        target.tvNumAlt = Utils.findRequiredViewAsType(source, R.id.tv_num_alt, "field 'tvNumAlt'", TextView.class);
        target.tvPriceAlt = Utils.findRequiredViewAsType(source, R.id.tv_price_alt, "field 'tvPriceAlt'", TextView.class);
        target.tvCorpAlt = Utils.findRequiredViewAsType(source, R.id.tv_corp_alt, "field 'tvCorpAlt'", TextView.class);
        target.tvCodeAlt = Utils.findRequiredViewAsType(source, R.id.tv_code_alt, "field 'tvCodeAlt'", TextView.class);
        target.rvAlt = Utils.findRequiredViewAsType(source, R.id.rv_alt, "field 'rvAlt'", RecyclerView.class);
        target.tvNoDataAlt = Utils.findRequiredViewAsType(source, R.id.tv_noData_alt, "field 'tvNoDataAlt'", TextView.class);
        // The view is looked up once and serves both as the field and as the click source, so the
        // error text names both.
        view = Utils.findRequiredView(source, R.id.tv_more_alt, "field 'tvMoreAlt' and method 'onClick'");
        target.tvMoreAlt = Utils.castView(view, R.id.tv_more_alt, "field 'tvMoreAlt'", TextView.class);
        tvMoreAltView = view;
        // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks before forwarding one
        // to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsTrackActivity target = this.target;
        // The first call nulls target, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbAlt = null;
        target.ivPicAlt = null;
        target.tvTitleAlt = null;
        target.tvNumAlt = null;
        target.tvPriceAlt = null;
        target.tvCorpAlt = null;
        target.tvCodeAlt = null;
        target.rvAlt = null;
        target.tvNoDataAlt = null;
        target.tvMoreAlt = null;

        tvMoreAltView.setOnClickListener(null);
        tvMoreAltView = null;
    }
}
