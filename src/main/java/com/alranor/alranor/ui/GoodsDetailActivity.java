/*
 * Shows one product's detail screen: it reads a product id from the launch bundle, then asks
 * presenters for the product, its paged message list and a video token, and fills the views when
 * the callbacks built in getMvpView arrive. The product success callback sets shared fields
 * (productBean, isLike, isBuy, isInitiator, memberId, videoId) that the click handlers, share and
 * token callback read later, so those actions do nothing or use default values until it has run. A
 * leave-message mode, switched by showLeaveMsg and hideLeaveMsg, swaps the bottom action bar for a
 * text input and is closed by back, by touching outside the input, or after a message is posted.
 * Video playback follows the lifecycle: started on resume, paused on stop and stopped on destroy.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IDetailsA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.GoodsImageListAdapter;
import com.alranor.alranor.adapter.LeaveMsgAdapter;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.dialog.ShareDialogUtils;
import com.alranor.alranor.model.ImagesBean;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.model.ProductMessageVO;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.mvp.Product.ProductPresenter;
import com.alranor.alranor.mvp.ProductMessage.ProductMessagePresenter;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.MessageListResponse;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.StatusUtils;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.widget.AliPlayerView;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.easytool.utils.ThreadUtils;
import com.gjn.toolbarlibrary.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.disposables.Disposable;

@BindPresenters({ProductPresenter.class, ProductMessagePresenter.class, FilePresenter.class})
public class GoodsDetailActivity extends BaseMActivity {
    @BindView(R.id.tb_agd)
    TitleBar tbAgd;
    @BindView(R.id.tv_refuse_agd)
    TextView tvRefuseAgd;
    @BindView(R.id.iv_img_agd)
    ImageView ivImgAgd;
    @BindView(R.id.tv_name_agd)
    TextView tvNameAgd;
    @BindView(R.id.tv_stock_agd)
    TextView tvStockAgd;
    @BindView(R.id.tv_time_agd)
    TextView tvTimeAgd;
    @BindView(R.id.rv_img_agd)
    RecyclerView rvImgsAgd;
    @BindView(R.id.view_video_agd)
    View viewVideoAgd;
    @BindView(R.id.apv_agd)
    AliPlayerView apvAgd;
    @BindView(R.id.iv_play_icon_agd)
    ImageView ivPlayIconAgd;
    @BindView(R.id.iv_cover_agd)
    ImageView ivCoverAgd;
    @BindView(R.id.iv_volume_agd)
    ImageView ivVolumeAgd;
    @BindView(R.id.tv_price_vp)
    TextView tvPriceVp;
    @BindView(R.id.tv_fare_agd)
    TextView tvFareAgd;
    @BindView(R.id.tv_location_agd)
    TextView tvLocationAgd;
    @BindView(R.id.tv_content_agd)
    TextView tvContentAgd;
    @BindView(R.id.tv_day_agd)
    TextView tvDayAgd;
    @BindView(R.id.tv_browse_agd)
    TextView tvBrowseAgd;
    @BindView(R.id.tv_all_leave_msg_agd)
    TextView tvAllLeaveMsgAgd;
    @BindView(R.id.rv_leave_msg_agd)
    RecyclerView rvLeaveMsgAgd;
    @BindView(R.id.et_msg_agd)
    EditText etMsgAgd;
    @BindView(R.id.view_msg_bg_agd)
    View viewMsgBgAgd;
    @BindView(R.id.iv_like_agd)
    ImageView ivLikeAgd;
    @BindView(R.id.iv_leave_msg_agd)
    ImageView ivLeaveMsgAgd;
    @BindView(R.id.iv_communication_agd)
    ImageView ivCommunicationAgd;
    @BindView(R.id.btn_agd)
    Button btnAgd;
    @BindView(R.id.iv_null_agd)
    ImageView ivNullAgd;
    @BindView(R.id.tv_null_agd)
    TextView tvNullAgd;
    @BindView(R.id.scroll_agd)
    NestedScrollView scrollAgd;
    @BindView(R.id.iv_all_leave_msg_agd)
    ImageView ivAllLeaveMsgAgd;

    // Bundle key written by detail() and read by initData, so both ends must use this same
    // constant.
    public static final String GOOD_ID = "GOOD_ID";

    @BindPresenter
    ProductPresenter productPresenter;
    @BindPresenter
    FilePresenter filePresenter;
    @BindPresenter
    ProductMessagePresenter productMessagePresenter;

    // Product id taken from the launch bundle; -1 means the key was absent, and initData then ends
    // the activity before any request is sent.
    private int id;
    // Poster's member id, used to open their profile; stays 0 until the product has loaded.
    private int memberId;
    // Current like state; it picks the like icon and decides whether a tap sends a like or a
    // cancel-like request.
    private boolean isLike;
    // True only when the loaded product's available stock is above zero; the buy button shows a
    // stock toast otherwise, including before the product loads.
    private boolean isBuy;
    // Result of Utils.checkInitiator on the poster's id; when true the buy button is disabled, no
    // visit is recorded and chat is refused.
    private boolean isInitiator;
    // Whether the message input mode is open; back and outside touches close that mode first.
    private boolean isShowLeaveMsg;
    // Video id of the product; null or empty means the video area stays hidden and token results
    // start nothing.
    private String videoId;

    private GoodsImageListAdapter imgListAdapter;
    private ProductBean productBean;
    private LeaveMsgAdapter leaveMsgAdapter;
    private LoadMoreAdapterUtils loadMoreAdapterUtils;
    private ShareDialogUtils shareDialogUtils;

    @Override
    protected void rxinit() {
        // Bus messages arrive on the main thread, so the handler may touch views and the share
        // dialog directly; the subscription is added to compositeDisposable with the activity's
        // other disposables.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg msg) {
                // Only one code is handled; every other bus message is ignored.
                switch (msg.code) {
                    //分享成功
                    case 65575:
                        shareSuccess();
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        rvImgsAgd.setLayoutManager(new LinearLayoutManager(mActivity));
        imgListAdapter = new GoodsImageListAdapter(mActivity);
        rvImgsAgd.setAdapter(imgListAdapter);

        rvLeaveMsgAgd.setLayoutManager(new LinearLayoutManager(mActivity));
        leaveMsgAdapter = new LeaveMsgAdapter(mActivity);
        rvLeaveMsgAgd.setAdapter(leaveMsgAdapter);

        tbAgd.setRightOnClickListener(v -> share());
        btnAgd.setText(getString(R.string.iWant));
        viewVideoAgd.setVisibility(View.GONE);
        tvRefuseAgd.setVisibility(View.GONE);
        // Starts in action-bar mode with isShowLeaveMsg false and an empty, hidden input.
        hideLeaveMsg();
    }

    public static void detail(Activity activity, int id) {
        // Static entry point: the id goes into the bundle under GOOD_ID, and initData reads it
        // back with -1 as the absent value.
        Bundle bundle = new Bundle();
        bundle.putInt(GOOD_ID, id);
        ActivityUtils.showNext(activity, GoodsDetailActivity.class, bundle);
    }

    @Override
    protected void initData() {
        //获取商品id
        id = mBundle.getInt(GOOD_ID, -1);
        // Finishing and returning here keeps the listeners and requests below from running with an
        // invalid id.
        if (id == -1) {
            showToast(getString(R.string.goodsIdFail));
            finish();
            return;
        }

        shareDialogUtils = new ShareDialogUtils(this);

        //回车发送留言
        etMsgAgd.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action is handled; empty text gives a toast instead of a request.
            // Every path returns false, so the event is never consumed.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String msg = Utils.getETtxt(etMsgAgd);
                if (TextUtils.isEmpty(msg)) {
                    showToast(getString(R.string.inputLeaveMsg));
                    return false;
                } else {
                    sendMsg(msg);
                }
            }
            return false;
        });

        //查看大图
        imgListAdapter.setOnItemClickListener((view, position) -> {
            LookImageActivity.image(mActivity, imgListAdapter.getItem(position));
        });

        //上拉加载更多
        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollAgd, leaveMsgAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
            @Override
            public void onLoading(int page) {
                loadMoreAdapterUtils.showLoading(mActivity);
                getLeaveMsgList(page);
            }

            @Override
            public void onEnd() {
                loadMoreAdapterUtils.showEnd(mActivity);
            }
        });

        // Video listeners are registered before the token and product requests go out, because
        // either result can call initSts. The token may arrive before the product; in that case
        // videoId is still empty and checkVideo starts the video later instead.
        initVideo();
        getToken();
        getView();
        getLeaveMsg();
    }

    /**
     * 触摸键盘外的界面收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the input mode is open, a touch outside the input closes it and hides the keyboard.
        // showOrHide is only called when the keyboard is showing, so here it can only hide it.
        Utils.dispatchTouchEditText(mActivity, ev, new Utils.OnTouchEditTextListener() {
            @Override
            public void onTouchOut() {
                //展开留言框时候隐藏
                if (isShowLeaveMsg) {
                    hideLeaveMsg();
                    if (Utils.isSoftShowing(mActivity)) {
                        Utils.showOrHide(mActivity);
                    }
                }
            }

            @Override
            public void onTouchIn() {

            }
        });
        // The event is always passed on, so normal touch handling still happens after the input is
        // closed.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded because the view may not be bound; the same check is used on stop and destroy.
        if (apvAgd != null) {
            apvAgd.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (apvAgd != null) {
            apvAgd.pause();
        }
    }

    /**
     * 返回键处理
     */
    @Override
    public void onBackPressed() {
        //点击了展开的留言
        if (isShowLeaveMsg) {
            hideLeaveMsg();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is stopped before the base class tears the activity down.
        if (apvAgd != null) {
            apvAgd.stop();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_img_agd, R.id.iv_volume_va, R.id.btn_agd, R.id.iv_like_agd, R.id.iv_leaveMsg_agd,
            R.id.iv_Communication_agd})
    public void onClick(View view) {
        // Like, buy and message actions need a login via checkLogin; like and buy also drop
        // repeated fast taps first.
        switch (view.getId()) {
            case R.id.iv_img_agd:
                //查看他人个人资料
                MemberInfoActivity.member(mActivity, memberId);
                break;
            case R.id.iv_volume_va:
                //控制声音
                float volume = apvAgd.getVolume();
                // Any non-zero volume mutes to 0; at 0 it goes back to 1, and the icon changes to
                // match.
                if (volume != 0) {
                    ivVolumeAgd.setImageResource(R.mipmap.volume_off);
                    apvAgd.setVolume(0);
                } else {
                    ivVolumeAgd.setImageResource(R.mipmap.volume_on);
                    apvAgd.setVolume(1);
                }
                break;
            case R.id.btn_agd:
                //我要
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (checkLogin()) {
                    // isBuy is false until the product loads, so an early tap shows the
                    // stock-short toast rather than opening the purchase.
                    if (isBuy) {
                        BuyGoodsActivity.buyGoods(mActivity, id, null);
                    } else {
                        showToast(getString(R.string.stockShort));
                    }
                }
                break;
            case R.id.iv_leaveMsg_agd:
                //留言
                if (checkLogin()) {
                    // Opens the input only once; a second tap while it is open does nothing.
                    if (!isShowLeaveMsg) {
                        showLeaveMsg();
                    }
                }
                break;
            case R.id.iv_like_agd:
                //喜欢
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (checkLogin()) {
                    // Loading is dismissed in productLikeSuccess or productCancelLikeSuccess,
                    // which also flip isLike and refresh the icon.
                    showLoading();
                    if (isLike) {
                        productPresenter.productCancelLike(id);
                    } else {
                        productPresenter.productLike(id);
                    }
                }
                break;
            case R.id.iv_Communication_agd:
                //沟通
                if (checkLogin()) {
                    // Does nothing until the product has loaded; the poster cannot open a chat
                    // about their own product.
                    if (productBean != null) {//有数据
                        if (isInitiator) {//自己
                            showToast(getString(R.string.messageIsMe));
                        } else {
                            GoodChatRoomActivity.goodChat(mActivity, productBean);
                        }
                    }
                }
                break;
        }
    }

    private void initVideo() {
        // Prepared starts playback; rendering start hides the cover that checkVideo showed; an
        // expired-time error asks for a new token, and its success callback calls initSts again
        // with the same videoId.
        apvAgd.setOnPreparedListener(() -> {
            //播放
            apvAgd.start();
        });

        apvAgd.setOnRenderingStartListener(() -> {
            //隐藏封面
            ivCoverAgd.setVisibility(View.GONE);
        });

        apvAgd.setOnTimeExpiredErrorListener(() -> {
            //获取token刷新
            getToken();
        });

        apvAgd.setPlayIcon(ivPlayIconAgd);
    }

    private void getToken() {
        // Token result arrives in fileTokenSuccess, which only re-initializes playback if videoId
        // is already set.
        filePresenter.fileToken(3);
    }

    private void getView() {
        // Loading is dismissed in either productViewSuccess or productViewFail.
        showLoading();
        productPresenter.productView(id);
    }

    private void getLeaveMsg() {
        // Message pages are numbered from 0, so this requests the first page; it is also used to
        // reload after a message is posted.
        getLeaveMsgList(0);
    }

    private void getLeaveMsgList(int page) {
        // Shared by the first load and load-more; loading is dismissed in
        // productMessageListSuccess.
        showLoading();
        productMessagePresenter.productMessageList(id, page);
    }

    private void shareSuccess() {
        // Called from the bus handler: it closes the share dialog, then records the share for this
        // product.
        shareDialogUtils.dismissShareDialog();
        productPresenter.productRecordShare(id);
    }

    /**
     * 添加浏览记录
     */
    private void addViewCount() {
        //如果不是自己发布的才会统计
        if (!isInitiator) {
            productPresenter.productRecordVisit(id);
        }
    }

    /**
     * 检查视频
     */
    private void checkVideo() {
        // The cover is shown before initSts and is hidden again by the rendering-start listener
        // once frames appear.
        if (TextUtils.isEmpty(videoId)) {
            viewVideoAgd.setVisibility(View.GONE);
        } else {
            viewVideoAgd.setVisibility(View.VISIBLE);
            ivCoverAgd.setVisibility(View.VISIBLE);
            apvAgd.initSts(videoId);
        }
    }

    private void setLike() {
        // Loaded with GlideUtils like the other images; the icon follows isLike, so it must be
        // called after isLike changes.
        if (isLike) {
            GlideUtils.image(mActivity, ivLikeAgd, R.mipmap.like);
        } else {
            GlideUtils.image(mActivity, ivLikeAgd, R.mipmap.like_black2);
        }
    }

    private boolean checkLogin() {
        return Utils.checkLogin(this);
    }

    /**
     * 检查按钮
     */
    private void checkBtn() {
        //不能操作自己的商品
        if (isInitiator) {
            btnAgd.setEnabled(false);
            btnAgd.setBackgroundResource(R.drawable.btn_bg_color_a4aab3_r5);
        } else {
            btnAgd.setEnabled(true);
            btnAgd.setBackgroundResource(R.drawable.btn_bg_color_main_r5);
        }
    }

    /**
     * 发送留言
     */
    private void sendMsg(String msg) {
        // Grade is fixed at 0. productMessageAddSuccess then closes the input and reloads the list
        // from page 0.
        ProductMessageVO productMessageVO = new ProductMessageVO();
        productMessageVO.setProductId(id);
        productMessageVO.setContent(msg);
        productMessageVO.setGrade(0);
        showLoading();
        productMessagePresenter.productMessageAdd(productMessageVO);
    }

    /**
     * 分享
     */
    private void share() {
        //商品未加载
        if (productBean == null) {
            return;
        }
        if (!productBean.getStatus().equals("passed")) {
            showToast(getString(R.string.goodsPendingAudit));
            return;
        }
        shareDialogUtils.setShareContent(1, id,
                tvNameAgd.getText().toString().trim(), tvContentAgd.getText().toString().trim());
        shareDialogUtils.showShareDialog();
    }


    private void showLeaveMsg() {
        // Clears old text, hides the action bar, and focuses the input. The keyboard toggle is
        // posted with a 100 ms delay instead of being called at once, after the field is visible
        // and focused.
        isShowLeaveMsg = true;
        etMsgAgd.setText("");
        etMsgAgd.setVisibility(View.VISIBLE);
        viewMsgBgAgd.setVisibility(View.VISIBLE);
        ivLikeAgd.setVisibility(View.GONE);
        ivLeaveMsgAgd.setVisibility(View.GONE);
        ivCommunicationAgd.setVisibility(View.GONE);
        btnAgd.setVisibility(View.GONE);
        etMsgAgd.requestFocus();
        ThreadUtils.runOnUiThread(() -> {
            Utils.showOrHide(mActivity);
        }, 100);
    }

    private void hideLeaveMsg() {
        // Any unsent text is discarded, and the action bar comes back.
        isShowLeaveMsg = false;
        etMsgAgd.setText("");
        etMsgAgd.setVisibility(View.GONE);
        viewMsgBgAgd.setVisibility(View.GONE);
        ivLikeAgd.setVisibility(View.VISIBLE);
        ivLeaveMsgAgd.setVisibility(View.VISIBLE);
        ivCommunicationAgd.setVisibility(View.VISIBLE);
        btnAgd.setVisibility(View.VISIBLE);
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to the share dialog as well, so it can finish what it asked for.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        shareDialogUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected BaseView getMvpView() {
        // Each callback here runs after its presenter request and updates views and the shared
        // state fields.
        return new IDetailsA(this) {
            @Override
            public void productViewFail(String error) {
                dismissLoading();
                ivNullAgd.setVisibility(View.VISIBLE);
                tvNullAgd.setVisibility(View.VISIBLE);
            }

            @Override
            public void productViewSuccess(ProductBean bean) {
                dismissLoading();
                // A null bean only dismisses loading; nothing else changes.
                if (bean != null) {
                    productBean = bean;
                    MemberBean memberBean = bean.getMember();
                    //头像
                    GlideUtils.imageCircle(mActivity, ivImgAgd, memberBean.getHeadImgUrl());
                    //昵称 手机号
                    String name = Utils.getNickName(mActivity, memberBean.getNickname(), memberBean.getMobile());
                    tvNameAgd.setText(name);
                    //库存
                    tvStockAgd.setText(String.valueOf(bean.getAvailableStock()));
                    StringBuilder personStr = new StringBuilder("");
                    // A last visit date of 0 leaves out the visit part. With a non-zero date the
                    // text is formatted date + came string + space + postedOn string + province +
                    // "·" + city; with 0 it starts at postedOn.
                    if (memberBean.getLastVisitDate() != 0) {
                        personStr.append(StringUtils.systemFormat(memberBean.getLastVisitDate()))
                                .append(getString(R.string.came))
                                .append(" ");
                    }
                    personStr.append(getString(R.string.postedOn))
                            .append(bean.getProvinceName())
                            .append("·")
                            .append(bean.getCityName());
                    //最近访问时间 发布地区
                    tvTimeAgd.setText(personStr.toString());
                    //价格
                    tvPriceVp.setText(Utils.doublePrice(bean.getPrice()));
                    //运费
                    if (bean.getFreight() != 0) {
                        tvFareAgd.setText(getString(R.string.fareStr, Utils.doubleMoney(bean.getFreight())));
                    }
                    //地理位置
                    tvLocationAgd.setText(bean.getAddress());
                    //商品描述
                    tvContentAgd.setText(bean.getContent());
                    //收货天数
                    tvDayAgd.setText(getString(R.string.dayGuarantee, bean.getReceiveDays()));
                    //图片
                    imgListAdapter.clear();
                    for (ImagesBean imagesBean : bean.getImages()) {
                        imgListAdapter.add(imagesBean.getUrl());
                    }
                    //视频封面
                    GlideUtils.imageDefault(mActivity, ivCoverAgd, bean.getCoverUrl());
                    //浏览量
                    tvBrowseAgd.setText(String.valueOf(bean.getViewCount()));
                    //拒绝理由
                    if (StatusUtils.isRefuse(bean.getStatus())) {
                        tvRefuseAgd.setVisibility(View.VISIBLE);
                        tvRefuseAgd.setText(getString(R.string.refuseStatusTip3));
                    }

                    // The state fields are set before the helpers below, because checkVideo reads
                    // videoId and checkBtn and addViewCount read isInitiator. Moving these
                    // assignments below the calls would make those helpers use old values.
                    isLike = bean.isIsLike();
                    videoId = bean.getVodVideoId();
                    // For example, available stock 0 gives false and 3 gives true.
                    isBuy = bean.getAvailableStock() > 0 ? true : false;
                    isInitiator = Utils.checkInitiator(memberBean.getId());
                    memberId = memberBean.getId();
                    //video
                    checkVideo();
                    //like
                    setLike();
                    //btn
                    checkBtn();
                    //add view
                    addViewCount();
                }
            }

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean dataBean) {
                // The returned data is not read; with no videoId yet, checkVideo starts playback
                // later once the product arrives.
                if (!TextUtils.isEmpty(videoId)) {
                    apvAgd.initSts(videoId);
                    apvAgd.start();
                }
            }

            @Override
            public void productMessageListSuccess(MessageListResponse.DataBean dataBean) {
                dismissLoading();
                if (dataBean != null) {
                    // The page number and total pages go to the helper, which uses them to decide
                    // between loading more and showing the end; the new items are added and the
                    // total count is shown.
                    loadMoreAdapterUtils.setPage(dataBean.getPageNumber(), dataBean.getTotalPages());
                    loadMoreAdapterUtils.addDate(dataBean.getContent());
                    tvAllLeaveMsgAgd.setText(String.valueOf(dataBean.getTotal()));
                }
            }

            @Override
            public void productMessageAddSuccess() {
                // Closing the input clears its text, and the list is requested again from page 0.
                showToast(getString(R.string.leaveMsgSuccess));
                hideLeaveMsg();
                getLeaveMsg();
            }

            @Override
            public void productCancelLikeSuccess() {
                // Clears isLike so the next tap sends a like again, then refreshes the icon.
                dismissLoading();
                isLike = false;
                setLike();
            }

            @Override
            public void productLikeSuccess() {
                // Sets isLike so the next tap sends a cancel, then refreshes the icon.
                dismissLoading();
                isLike = true;
                setLike();
            }
        };
    }
}
