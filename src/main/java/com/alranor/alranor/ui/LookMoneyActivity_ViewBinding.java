/*
 * Assigns LookMoneyActivity's five annotated view fields by id and sends debounced clicks on
 * iv_back_alm to onViewClicked. The decor-view constructor delegates to the two-argument one.
 * unbind nulls the fields, detaches the listener and throws if called a second time.
 */
package com.alranor.alranor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

public class LookMoneyActivity_ViewBinding implements Unbinder {
    private LookMoneyActivity target;

    /**
     * The back button has no field in the activity, so this reference is what lets unbind remove
     * its listener.
     */
    private View ivBackAlmView;

    @UiThread
    public LookMoneyActivity_ViewBinding(LookMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookMoneyActivity_ViewBinding(final LookMoneyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or is bound to another view
        // type; the quoted name appears in that error.
        target.tvStatusAlm = Utils.findRequiredViewAsType(source, R.id.tv_status_alm, "field 'tvStatusAlm'", TextView.class);
        target.tvPriceAlm = Utils.findRequiredViewAsType(source, R.id.tv_price_alm, "field 'tvPriceAlm'", TextView.class);
        target.ivPicAlm = Utils.findRequiredViewAsType(source, R.id.iv_pic_alm, "field 'ivPicAlm'", ImageView.class);
        target.tvContentAlm = Utils.findRequiredViewAsType(source, R.id.tv_content_alm, "field 'tvContentAlm'", TextView.class);
        target.tvPriceVp = Utils.findRequiredViewAsType(source, R.id.tv_price_vp, "field 'tvPriceVp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_alm, "method 'onViewClicked'");
        ivBackAlmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LookMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatusAlm = null;
        target.tvPriceAlm = null;
        target.ivPicAlm = null;
        target.tvContentAlm = null;
        target.tvPriceVp = null;

        // Detaching the listener drops the anonymous listener's hold on the old target.
        ivBackAlmView.setOnClickListener(null);
        ivBackAlmView = null;
    }
}
