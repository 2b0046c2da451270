/*
 * Binds UserFragment to the views of the layout passed in as source, and later releases them. The
 * constructor runs once on the UI thread: it writes fifteen view fields straight into the target
 * and attaches a debouncing click listener to seventeen views, each forwarding to target.onClick.
 * It keeps its own reference to every clicked view so that unbind can detach those listeners.
 * unbind then clears the target's fields, drops every listener and forgets the target, so each
 * binding object can be unbound only once.
 */
package com.alranor.alranor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranor.alranor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Looks up the views of UserFragment in fragment_user and routes every button to onClick. unbind
 * reverses this and may run only once.
 */
public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to mark the binding as spent.
     */
    private UserFragment target;

    /**
     * The view* fields exist only so unbind can reach each clicked view again and detach its
     * listener, because most of these views are not kept in any target field.
     */
    private View viewIvEditFu;
    private View viewLlFansFu;
    private View viewLlAttentionFu;
    private View viewLlGetLikeFu;
    private View viewTvInfoFu;
    private View viewIvCreationFu;
    private View viewIvWalletFu;
    private View viewIvCouponFu;
    private View viewIvEvaluationFu;
    private View viewIvSettingFu;
    private View viewIvTopSettingFu;
    private View viewIvInviteFriendsFu;
    private View viewIvGoodsFu;
    private View viewIvDemandFu;
    private View viewIvBoughtFu;
    private View viewIvSellFu;
    private View viewIvImgFu;

    /**
     * Must run on the main thread, because it calls setOnClickListener on live views; source is
     * the inflated root that every id is looked up under.
     */
    @UiThread
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        // One scratch variable is reused for each clicked view in turn, and each result is copied
        // into its own field before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that exception, so a layout change fails here
        // rather than as a later null or cast error.
        target.ablFu = Utils.findRequiredViewAsType(source, R.id.abl_fu, "field 'ablFu'", AppBarLayout.class);
        target.tvSellFu = Utils.findRequiredViewAsType(source, R.id.tv_sell_fu, "field 'tvSellFu'", TextView.class);
        target.tvFansFu = Utils.findRequiredViewAsType(source, R.id.tv_fans_fu, "field 'tvFansFu'", TextView.class);
        target.tvAttentionFu = Utils.findRequiredViewAsType(source, R.id.tv_attention_fu, "field 'tvAttentionFu'", TextView.class);
        target.tvGetLikeFu = Utils.findRequiredViewAsType(source, R.id.tv_getLike_fu, "field 'tvGetLikeFu'", TextView.class);
        target.tvCreationFu = Utils.findRequiredViewAsType(source, R.id.tv_creation_fu, "field 'tvCreationFu'", TextView.class);
        target.srlFu = Utils.findRequiredViewAsType(source, R.id.srl_fu, "field 'srlFu'", SwipeRefreshLayout.class);
        target.tvTitleFu = Utils.findRequiredViewAsType(source, R.id.tv_title_fu, "field 'tvTitleFu'", TextView.class);
        target.tbFu = Utils.findRequiredViewAsType(source, R.id.tb_fu, "field 'tbFu'", Toolbar.class);
        target.tvNameFu = Utils.findRequiredViewAsType(source, R.id.tv_name_fu, "field 'tvNameFu'", TextView.class);
        target.tvIdFu = Utils.findRequiredViewAsType(source, R.id.tv_id_fu, "field 'tvIdFu'", TextView.class);
        target.tvDemandFu = Utils.findRequiredViewAsType(source, R.id.tv_demand_fu, "field 'tvDemandFu'", TextView.class);
        target.tvBoughtFu = Utils.findRequiredViewAsType(source, R.id.tv_bought_fu, "field 'tvBoughtFu'", TextView.class);
        target.tvGoodsFu = Utils.findRequiredViewAsType(source, R.id.tv_goods_fu, "field 'tvGoodsFu'", TextView.class);
        // The description string reads "method 'onClick'" because this view is bound only for
        // clicks and is never stored on the target.
        view = Utils.findRequiredView(source, R.id.iv_edit_fu, "method 'onClick'");
        viewIvEditFu = view;
        // DebouncingOnClickListener drops a second click that arrives before the main loop has run
        // again, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target, so while this listener stays
                // attached the view holds a reference to the fragment; unbind breaks that link.
                target.onClick(v);
            }
        });
        // The same three steps repeat for each clickable view: find it, remember it in its view*
        // field, and forward its clicks to the one shared onClick, which receives the clicked View
        // as its only way to tell the sources apart.
        view = Utils.findRequiredView(source, R.id.ll_fans_fu, "method 'onClick'");
        viewLlFansFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_attention_fu, "method 'onClick'");
        viewLlAttentionFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_getLike_fu, "method 'onClick'");
        viewLlGetLikeFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_info_fu, "method 'onClick'");
        viewTvInfoFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_creation_fu, "method 'onClick'");
        viewIvCreationFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wallet_fu, "method 'onClick'");
        viewIvWalletFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_coupon_fu, "method 'onClick'");
        viewIvCouponFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_evaluation_fu, "method 'onClick'");
        viewIvEvaluationFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting_fu, "method 'onClick'");
        viewIvSettingFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_topSetting_fu, "method 'onClick'");
        viewIvTopSettingFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_inviteFriends_fu, "method 'onClick'");
        viewIvInviteFriendsFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goods_fu, "method 'onClick'");
        viewIvGoodsFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_demand_fu, "method 'onClick'");
        viewIvDemandFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bought_fu, "method 'onClick'");
        viewIvBoughtFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sell_fu, "method 'onClick'");
        viewIvSellFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_img_fu is the only view that is both a target field and a click source, so it is
        // found once and used for both roles.
        view = Utils.findRequiredView(source, R.id.iv_img_fu, "field 'ivImgFu' and method 'onClick'");
        // castView throws if the view is not a CircleImageView, using the field description in the
        // message.
        target.ivImgFu = Utils.castView(view, R.id.iv_img_fu, "field 'ivImgFu'", CircleImageView.class);
        viewIvImgFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before anything else, so a
        // second call fails at the null check instead of running the clearing again.
        UserFragment target = this.target;
        // Calling unbind twice throws here; for example, a second call made after the fragment's
        // view was already torn down ends in this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the fragment outlive its views without keeping them in memory;
        // afterwards any of these fields read as null.
        target.ablFu = null;
        target.tvSellFu = null;
        target.tvFansFu = null;
        target.tvAttentionFu = null;
        target.tvGetLikeFu = null;
        target.tvCreationFu = null;
        target.srlFu = null;
        target.tvTitleFu = null;
        target.tbFu = null;
        target.ivImgFu = null;
        target.tvNameFu = null;
        target.tvIdFu = null;
        target.tvDemandFu = null;
        target.tvBoughtFu = null;
        target.tvGoodsFu = null;

        // Each listener is detached before its field is cleared, because the listener holds the
        // target; the view* fields are non-null here only because the constructor set all
        // seventeen.
        viewIvEditFu.setOnClickListener(null);
        viewIvEditFu = null;
        viewLlFansFu.setOnClickListener(null);
        viewLlFansFu = null;
        viewLlAttentionFu.setOnClickListener(null);
        viewLlAttentionFu = null;
        viewLlGetLikeFu.setOnClickListener(null);
        viewLlGetLikeFu = null;
        viewTvInfoFu.setOnClickListener(null);
        viewTvInfoFu = null;
        viewIvCreationFu.setOnClickListener(null);
        viewIvCreationFu = null;
        viewIvWalletFu.setOnClickListener(null);
        viewIvWalletFu = null;
        viewIvCouponFu.setOnClickListener(null);
        viewIvCouponFu = null;
        viewIvEvaluationFu.setOnClickListener(null);
        viewIvEvaluationFu = null;
        viewIvSettingFu.setOnClickListener(null);
        viewIvSettingFu = null;
        viewIvTopSettingFu.setOnClickListener(null);
        viewIvTopSettingFu = null;
        viewIvInviteFriendsFu.setOnClickListener(null);
        viewIvInviteFriendsFu = null;
        viewIvGoodsFu.setOnClickListener(null);
        viewIvGoodsFu = null;
        viewIvDemandFu.setOnClickListener(null);
        viewIvDemandFu = null;
        viewIvBoughtFu.setOnClickListener(null);
        viewIvBoughtFu = null;
        viewIvSellFu.setOnClickListener(null);
        viewIvSellFu = null;
        viewIvImgFu.setOnClickListener(null);
        viewIvImgFu = null;
    }
}
