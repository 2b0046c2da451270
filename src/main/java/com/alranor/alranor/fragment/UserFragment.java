/*
 * Shows the signed-in user's profile and counters, and routes taps to the account screens. Every
 * load goes through updateUser: on first lazy load, on pull-to-refresh, and on an RxBus message
 * with code 65538. updateUser posts onto the toolbar, then either starts the refresh spinner and
 * asks accountPresenter for account info or, when logged out, fills the placeholder state. The
 * IUserF callbacks from getMvpView write the result into the views or reset them through
 * accountInfoFail2, and each of these paths stops the spinner.
 */
package com.alranor.alranor.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IUserF;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Account.AccountPresenter;
import com.alranor.alranor.ui.AttentionListActivity;
import com.alranor.alranor.ui.EditPersonalInfoActivity;
import com.alranor.alranor.ui.FansListActivity;
import com.alranor.alranor.ui.LookImageActivity;
import com.alranor.alranor.ui.MemberInfoActivity;
import com.alranor.alranor.ui.MyDemandActivity;
import com.alranor.alranor.ui.MyDynamicActivity;
import com.alranor.alranor.ui.MyPostedActivity;
import com.alranor.alranor.ui.MyWalletActivity;
import com.alranor.alranor.ui.OrderListActivity;
import com.alranor.alranor.ui.PraiseListActivity;
import com.alranor.alranor.ui.SettingActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.UrlTokenUtils;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

/**
 * Description:个人
 */
@BindPresenters(AccountPresenter.class)
public class UserFragment extends BaseMFragment {

    AppBarLayout ablFu;
    TextView tvSellFu;
    TextView tvFansFu;
    TextView tvAttentionFu;
    TextView tvGetLikeFu;
    TextView tvCreationFu;
    SwipeRefreshLayout srlFu;
    TextView tvTitleFu;
    Toolbar tbFu;
    CircleImageView ivImgFu;
    TextView tvNameFu;
    TextView tvIdFu;


