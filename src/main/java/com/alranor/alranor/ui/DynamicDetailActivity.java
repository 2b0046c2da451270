/*
 * Shows one dynamic, looked up by the id passed to detail(). It displays the author, text, images,
 * an optional video, the like state and a paged comment list, and lets the user like, comment and
 * share. initData checks the id, wires the listeners, then requests a file token, the dynamic's
 * details and the first comment page. Every presenter result comes back through the view object
 * built in getMvpView. That object fills the views and sets the shared fields (dynamicBean,
 * videoId, isLike, memberId, isInitiator) that the click handlers, share() and video setup read
 * later. The comment input panel is tracked by isShowLeaveMsg and is closed by a touch outside it,
 * by the back key or after a comment is sent.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IDetailsA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.DynamicImageListAdapter;
import com.alranor.alranor.adapter.LeaveMsgAdapter;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.dialog.ShareDialogUtils;
import com.alranor.alranor.model.DynamicBean;
import com.alranor.alranor.model.DynamicCommentVO;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Dynamic.DynamicPresenter;
import com.alranor.alranor.mvp.DynamicComment.DynamicCommentPresenter;
import com.alranor.alranor.mvp.File.FilePresenter;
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

import io.reactivex.disposables.Disposable;

/**
 * Describe: 动态详情
 */
@BindPresenters({DynamicPresenter.class, DynamicCommentPresenter.class, FilePresenter.class})
public class DynamicDetailActivity extends BaseMActivity {
    // Loads the dynamic's details, switches its like state and records visits and shares for it.
    @BindPresenter
    DynamicPresenter dynamicPresenter;
    // Loads pages of comments and posts new ones.
    @BindPresenter
    DynamicCommentPresenter dynamicCommentPresenter;
    // Used only to request the file token; its success handler starts video playback again.
    @BindPresenter
    FilePresenter filePresenter;
    TitleBar tbAdd;
    NestedScrollView scrollAdd;
    ImageView ivImgAdd;
    TextView tvNameAdd;
    TextView tvTimeAdd;
    TextView tvLocationAdd;
    TextView tvContentAdd;
    RecyclerView rvImgsAdd;
    TextView tvRefuseAdd;
    ImageView ivCoverAdd;
    ImageView ivPlayIconAdd;
    ImageView ivVolumeAdd;
    AliPlayerView apvAdd;
    View viewVideoAdd;
    TextView tvBrowseAdd;
    TextView tvAllLeaveMsgAdd;
    ImageView ivAllLeaveMsgAdd;
    RecyclerView rvLeaveMsgAdd;
    ImageView ivNullAdd;
    TextView tvNullAdd;
    ImageView ivLikeAdd;
    ImageView ivLeaveMsgAdd;
    EditText etMsgAdd;
    View viewMsgBgAdd;

    // True while the comment input is open. Back press and outside touches close the panel only in
    // that state, and the comment icon won't reopen it while it is open.
    private boolean isShowLeaveMsg;

    private DynamicImageListAdapter imgListAdapter;
    private LeaveMsgAdapter leaveMsgAdapter;
    // Bundle key: detail() writes the id under it and initData reads it back, using -1 as the
    // default.
    public static final String DYNAMIC_ID = "DYNAMIC_ID";
    private int id;
    // Id of the author, set once the details load; until then it keeps the int default 0, which is
    // what an early tap on the avatar would pass on.
    private int memberId;
    // Null or empty means the dynamic has no video; both checkVideo and fileTokenSuccess test
    // this.
    private String videoId;
    // True when the current user is the author; such views are not recorded as visits.
    private boolean isInitiator;
    // Local like state, changed only in the like and cancel-like success handlers, so a failed
    // request leaves the icon as it was.
    private boolean isLike;
    private ShareDialogUtils shareDialogUtils;
    private LoadMoreAdapterUtils loadMoreAdapterUtils;
    // Null until the details load; share() does nothing while it is null.
    private DynamicBean dynamicBean;

