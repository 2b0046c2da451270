/*
 * Shows one purchase demand, looked up by the id passed in the launch bundle: its poster, budget,
 * text, images, optional video and a paged list of left messages. Screen setup happens in two
 * steps: initView builds the list adapters, then initData reads the id, wires the listeners and
 * asks the three presenters for a video token, the demand detail and the first message page. Every
 * presenter result comes back through the anonymous IDetailsA view in getMvpView. Those callbacks
 * fill the screen and set the flags (isLike, isCanBuy, isInitiator, isBuyer, videoId) that onClick
 * reads later. A separate message-input mode, tracked by isShowLeaveMsg, swaps the bottom action
 * row for a text field and changes how back presses and outside touches are handled.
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
import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.model.ImagesBean;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.PurchaseDemandMessageVO;
import com.alranor.alranor.mvp.File.FilePresenter;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandPresenter;
import com.alranor.alranor.mvp.PurchaseDemandMessage.PurchaseDemandMessagePresenter;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.MessageListResponse;
import com.alranor.alranor.utils.Constants;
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

import io.reactivex.disposables.Disposable;

/**
 * 需求大厅--详情
 */
@BindPresenters(value = {PurchaseDemandPresenter.class, PurchaseDemandMessagePresenter.class, FilePresenter.class})
public class DemandDetailActivity extends BaseMActivity {
    // Bundle key for the demand id; detail() writes it and initData reads it with -1 as the
    // missing marker.
    public static final String DEMAND_ID = "DEMAND_ID";
    @BindPresenter
    PurchaseDemandPresenter purchaseDemandPresenter;
    @BindPresenter
    PurchaseDemandMessagePresenter demandMessagePresenter;
    @BindPresenter
    FilePresenter filePresenter;
    TitleBar tbAdd;
    AliPlayerView apvAdd;
    Button btnAdd;
    EditText etMsgAdd;
    ImageView ivAllLeaveMsgAdd;
    ImageView ivCommunicationAdd;
    ImageView ivCoverAdd;
    ImageView ivImgAdd;
    ImageView ivLeaveMsgAdd;
    ImageView ivLikeAdd;
    ImageView ivNullAdd;
    ImageView ivPlayIconAdd;
    ImageView ivVolumeAdd;
    RecyclerView rvImgsAdd;
    RecyclerView rvLeaveMsgAdd;
    NestedScrollView scrollAdd;
    TextView tvAllLeaveMsgAdd;
    TextView tvBrowseAdd;
    TextView tvContentAdd;
    TextView tvDayAdd;
    TextView tvFareAdd;
    TextView tvLocationAdd;
    TextView tvNameAdd;
    TextView tvNullAdd;
    TextView tvPriceVp;
    TextView tvRefuseAdd;
    TextView tvTimeAdd;
    View viewMsgBgAdd;
    View viewVideoAdd;

    // Demand id sent with every presenter request; stays -1 only when the bundle lacked it, in
    // which case the activity finishes.
    private int id;
    private GoodsImageListAdapter imgListAdapter;
    private LeaveMsgAdapter leaveMsgAdapter;
    private LoadMoreAdapterUtils loadMoreAdapterUtils;
    private DemandBean demandBean;
    private ShareDialogUtils shareDialogUtils;
    // True when Utils.checkInitiator matches the demand's posting member; it disables the main
    // button, skips visit counting and blocks opening a chat.
    private boolean isInitiator;
    private boolean isLike;
    private boolean isShowLeaveMsg;
    // True only while the loaded demand's status equals "pendingReceive"; receive and cancel
    // callbacks also flip it before the detail is reloaded.
    private boolean isCanBuy;
    // Set to true only in checkBuyer, when the demand's seller id equals the logged-in member's
    // id; nothing in this class sets it back to false.
    private boolean isBuyer;
    // Id of the posting member, opened by the avatar click; it is 0 until the detail has loaded.
    private int memberId;
    // Video id of the demand; null or empty means the video area stays hidden and the token
    // callback does nothing.
    private String videoId;

    // Launches this screen with the demand id put into the bundle under DEMAND_ID.
    public static void detail(Activity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(DEMAND_ID, id);
        ActivityUtils.showNext(activity, DemandDetailActivity.class, bundle);
    }

