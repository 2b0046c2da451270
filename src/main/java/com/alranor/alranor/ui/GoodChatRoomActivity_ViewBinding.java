/*
 * Binds GoodChatRoomActivity's view fields to their layout ids and routes taps on the send-link
 * button to its onClick. The one-argument constructor binds against the window's decor view.
 * unbind clears every field and the button listener, and may only be called once.
 */
package com.alranor.alranor.ui;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;
import com.alranor.alranor.xiaomi.SendMsgKeyboardView;
import com.gjn.toolbarlibrary.TitleBar;

public class GoodChatRoomActivity_ViewBinding implements Unbinder {

    private GoodChatRoomActivity target;
    /**
     * Kept so that unbind can detach the button's click listener.
     */
    private View view2131296331;

    public GoodChatRoomActivity_ViewBinding(GoodChatRoomActivity target) {
        // Binds against the whole window, so every id below must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public GoodChatRoomActivity_ViewBinding(final GoodChatRoomActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout change breaks here and not later.
        target.tbAgcr = Utils.findRequiredViewAsType(source, R.id.tb_agcr, "field 'tbAgcr'", TitleBar.class);
        target.clAgcr = Utils.findRequiredViewAsType(source, R.id.cl_agcr, "field 'clAgcr'", ConstraintLayout.class);
        target.ivGoodImgAgcr = Utils.findRequiredViewAsType(source, R.id.iv_goodImg_agcr, "field 'ivGoodImgAgcr'", ImageView.class);
        target.tvGoodNameAgcr = Utils.findRequiredViewAsType(source, R.id.tv_goodName_agcr, "field 'tvGoodNameAgcr'", TextView.class);
        target.tvPriceVp = Utils.findRequiredViewAsType(source, R.id.tv_price_vp, "field 'tvPriceVp'", TextView.class);
        target.tvFareAgcr = Utils.findRequiredViewAsType(source, R.id.tv_fare_agcr, "field 'tvFareAgcr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sendLink_agcr, "field 'btnSendLinkAgcr' and method 'onClick'");
        target.btnSendLinkAgcr = Utils.castView(view, R.id.btn_sendLink_agcr, "field 'btnSendLinkAgcr'", Button.class);
        view2131296331 = view;
        // The debouncing listener filters out quick repeated taps before they reach onClick, so
        // one tap queues at most one link card.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvAgcr = Utils.findRequiredViewAsType(source, R.id.rv_agcr, "field 'rvAgcr'", RecyclerView.class);
        target.smkvAgcr = Utils.findRequiredViewAsType(source, R.id.smkv_agcr, "field 'smkvAgcr'", SendMsgKeyboardView.class);
    }

    @Override
    public void unbind() {
        GoodChatRoomActivity target = this.target;
        // A second call finds target null and throws, since the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbAgcr = null;
        target.clAgcr = null;
        target.ivGoodImgAgcr = null;
        target.tvGoodNameAgcr = null;
        target.tvPriceVp = null;
        target.tvFareAgcr = null;
        target.btnSendLinkAgcr = null;
        target.rvAgcr = null;
        target.smkvAgcr = null;

        // Removing the listener drops the button's reference to the activity through the anonymous
        // class.
        view2131296331.setOnClickListener(null);
        view2131296331 = null;
    }
}
