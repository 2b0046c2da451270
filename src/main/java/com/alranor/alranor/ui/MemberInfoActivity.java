/*
 * Shows a member profile page: a collapsing header with avatar, name, counts and a follow button,
 * above a four-tab pager of that member's dynamic, goods, demand and comment lists. Callers start
 * it through the static member helpers, which put the member id and the starting tab into the
 * bundle. initView reads them back before initTab builds the fragments, because each fragment is
 * created with that id. initData adds the toolbar fade and calls getView, which loads the account
 * through accountPresenter when id is -1 and the member through memberPresenter otherwise. The
 * presenter callbacks in getMvpView feed setDataView, and a follow or unfollow success calls
 * getView again so the counts and isFocus are reloaded from the server.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IMemberInfoA;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.fragment.MemberDemandFragment;
import com.alranor.alranor.fragment.MemberDynamicFragment;
import com.alranor.alranor.fragment.MemberEvaluationFragment;
import com.alranor.alranor.fragment.MemberGoodsFragment;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Account.AccountPresenter;
import com.alranor.alranor.mvp.Member.MemberPresenter;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.TabScrollBarUtils;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.widget.TabScrollBar;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.statusbarlibrary.StatusBarUtils;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Both presenters are needed because getView picks one of them by id.
 */
@BindPresenters({MemberPresenter.class, AccountPresenter.class})
public class MemberInfoActivity extends BaseMActivity {

    // Bundle keys written by member() and read by initView; if the two sides disagree, initView
    // falls back to its defaults of -1 and 0.
    public static final String ID = "ID";
    public static final String SELECT = "SELECT";
    // Each view field below is assigned by MemberInfoActivity_ViewBinding from
    // activity_member_info, and every lookup there is required.
    @BindView(R.id.iv_img_ami)
    CircleImageView ivImgAmi;
    @BindView(R.id.tv_name_ami)
    TextView tvNameAmi;
    @BindView(R.id.tv_id_ami)
    TextView tvIdAmi;
    @BindView(R.id.tv_attentione_ami)
    TextView tvAttentioneAmi;
    @BindView(R.id.iv_attentione_ami)
    ImageView ivAttentioneAmi;
    @BindView(R.id.tv_title_ami)
    TextView tvTitleAmi;
    @BindView(R.id.tb_ami)
    Toolbar tbAmi;
    @BindView(R.id.abl_ami)
    AppBarLayout ablAmi;
    @BindView(R.id.tv_attention_ami)
    TextView tvAttentionAmi;
    @BindView(R.id.tv_fans_ami)
    TextView tvFansAmi;
    @BindView(R.id.tv_getLike_ami)
    TextView tvGetLikeAmi;
    @BindView(R.id.tl_ami)
    TabLayout tlAmi;
    @BindView(R.id.vp_ami)
    ViewPager vpAmi;

    @BindPresenter
    MemberPresenter memberPresenter;

    @BindPresenter
    AccountPresenter accountPresenter;

    // -1 means no member id was passed: getView then loads account info, and setDataView leaves
    // the follow controls hidden.
    private int id = -1;
    private int select;
    private TabScrollBar tabScrollBar;
    // Mirrors the follow flag of the last loaded member; it is only set when id is not -1, and
    // onClick and checkFocus read it.
    private boolean isFocus;

    // Opens on the first tab, index 0.
    public static void member(Activity activity, int id) {
        member(activity, id, 0);
    }