    @Override
    protected void rxinit() {
        // Subscribes to bus messages on the main thread, keeping the disposable in
        // compositeDisposable with the activity's other subscriptions.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg rxMsg) {
                // share completed
                if (rxMsg.code == 65575) {
                    shareSuccess();
                }
            }
        });
    }

    @Override
    protected void initView() {
        rvImgsAdd.setLayoutManager(new LinearLayoutManager(mActivity));
        imgListAdapter = new GoodsImageListAdapter(mActivity);
        rvImgsAdd.setAdapter(imgListAdapter);

        rvLeaveMsgAdd.setLayoutManager(new LinearLayoutManager(mActivity));
        leaveMsgAdapter = new LeaveMsgAdapter(mActivity);
        rvLeaveMsgAdd.setAdapter(leaveMsgAdapter);

        tbAdd.setRightOnClickListener(v -> share());

        // Default label; checkBuyer replaces it once the detail has arrived.
        btnAdd.setText(getString(R.string.own));

        // These start hidden; the refuse tip appears only for a rejected demand, and checkVideo
        // reveals the video area only when a video id exists.
        tvRefuseAdd.setVisibility(View.GONE);
        viewVideoAdd.setVisibility(View.GONE);
        tvFareAdd.setVisibility(View.GONE);
        // Starts outside input mode, which resets isShowLeaveMsg and shows the action row.
        hideLeaveMsg();
    }

    @Override
    protected void initData() {
        id = mBundle.getInt(DEMAND_ID, -1);
        if (id == -1) {
            showToast(getString(R.string.demandIdFail));
            finish();
            return;
        }

        shareDialogUtils = new ShareDialogUtils(this);
        // Tapping an image opens the full viewer with the URL stored at that adapter position.
        imgListAdapter.setOnItemClickListener((view1, position) -> LookImageActivity.image(mActivity, imgListAdapter.getItem(position)));
        // On the IME send action, empty text only shows a toast, and any other text is posted.
        // Both paths return false, so the default editor handling still runs.
        etMsgAdd.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String msg = Utils.getETtxt(etMsgAdd);
                if (TextUtils.isEmpty(msg)) {
                    showToast(getString(R.string.inputLeaveMsg));
                    return false;
                }
                sendMsg(msg);
            }
            return false;
        });
        // Pages the message list as the scroll view nears the end: onLoading receives the next
        // page number to fetch, and onEnd shows the end footer once no pages remain.
        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollAdd, leaveMsgAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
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

        // Video listeners are set before the token request, because the token callback may call
        // initSts and start. If the detail arrives first, videoId is set and the token callback
        // starts playback. If the token arrives first, videoId is still null, so nothing happens
        // there and checkVideo starts the video later.
        initVideo();
        getToken();
        getView();
        getLeaveMsg();
    }

    private void initVideo() {
        // 准备成功回调
        apvAdd.setOnPreparedListener(() -> apvAdd.start());
        // 视频显示回调
        apvAdd.setOnRenderingStartListener(() -> ivCoverAdd.setVisibility(View.GONE));
        // 刷新播放凭证回调
        apvAdd.setOnTimeExpiredErrorListener(() -> getToken());
        // Hands the play icon view to the player so the player can manage it.
        apvAdd.setPlayIcon(ivPlayIconAdd);
    }

    private void getToken() {
        // Requests a file token; the time-expired listener calls this again so the player can
        // renew its credentials.
        filePresenter.fileToken(3);
    }

    private void getView() {
        // The loading indicator is dismissed by either the view-success or the view-fail callback.
        showLoading();
        purchaseDemandPresenter.purchaseDemandView(id);
    }

    private void getLeaveMsg() {
        // Page 0 is the first page; this is also used to reload after a message is posted.
        getLeaveMsgList(0);
    }

    private void getLeaveMsgList(int page) {
        showLoading();
        // Only the list-success callback dismisses this loading indicator.
        demandMessagePresenter.purchaseDemandMessageList(id, page);
    }

    private void addViewCount() {
        // Visits are counted only for viewers other than the poster, so this must run after
        // isInitiator is set from the detail.
        if (!isInitiator) {
            purchaseDemandPresenter.purchaseDemandRecordVisit(id);
        }
    }

    private void sendMsg(String str) {
        showLoading();
        PurchaseDemandMessageVO messageVO = new PurchaseDemandMessageVO();
        messageVO.setPurchaseDemandId(id);
        messageVO.setContent(str);
        // Messages are always posted with grade 0, tied to the current demand id.
        messageVO.setGrade(0);
        demandMessagePresenter.purchaseDemandMessageAdd(messageVO);
    }

    private void shareSuccess() {
        // Runs when the bus delivers the share-completed message; it closes the dialog, then
        // records the share on the server.
        shareDialogUtils.dismissShareDialog();
        purchaseDemandPresenter.purchaseDemandRecordShare(id);
    }

    private void checkBuyer(MemberBean seller) {
        // Both the seller and the logged-in member must be non-null and share an id before the
        // button turns into "cancel demand". In every other case the label goes back to the
        // default.
        if (seller != null && Constants.MEMBER != null && seller.getId() == Constants.MEMBER.getId()) {
            isBuyer = true;
            btnAdd.setText(getString(R.string.cancelDemand));
        } else {
            btnAdd.setText(getString(R.string.own));
        }
    }

    private void share() {
        // Sharing needs a loaded demand whose check status is exactly "passed"; any other status
        // shows the pending-audit toast instead. The shared title and text are read from the
        // visible name and content views.
        if (demandBean == null) {
            return;
        }
        if (!"passed".equals(demandBean.getCheckStatus())) {
            showToast(getString(R.string.demandPendingAudit));
            return;
        }
        shareDialogUtils.setShareContent(2, id, tvNameAdd.getText().toString().trim(), tvContentAdd.getText().toString().trim());
        shareDialogUtils.showShareDialog();
    }

    private void checkVideo() {
        // With a video, the cover stays visible until the rendering-start listener hides it, and
        // the player is initialised with the id.
        if (TextUtils.isEmpty(videoId)) {
            viewVideoAdd.setVisibility(View.GONE);
        } else {
            viewVideoAdd.setVisibility(View.VISIBLE);
            ivCoverAdd.setVisibility(View.VISIBLE);
            apvAdd.initSts(videoId);
        }
    }

    private void setLike() {
        // Picks the filled or the black icon from isLike; called after the detail loads and after
        // each like or unlike succeeds.
        if (isLike) {
            GlideUtils.image(mActivity, ivLikeAdd, R.mipmap.like);
        } else {
            GlideUtils.image(mActivity, ivLikeAdd, R.mipmap.like_black2);
        }
    }

    private void checkBtn() {
        // The poster cannot act on their own demand, so the button is disabled and greyed out for
        // them.
        if (isInitiator) {
            btnAdd.setEnabled(false);
            btnAdd.setBackgroundResource(R.drawable.btn_bg_color_a4aab3_r5);
        } else {
            btnAdd.setEnabled(true);
            btnAdd.setBackgroundResource(R.drawable.btn_bg_color_main_r5);
        }
    }

    private void showLeaveMsg() {
        // Enters input mode by hiding the like, message, chat and main button views. The keyboard
        // call is posted 100 ms after the focus request.
        isShowLeaveMsg = true;
        etMsgAdd.setText("");
        etMsgAdd.setVisibility(View.VISIBLE);
        viewMsgBgAdd.setVisibility(View.VISIBLE);
        ivLikeAdd.setVisibility(View.GONE);
        ivLeaveMsgAdd.setVisibility(View.GONE);
        ivCommunicationAdd.setVisibility(View.GONE);
        btnAdd.setVisibility(View.GONE);
        etMsgAdd.requestFocus();
        ThreadUtils.runOnUiThread(() -> Utils.showOrHide(mActivity), 100);
    }

    private void hideLeaveMsg() {
        isShowLeaveMsg = false;
        // Any unsent text is discarded whenever input mode closes.
        etMsgAdd.setText("");
        etMsgAdd.setVisibility(View.GONE);
        viewMsgBgAdd.setVisibility(View.GONE);
        ivLikeAdd.setVisibility(View.VISIBLE);
        ivLeaveMsgAdd.setVisibility(View.VISIBLE);
        ivCommunicationAdd.setVisibility(View.VISIBLE);
        btnAdd.setVisibility(View.VISIBLE);
    }

    private boolean checkLogin() {
        return Utils.checkLogin(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes permission results on to the share dialog, which asked for them.
        shareDialogUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the edit text while in input mode closes that mode. The keyboard call
        // runs only if the soft keyboard is currently showing.
        Utils.dispatchTouchEditText(mActivity, ev, new Utils.OnTouchEditTextListener() {
            @Override
            public void onTouchIn() {
            }

            @Override
            public void onTouchOut() {
                if (isShowLeaveMsg) {
                    hideLeaveMsg();
                    if (Utils.isSoftShowing(mActivity)) {
                        Utils.showOrHide(mActivity);
                    }
                }
            }
        });
        // The event always continues to normal dispatch, so views still get the touch after the
        // input-mode check.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes when the screen returns; onStop pauses it and onDestroy stops the
        // player.
        if (apvAdd != null)
            apvAdd.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (apvAdd != null)
            apvAdd.pause();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves input mode, and only a second press closes the screen.
        if (isShowLeaveMsg) {
            hideLeaveMsg();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (apvAdd != null)
            apvAdd.stop();
        super.onDestroy();
    }

    // Each branch below that changes server state calls checkLogin first (the avatar and volume
    // branches do not).
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                if (checkLogin()) {
                    // The main button has three cases. If the demand is pending receive, it sends
                    // a receive request. If the user is the matched seller, it asks for
                    // confirmation and then cancels. Otherwise it reports that someone else has
                    // already applied.
                    if (isCanBuy) {
                        showLoading();
                        purchaseDemandPresenter.purchaseDemandReceive(id);
                    } else if (isBuyer) {
                        mDialogManager.showEasyNormalDialog(getString(R.string.cancelDemandStr), v -> {
                            showLoading();
                            purchaseDemandPresenter.purchaseDemandCancelReceive(id);
                        });
                    } else {
                        showToast(getString(R.string.otherDemandApply));
                    }
                }
                break;
            case R.id.iv_img_add:
                MemberInfoActivity.member(mActivity, memberId);
                break;
            case R.id.iv_Communication_add:
                // Chat needs a login and a loaded demand, because the demand object itself is
                // passed to the chat screen.
                if (checkLogin() && demandBean != null) {
                    if (isInitiator) {
                        showToast(getString(R.string.messageIsMe));
                    } else {
                        GoodChatRoomActivity.goodChat(mActivity, demandBean);
                    }
                }
                break;
            case R.id.iv_like_add:
                // The fast-click guard returns before the login check. The like state is flipped
                // only in the success callbacks, so a failed request leaves the icon as it was.
                if (FastClickUtil.isFastClick())
                    return;
                if (checkLogin()) {
                    showLoading();
                    if (isLike) {
                        purchaseDemandPresenter.purchaseDemandCancelLike(id);
                    } else {
                        purchaseDemandPresenter.purchaseDemandLike(id);
                    }
                }
                break;
            case R.id.iv_leaveMsg_add:
                // The input mode opens only if it is not already open, which avoids clearing typed
                // text.
                if (checkLogin() && !isShowLeaveMsg) {
                    showLeaveMsg();
                }
                break;
            case R.id.iv_volume_va:
                // Any non-zero volume mutes; exactly 0 restores full volume 1.0, and the icon is
                // swapped to match.
                if (apvAdd.getVolume() != 0.0f) {
                    ivVolumeAdd.setImageResource(R.mipmap.volume_off);
                    apvAdd.setVolume(0.0f);
                } else {
                    ivVolumeAdd.setImageResource(R.mipmap.volume_on);
                    apvAdd.setVolume(1.0f);
                }
                break;
        }
    }

    @Override
    protected BaseView getMvpView() {
        // Receives every presenter result for this screen and turns it into view updates and flag
        // changes.
        return new IDetailsA(this) {
            @Override
            public void purchaseDemandViewFail(String msg) {
                dismissLoading();
                // A failed load shows the empty-state image and text instead of the detail.
                ivNullAdd.setVisibility(View.VISIBLE);
                tvNullAdd.setVisibility(View.VISIBLE);
            }

            @Override
            public void purchaseDemandViewSuccess(DemandBean bean) {
                dismissLoading();
                // A null bean only dismisses the loading indicator and leaves the screen
                // unchanged.
                if (bean != null) {
                    demandBean = bean;
                    MemberBean memberBean = bean.getMember();
                    GlideUtils.imageCircle(mActivity, ivImgAdd, memberBean.getHeadImgUrl());
                    String name = Utils.getNickName(mActivity, memberBean.getNickname(), memberBean.getMobile());
                    tvNameAdd.setText(name);
                    // Built from two parts. If lastVisitDate is non-zero, the formatted date, the
                    // "came" text and a space come first. The "posted on" text with province·city
                    // always follows, so province A and city B end in "A·B".
                    String lastTip = "";
                    if (memberBean.getLastVisitDate() != 0) {
                        lastTip += StringUtils.systemFormat(memberBean.getLastVisitDate()) + getString(R.string.came) + " ";
                    }
                    lastTip += getString(R.string.postedOn) + bean.getProvinceName() + "·" + bean.getCityName();
                    tvTimeAdd.setText(lastTip);
                    tvPriceVp.setText(Utils.doublePrice(bean.getBudget()));
                    tvLocationAdd.setText(bean.getAddress());
                    tvContentAdd.setText(bean.getContent());
                    tvDayAdd.setText(getString(R.string.dayGuarantee, bean.getReceiveDays()));
                    // The list is cleared first because this callback runs again after receive or
                    // cancel, and re-adding would otherwise duplicate the images.
                    imgListAdapter.clear();
                    for (ImagesBean imagesBean : bean.getImages()) {
                        imgListAdapter.add(imagesBean.getUrl());
                    }
                    GlideUtils.imageDefault(mActivity, ivCoverAdd, bean.getCoverUrl());
                    tvBrowseAdd.setText(String.valueOf(bean.getViewCount()));

                    // The refuse tip is shown for a rejected status; a later reload does not hide
                    // it again.
                    if (StatusUtils.isRefuse(bean.getCheckStatus())) {
                        tvRefuseAdd.setVisibility(View.VISIBLE);
                        tvRefuseAdd.setText(getString(R.string.refuseStatusTip));
                    }
                    isLike = bean.isIsLike();
                    videoId = bean.getVodVideoId();
                    isCanBuy = "pendingReceive".equals(bean.getStatus());
                    // The flags are set before checkVideo, checkBtn and addViewCount run, because
                    // those methods read them.
                    isInitiator = Utils.checkInitiator(memberBean.getId());
                    memberId = memberBean.getId();
                    checkBuyer(bean.getSeller());

                    checkVideo();
                    setLike();
                    checkBtn();
                    addViewCount();
                }
            }

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean bean) {
                // The token bean itself is not used; playback starts only when a video id is
                // already known from the detail.
                if (!TextUtils.isEmpty(videoId)) {
                    apvAdd.initSts(videoId);
                    apvAdd.start();
                }
            }

            @Override
            public void purchaseDemandMessageListSuccess(MessageListResponse.DataBean bean) {
                dismissLoading();
                if (bean != null) {
                    // Gives the helper the server's current page and total pages, which decide
                    // whether the next scroll calls onLoading or onEnd. The new items are then
                    // appended.
                    loadMoreAdapterUtils.setPage(bean.getPageNumber(), bean.getTotalPages());
                    loadMoreAdapterUtils.addDate(bean.getContent());
                    tvAllLeaveMsgAdd.setText(String.valueOf(bean.getTotal()));
                }
            }

            @Override
            public void purchaseDemandMessageAddSuccess() {
                // The loading indicator shown by sendMsg stays up until the reload of page 0
                // finishes in the list callback.
                showToast(getString(R.string.leaveMsgSuccess));
                hideLeaveMsg();
                getLeaveMsg();
            }

            @Override
            public void purchaseDemandCancelLikeSuccess() {
                dismissLoading();
                isLike = false;
                setLike();
            }

            @Override
            public void purchaseDemandLikeSuccess() {
                dismissLoading();
                isLike = true;
                setLike();
            }

            @Override
            public void purchaseDemandReceiveSuccess() {
                dismissLoading();
                showToast(getString(R.string.submitDemandApply));
                // Set locally for the moment; the detail reload then recomputes it from the server
                // status.
                isCanBuy = false;
                getView();
            }

            @Override
            public void purchaseDemandCancelReceiveSuccess() {
                dismissLoading();
                showToast(getString(R.string.submitDemandCancel));
                // Same pattern as receive: set locally, then reloaded from the server.
                isCanBuy = true;
                getView();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the views this activity uses.
        return R.layout.activity_demand_detail;
    }
}