    /**
     * The spinner that updateUser starts before calling this presenter is stopped in
     * accountInfoSuccess, in accountInfoFail2 or in fail.
     */
    @BindPresenter
    AccountPresenter accountPresenter;
    TextView tvDemandFu;
    TextView tvBoughtFu;
    TextView tvGoodsFu;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void rxinit() {
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Adding the subscription to compositeDisposable lets it be disposed together with
                // the fragment's other subscriptions.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onNext(RxMsg rxMsg) {
                // user info changed, reload it
                if (rxMsg.code == 65538) {
                    updateUser();
                }
            }
        });
    }

    @Override
    protected void initView() {

        ablFu.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            // Alpha is the collapsed fraction of the app bar. With a total scroll range of 300 and
            // an offset of -150, alpha is 0.5: the toolbar is half opaque and refresh is off. Only
            // at offset 0, fully expanded, is pull-to-refresh enabled, so a refresh gesture is not
            // taken while the bar is collapsing.
            float alpha = (float) ((Math.abs(verticalOffset) * 1.0) / appBarLayout.getTotalScrollRange());
            if (alpha == 0) {
                srlFu.setEnabled(true);
            } else {
                srlFu.setEnabled(false);
            }
            tbFu.setAlpha(alpha);
        });


    }

    @Override
    protected void initData() {
        srlFu.setOnRefreshListener(() -> {
            updateUser();
        });
    }

    @Override
    protected void lazyData() {
        updateUser();
    }

    private void updateUser() {
        // tbFu is null until the views are bound; posting runs the check after the toolbar's
        // queued work instead of inline.
        if (tbFu != null) {
            tbFu.post(() -> {
                // No tip is shown here, so a logged-out user only sees the placeholder values.
                if (checkLogin(false)) {
                    ViewOperateUtils.setRefreshing(srlFu, true);
                    accountPresenter.accountInfo();
                } else {
                    accountInfoFail2();
                }
            });
        }
    }

    private boolean checkLogin(boolean isTip) {
        // onClick passes true and updateUser passes false for isTip.
        return Utils.checkLogin(this, isTip);
    }

    public void onClick(View v) {
        // Every branch requires login; when the check fails, the tap does nothing further here.
        if (checkLogin(true)) {
            switch (v.getId()) {
                case R.id.iv_edit_fu://编辑个人信息
                    showNext(EditPersonalInfoActivity.class);
                    break;
                case R.id.ll_fans_fu://粉丝
                    showNext(FansListActivity.class);
                    break;
                case R.id.ll_attention_fu://关注
                    showNext(AttentionListActivity.class);
                    break;
                case R.id.ll_getLike_fu://被点赞
                    showNext(PraiseListActivity.class);
                    break;
                case R.id.tv_info_fu://个人资料信息
                    MemberInfoActivity.member(mActivity, -1);
                    break;
                case R.id.iv_creation_fu://我的动态
                    showNext(MyDynamicActivity.class);
                    break;
                case R.id.iv_wallet_fu://我的钱包
                    showNext(MyWalletActivity.class);
                    break;
                case R.id.iv_coupon_fu://我的优惠券
                    showToast("功能开发中");
                    break;
                case R.id.iv_evaluation_fu://我的评价
                    MemberInfoActivity.member(mActivity, -1, 3);
                    break;
                case R.id.iv_setting_fu://设置
                // Both settings ids fall through to the same screen.
                case R.id.iv_topSetting_fu://设置
                    showNext(SettingActivity.class);
                    break;
                case R.id.iv_inviteFriends_fu://邀请好友
                    showToast("功能开发中");
                    break;
                case R.id.iv_goods_fu://我发布的自由行
                    showNext(MyPostedActivity.class);
                    break;
                case R.id.iv_demand_fu://购买需求
                    showNext(MyDemandActivity.class);
                    break;
                case R.id.iv_bought_fu://我的购买
                    // The same order list screen is opened with a type string that selects bought
                    // or sold orders.
                    OrderListActivity.orderList(mActivity, "TYPE_BOUGHT");
                    break;
                case R.id.iv_sell_fu://我的出售
                    OrderListActivity.orderList(mActivity, "TYPE_SELL");
                    break;
                case R.id.iv_img_fu://头像
                    // The avatar is read from Constants.MEMBER, not from the bean that last filled
                    // these views.
                    LookImageActivity.image(mActivity, Constants.MEMBER.getHeadImgUrl());
                    break;
            }
        }
    }

    @Override
    public void fail(String msg) {
        // The base handling runs first, then the spinner is stopped so a failed request does not
        // leave it running.
        super.fail(msg);
        ViewOperateUtils.setRefreshing(srlFu, false);
    }

    @Override
    protected BaseView getMvpView() {
        return new IUserF(this) {

            @Override
            public void accountInfoSuccess(MemberBean bean) {
                // Phone and id are cached before the views are filled. The display name comes from
                // Utils.getNickName with the mobile number alongside the nickname, and the same
                // name goes into both the header and the toolbar title.
                ViewOperateUtils.setRefreshing(srlFu, false);
                //缓存数据
                UrlTokenUtils.setPhone(bean.getMobile());
                UrlTokenUtils.setId(bean.getId());
                String name = Utils.getNickName(mActivity, bean.getNickname(), bean.getMobile());
                tvNameFu.setText(name);
                tvTitleFu.setText(name);
                tvIdFu.setText(getString(R.string.idStr, bean.getUsername()));
                tvFansFu.setText(String.valueOf(bean.getFansCount()));
                tvAttentionFu.setText(String.valueOf(bean.getFocusCount()));
                tvGetLikeFu.setText(String.valueOf(bean.getLikeCount()));
                GlideUtils.imageDefault(mActivity, ivImgFu, bean.getHeadImgUrl());
                // Each counter is formatted into its string resource, and the same resources are
                // reused with 0 in accountInfoFail2.
                tvCreationFu.setText(getString(R.string.dynamicStr, bean.getDynamicCount()));
                tvGoodsFu.setText(getString(R.string.myGoodsStr, bean.getProductCount()));
                tvDemandFu.setText(getString(R.string.myDemandStr, bean.getPurchaseDemandCount()));
                tvBoughtFu.setText(getString(R.string.myBoughtStr, bean.getPurchaseCount()));
                tvSellFu.setText(getString(R.string.mySellStr, bean.getSaleCount()));
            }

            @Override
            public void accountInfoFail() {
                // The loading view is dismissed first, then the screen falls back to the same
                // state as a logged-out user.
                UserFragment.this.dismissLoading();
                accountInfoFail2();
            }
        };
    }

    /**
     * Placeholder state shared by the logged-out path and a failed request: the login tip as name
     * and title, an empty id, zero counters, and a null image URL passed to
     * GlideUtils.imageDefault.
     */
    private void accountInfoFail2() {
        ViewOperateUtils.setRefreshing(srlFu, false);
        tvNameFu.setText(getString(R.string.loginTip));
        tvTitleFu.setText(getString(R.string.loginTip));
        tvIdFu.setText("");
        tvFansFu.setText("0");
        tvAttentionFu.setText("0");
        tvGetLikeFu.setText("0");
        GlideUtils.imageDefault(mActivity, ivImgFu, null);
        tvCreationFu.setText(getString(R.string.dynamicStr, 0));
        tvGoodsFu.setText(getString(R.string.myGoodsStr, 0));
        tvDemandFu.setText(getString(R.string.myDemandStr, 0));
        tvBoughtFu.setText(getString(R.string.myBoughtStr, 0));
        tvSellFu.setText(getString(R.string.mySellStr, 0));
    }
}