    // select is a ViewPager index into the four tabs built in initTab, so meaningful values are 0
    // to 3.
    public static void member(Activity activity, int id, int select) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);
        bundle.putInt(SELECT, select);
        ActivityUtils.showNext(activity, MemberInfoActivity.class, bundle);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.statusBarMode(mActivity, true);
        // Marks the status bar as translucent so the collapsing header can draw under it.
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        addNavigationBarHeight();
    }

    @Override
    protected void initView() {
        // Must run before initTab, because the fragments take id when they are created; reading it
        // later would give them -1.
        id = mBundle.getInt(ID, -1);
        select = mBundle.getInt(SELECT, 0);
        // The follow controls stay hidden until setDataView knows this is another member's
        // profile.
        tvAttentioneAmi.setVisibility(View.GONE);
        ivAttentioneAmi.setVisibility(View.GONE);

        initTab();
    }

    // The order of the tabs fixes their indices, 0 dynamic, 1 goods, 2 demand and 3 comment;
    // setDataView's setTitle calls and the select extra rely on these indices, so reordering the
    // tabs means updating both.
    private void initTab() {
        List<TabScrollBar.BarTab> barTabs = new ArrayList<>();
        TabScrollBar.BarTab barTab = new TabScrollBar.BarTab();
        barTab.setTitle(getString(R.string.dynamic));
        barTab.setFragment(MemberDynamicFragment.create(id));
        barTabs.add(barTab);

        barTab = new TabScrollBar.BarTab();
        barTab.setTitle(getString(R.string.goods));
        barTab.setFragment(MemberGoodsFragment.create(id));
        barTabs.add(barTab);

        barTab = new TabScrollBar.BarTab();
        barTab.setTitle(getString(R.string.demand));
        barTab.setFragment(MemberDemandFragment.create(id));
        barTabs.add(barTab);

        barTab = new TabScrollBar.BarTab();
        barTab.setTitle(getString(R.string.comment));
        barTab.setFragment(MemberEvaluationFragment.create(id));
        barTabs.add(barTab);

        tabScrollBar = new TabScrollBar(this, vpAmi, tlAmi, barTabs);
        TabScrollBarUtils.initTabBarNoLine(tabScrollBar, mActivity);
        tabScrollBar.setTabMode(TabLayout.MODE_SCROLLABLE)
                .create();
        // Selects the requested tab only after create(), so the pager already has pages.
        vpAmi.setCurrentItem(select);
    }

    @Override
    protected void initData() {
        // 监听滑动
        ablAmi.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            // verticalOffset runs from 0 down to minus the scroll range; with a range of 300, an
            // offset of -150 gives alpha 0.5 and -300 gives 1, so the toolbar fades in as the
            // header collapses.
            float alpha = (float) (Math.abs(verticalOffset) * 1.0 / appBarLayout.getTotalScrollRange());
            tbAmi.setAlpha(alpha);
        });

        getView();
    }

    // Shows the loading state; setDataView dismisses it when a result arrives.
    private void getView() {
        showLoading();
        if (id == -1) {
            accountPresenter.accountInfo();
        } else {
            memberPresenter.memberInfo(id);
        }
    }

    // Sets the button text, background and icon to the followed or not-followed state according to
    // isFocus.
    private void checkFocus() {
        if (isFocus) {
            tvAttentioneAmi.setText(getString(R.string.attentioned));
            tvAttentioneAmi.setBackgroundResource(R.color.c_4DE2E2E2);
            ivAttentioneAmi.setImageResource(R.mipmap.yes_white);
        } else {
            tvAttentioneAmi.setText(getString(R.string.attention));
            tvAttentioneAmi.setBackgroundResource(R.color.colorPrimary);
            ivAttentioneAmi.setImageResource(R.mipmap.add_white);
        }
    }

    @OnClick({R.id.iv_back2_ami, R.id.iv_back_ami, R.id.tv_attentione_ami})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ami:
            case R.id.iv_back2_ami:
                finish();
                break;
            // The current isFocus decides whether the confirm dialog unfollows or follows; isFocus
            // is not changed here and only updates through the reload after success.
            case R.id.tv_attentione_ami:
                if (isFocus) {
                    mDialogManager.showEasyNormalDialog(getString(R.string.isUnSubscribe),
                            view1 -> memberPresenter.memberCancelFocus(id));
                } else {
                    mDialogManager.showEasyNormalDialog(getString(R.string.isSubscribe),
                            view1 -> memberPresenter.memberFocus(id));
                }
                break;
        }
    }

    private void setDataView(MemberBean memberBean) {
        // Dismissed before the null check, so a null result still clears the loading state; in
        // that case the views keep their previous contents.
        dismissLoading();
        if (memberBean != null) {
            tvNameAmi.setText(Utils.getNickName(mActivity, memberBean.getNickname(), memberBean.getMobile()));
            // The collapsed toolbar title shows the same name as the header.
            tvTitleAmi.setText(Utils.getNickName(mActivity, memberBean.getNickname(), memberBean.getMobile()));
            tvIdAmi.setText(memberBean.getUsername());
            GlideUtils.imageDefault(mActivity, ivImgAmi, memberBean.getHeadImgUrl());
            tvAttentionAmi.setText(String.valueOf(memberBean.getFocusCount()));
            tvFansAmi.setText(String.valueOf(memberBean.getFansCount()));
            tvGetLikeAmi.setText(String.valueOf(memberBean.getLikeCount()));
            // Rewrites the tab titles with counts from format strings; indices 0 to 3 must match
            // the order in initTab.
            tabScrollBar.setTitle(0, getString(R.string.dynamicStr, memberBean.getDynamicCount()));
            tabScrollBar.setTitle(1, getString(R.string.goodsStr, memberBean.getProductCount()));
            tabScrollBar.setTitle(2, getString(R.string.demandStr, memberBean.getPurchaseDemandCount()));
            tabScrollBar.setTitle(3, getString(R.string.commentStr, memberBean.getEvaluationCount()));

            // Follow state is shown only for another member's profile, never for the account view
            // loaded when id is -1.
            if (id != -1) {
                isFocus = memberBean.isIsFocus();
                tvAttentioneAmi.setVisibility(View.VISIBLE);
                ivAttentioneAmi.setVisibility(View.VISIBLE);
                checkFocus();
            }
        }
    }

    @Override
    protected BaseView getMvpView() {
        // Both load callbacks go to setDataView; each follow callback shows a toast and then
        // reloads rather than flipping isFocus locally.
        return new IMemberInfoA(this) {
            @Override
            public void accountInfoSuccess(MemberBean memberBean) {
                setDataView(memberBean);
            }

            @Override
            public void memberInfoSuccess(MemberBean memberBean) {
                setDataView(memberBean);
            }

            @Override
            public void memberCancelFocusSuccess() {
                showToast(getString(R.string.attentionCancel));
                // Qualified with MemberInfoActivity.this so the activity's own getView is called
                // from inside the anonymous view.
                MemberInfoActivity.this.getView();
            }

            @Override
            public void memberFocusSuccess() {
                showToast(getString(R.string.attentionSuccess));
                MemberInfoActivity.this.getView();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_info;
    }
}