    public static void detail(Activity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(DYNAMIC_ID, id);
        ActivityUtils.showNext(activity, DynamicDetailActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void rxinit() {
        // The subscription's Disposable is added to compositeDisposable.
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg s) {
                // Any message code other than the share-success one is ignored.
                switch (s.code) {
                    //分享成功回调
                    case 65575:
                        shareSuccess();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {
        // initData attaches listeners to these adapters and wraps leaveMsgAdapter in the load-more
        // helper, so both adapters have to exist first.
        rvImgsAdd.setLayoutManager(new LinearLayoutManager(mActivity));
        imgListAdapter = new DynamicImageListAdapter(mActivity);
        rvImgsAdd.setAdapter(imgListAdapter);

        rvLeaveMsgAdd.setLayoutManager(new LinearLayoutManager(mActivity));
        leaveMsgAdapter = new LeaveMsgAdapter(mActivity);
        rvLeaveMsgAdd.setAdapter(leaveMsgAdapter);

        tbAdd.setRightOnClickListener(view -> share());
        viewVideoAdd.setVisibility(View.GONE);
        tvRefuseAdd.setVisibility(View.GONE);
        // Starts with the input panel closed and the like and comment icons showing.
        hideLeaveMsg();
    }

    @Override
    protected void initData() {
        // A missing id falls back to -1. The method shows a toast, closes the page and returns
        // before any request is sent with an invalid id.
        id = mBundle.getInt(DYNAMIC_ID, -1);
        if (id == -1) {
            showToast(getString(R.string.dynamicIdFail));
            finish();
            return;
        }

        shareDialogUtils = new ShareDialogUtils(this);
        //设置图片浏览
        imgListAdapter.setOnItemClickListener((view, position) -> {
            LookImageActivity.image(mActivity, imgListAdapter.getItem(position).getUrl());
        });

        //发送留言
        etMsgAdd.setOnEditorActionListener((v, actionId, event) -> {
            //监听发送键
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Handles only the keyboard's Send action. Empty text shows a prompt instead of
                // sending. Every branch returns false, so the event is never marked as consumed.
                String txt = Utils.getETtxt(etMsgAdd);
                if (TextUtils.isEmpty(txt)) {
                    showToast(getString(R.string.inputLeaveMsg));
                    return false;
                }
                sendMsg(txt);
            }
            return false;
        });

        // Paging for the comment list, tied to the scroll view. onLoading shows the loading footer
        // and fetches the given page, and onEnd shows the end footer. The page limits come from
        // setPage in the comment-list success handler.
        loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollAdd, leaveMsgAdapter, new LoadMoreAdapterUtils.OnLoadMoreListener() {
            @Override
            public void onLoading(int page) {
                loadMoreAdapterUtils.showLoading(mActivity);
                getMsgList(page);
            }

            @Override
            public void onEnd() {
                loadMoreAdapterUtils.showEnd(mActivity);
            }
        });

        // The player listeners are set before any request, because the details or token results
        // may call initSts. getView and getMsgList each show the loading indicator.
        initVideo();
        getToken();
        getView();
        getMsgList();
    }

    private void getToken() {
        // Called at start and again whenever the player reports an expired time error;
        // fileTokenSuccess then sets up the video again.
        filePresenter.fileToken(3);
    }

    private void getView() {
        showLoading();
        dynamicPresenter.dynamicView(id);
    }

    private void getMsgList() {
        // Page 0 is the first page; this runs at start and again after a comment is added.
        getMsgList(0);
    }

    private void getMsgList(int page) {
        showLoading();
        dynamicCommentPresenter.dynamicCommentList(id, page);
    }

    // Closes the share dialog, then records the share on the server.
    private void shareSuccess() {
        shareDialogUtils.dismissShareDialog();
        dynamicPresenter.dynamicRecordShare(id);
    }

    private void addViewCount() {
        if (!isInitiator) {
            dynamicPresenter.dynamicRecordVisit(id);
        }
    }

    private void sendMsg(String msg) {
        showLoading();
        // Builds the comment from the typed text and this dynamic's id; dynamicCommentAddSuccess
        // handles the reply.
        DynamicCommentVO vo = new DynamicCommentVO();
        vo.setContent(msg);
        vo.setDynamicId(id);
        vo.setGrade(0);
        dynamicCommentPresenter.dynamicCommentAdd(vo);
    }

    private void initVideo() {
        // The player starts as soon as it is prepared, and the cover image stays up until the
        // first frame renders. A time-expired error requests a fresh token.
        apvAdd.setOnPreparedListener(() -> {
            apvAdd.start();
        });
        apvAdd.setOnRenderingStartListener(() -> {
            ivCoverAdd.setVisibility(View.GONE);
        });
        apvAdd.setOnTimeExpiredErrorListener(() -> {
            getToken();
        });
        apvAdd.setPlayIcon(ivPlayIconAdd);
    }

    private void share() {
        // Sharing needs the details to be loaded and a status exactly equal to "showed"; any other
        // status shows the pending-audit toast. The shared name and text are read from the views
        // as they are currently shown.
        if (dynamicBean == null) {
            return;
        }
        if (!"showed".equals(dynamicBean.getStatus())) {
            showToast(getString(R.string.dynamicPendingAudit));
            return;
        }

        shareDialogUtils.setShareContent(0,
                id, tvNameAdd.getText().toString().trim(), tvContentAdd.getText().toString().trim());
        shareDialogUtils.showShareDialog();
    }

    // Swaps the like and comment icons for an empty, focused input. Utils.showOrHide is then
    // called on the UI thread after a 100 ms delay.
    private void showLeaveMsg() {
        isShowLeaveMsg = true;
        etMsgAdd.setText("");
        etMsgAdd.setVisibility(View.VISIBLE);
        viewMsgBgAdd.setVisibility(View.VISIBLE);
        ivLikeAdd.setVisibility(View.GONE);
        ivLeaveMsgAdd.setVisibility(View.GONE);
        etMsgAdd.requestFocus();
        ThreadUtils.runOnUiThread(() -> {
            Utils.showOrHide(mActivity);
        }, 100L);
    }

    private void hideLeaveMsg() {
        // Clearing the text throws away a half-typed comment whenever the panel closes.
        isShowLeaveMsg = false;
        etMsgAdd.setText("");
        etMsgAdd.setVisibility(View.GONE);
        viewMsgBgAdd.setVisibility(View.GONE);
        ivLikeAdd.setVisibility(View.VISIBLE);
        ivLeaveMsgAdd.setVisibility(View.VISIBLE);
    }

    /**
     * 判断是否显示视频
     */
    private void checkVideo() {
        // With a video id, the cover is shown again and the player is set up with that id; the
        // rendering-start listener hides the cover.
        if (TextUtils.isEmpty(videoId)) {
            viewVideoAdd.setVisibility(View.GONE);
        } else {
            viewVideoAdd.setVisibility(View.VISIBLE);
            ivCoverAdd.setVisibility(View.VISIBLE);
            apvAdd.initSts(videoId);
        }
    }

    private void setLike() {
        // Filled icon when liked, black outline icon otherwise.
        if (isLike) {
            GlideUtils.image(mActivity, ivLikeAdd, R.mipmap.like);
        } else {
            GlideUtils.image(mActivity, ivLikeAdd, R.mipmap.like_black2);
        }
    }

    private boolean checkLogin() {
        return Utils.checkLogin(this);
    }

    //触摸事件分发
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the edit text while the panel is open closes it, and calls showOrHide if
        // the soft keyboard is showing. The event is always passed on to super, so the touch still
        // reaches the views below.
        Utils.dispatchTouchEditText(mActivity, ev, new Utils.OnTouchEditTextListener() {
            @Override
            public void onTouchOut() {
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
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video when the page returns to the foreground; onStop pauses it.
        if (apvAdd != null) {
            apvAdd.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (apvAdd != null) {
            apvAdd.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open comment panel first, and only leaves the page when the panel is
        // already closed.
        if (isShowLeaveMsg) {
            hideLeaveMsg();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes permission results on to the share dialog helper, which handles its own requests.
        shareDialogUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        //页面被关闭时，停止播放
        if (apvAdd != null) apvAdd.stop();
        super.onDestroy();
    }

    public void onClick(View v) {
        // Comments and likes need a login first. The avatar opens the author's profile with
        // memberId.
        switch (v.getId()) {
            case R.id.iv_leaveMsg_add: //添加评论
                if (checkLogin()) {
                    if (!isShowLeaveMsg) showLeaveMsg();
                }
                break;
            case R.id.iv_img_add:
                MemberInfoActivity.member(mActivity, memberId);
                break;
            case R.id.iv_like_add:
                // Rapid repeat taps are dropped. The request, cancel or like, is chosen from the
                // current isLike, and only its success handler changes that state.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (checkLogin()) {
                    showLoading();
                    if (isLike) {
                        //取消点赞
                        dynamicPresenter.dynamicCancelLike(id);
                    } else {
                        //点赞
                        dynamicPresenter.dynamicLike(id);
                    }
                }
                break;
            // Mute toggle: any non-zero volume becomes 0, and 0 becomes 1.
            case R.id.iv_volume_va:
                //关闭/开启声音
                if (apvAdd.getVolume() != 0) {
                    ivVolumeAdd.setImageResource(R.mipmap.volume_off);
                    apvAdd.setVolume(0);
                } else {
                    ivVolumeAdd.setImageResource(R.mipmap.volume_on);
                    apvAdd.setVolume(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected BaseView getMvpView() {
        // Results from all three presenters arrive here, and each handler updates both the views
        // and the activity's fields.
        return new IDetailsA(this) {

            @Override
            public void dynamicViewFail(String msg) {
                // On failure, the empty-state image and text are shown.
                DynamicDetailActivity.this.dismissLoading();
                ivNullAdd.setVisibility(View.VISIBLE);
                tvNullAdd.setVisibility(View.VISIBLE);
            }

            @Override
            public void dynamicViewSuccess(DynamicBean dynamicBean) {
                DynamicDetailActivity.this.dismissLoading();
                // A null result only dismisses the loading indicator.
                if (dynamicBean != null) {
                    DynamicDetailActivity.this.dynamicBean = dynamicBean;
                    MemberBean memberBean = dynamicBean.getMember();
                    GlideUtils.imageCircle(mActivity, ivImgAdd, memberBean.getHeadImgUrl());
                    String nickname = Utils.getNickName(mActivity, memberBean.getNickname(), memberBean.getMobile());
                    tvNameAdd.setText(nickname);
                    String formatInfo = "";
                    // The last-visit prefix is added only when the value is non-zero: it becomes
                    // the formatted time, then the "came" string and a space, followed by the
                    // posted-on text, the province, "·" and the city.
                    if (memberBean.getLastVisitDate() != 0) {
                        formatInfo += StringUtils.systemFormat(memberBean.getLastVisitDate()) + getString(R.string.came) + " ";
                    }
                    formatInfo += getString(R.string.postedOn) + dynamicBean.getProvinceName()
                            + "·" + dynamicBean.getCityName();
                    tvTimeAdd.setText(formatInfo);
                    tvLocationAdd.setText(dynamicBean.getAddress());
                    tvContentAdd.setText(dynamicBean.getContent());
                    imgListAdapter.setData(dynamicBean.getImages());
                    tvBrowseAdd.setText(String.valueOf(dynamicBean.getViewCount()));

                    GlideUtils.imageDefault(mActivity, ivCoverAdd, dynamicBean.getCoverUrl());

                    // A refused status shows the refusal tip above the content.
                    if (StatusUtils.isRefuse(dynamicBean.getStatus())) {
                        tvRefuseAdd.setVisibility(View.VISIBLE);
                        tvRefuseAdd.setText(getString(R.string.refuseStatusTip2));
                    }

                    // These fields are set before checkVideo, setLike and addViewCount, because
                    // all three read them.
                    memberId = memberBean.getId();
                    videoId = dynamicBean.getVodVideoId();
                    isInitiator = Utils.checkInitiator(memberBean.getId());
                    isLike = dynamicBean.isIsLike();
                    checkVideo();
                    setLike();
                    addViewCount();
                }
            }

            @Override
            public void dynamicCommentListSuccess(MessageListResponse.DataBean dataBean) {
                DynamicDetailActivity.this.dismissLoading();
                if (dataBean != null) {
                    // Stores the current and total page counts, so the helper knows when to call
                    // onEnd, then appends this page's comments and shows the overall total.
                    loadMoreAdapterUtils.setPage(dataBean.getPageNumber(), dataBean.getTotalPages());
                    loadMoreAdapterUtils.addDate(dataBean.getContent());
                    tvAllLeaveMsgAdd.setText(String.valueOf(dataBean.getTotal()));
                }
            }

            @Override
            public void dynamicCommentAddSuccess() {
                // After a comment posts, the panel closes and the list reloads from page 0.
                DynamicDetailActivity.this.showToast(getString(R.string.leaveMsgSuccess));
                hideLeaveMsg();
                getMsgList();
            }

            @Override
            public void fileTokenSuccess(FileTokenResponse.DataBean data) {
                // Restarts playback only if the details have already supplied a video id. If the
                // token arrives first, checkVideo sets the player up once the details load.
                if (!TextUtils.isEmpty(videoId)) {
                    apvAdd.initSts(videoId);
                    apvAdd.start();
                }
            }

            @Override
            public void dynamicCancelLikeSuccess() {
                // The state is changed only after the server confirms, then the icon is redrawn;
                // dynamicLikeSuccess does the same with the opposite state.
                DynamicDetailActivity.this.dismissLoading();
                isLike = false;
                setLike();
            }

            @Override
            public void dynamicLikeSuccess() {
                DynamicDetailActivity.this.dismissLoading();
                isLike = true;
                setLike();
            }
        };
    }
}
