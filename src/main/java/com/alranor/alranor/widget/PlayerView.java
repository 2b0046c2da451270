/*
 * Draws the overlay layer over a playing video: title, description, music, an avatar with a follow
 * button, counters for likes, comments and shares, and link entries. The constructor inflates
 * merge_view_palyer into this view, looks up the children, attaches click handlers and applies the
 * starting follow and like state. Each click is checked by FastClickUtil and then passed to a
 * single OnPlayViewUIListener. A click never changes the view's own state, so the caller must
 * answer with updateLikeView, updateAttentionView or the counter methods.
 */
package com.alranor.alranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.utils.GlideUtils;

/**
 * 类描述：播放器的第二层view
 *
 */

public class PlayerView extends FrameLayout {

    private TextView tvMusicMvp;
    private TextView tvDescMvp;
    private TextView tvTitleMvp;
    private TextView tvLinkTxtMvp;
    private ImageView ivLinkIconMvp;
    private ImageView ivImgVfl;
    private ImageView ivAddVfl;
    private FrameLayout flUserVfl;
    private ImageView ivLikeVfl;
    private TextView tvLikeVfl;
    private LinearLayout llLikeVfl;
    private TextView tvCommentVfl;
    private LinearLayout llCommentVfl;
    private TextView tvShareVfl;
    private LinearLayout llShareVfl;
    private LinearLayout llLinkVfl;
    private LinearLayout llMusicVfl;
    private View vMvp;

    /**
     * The counts behind the three text views; they change only through their setters, so each
     * number and its text stay equal.
     */
    private int likeNum;
    private int commentNum;
    private int shareNum;

    /**
     * Both start false and are kept in step by updateLikeView and updateAttentionView.
     */
    private boolean isLike;
    private boolean isAttention;
    private OnPlayViewUIListener onPlayViewUIListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot is true, so the merge layout's children go straight into this FrameLayout;
        // assignViews must run after this, or findViewById returns null.
        LayoutInflater.from(getContext()).inflate(R.layout.merge_view_palyer, this, true);
        assignViews();
        setViewListener();
        // Applies the starting false flags: the follow button is shown and the like icon uses its
        // default image.
        updateView();
    }

    private void assignViews() {
        tvMusicMvp = (TextView) findViewById(R.id.tv_music_mvp);
        tvDescMvp = (TextView) findViewById(R.id.tv_desc_mvp);
        tvTitleMvp = (TextView) findViewById(R.id.tv_title_mvp);
        tvLinkTxtMvp = (TextView) findViewById(R.id.tv_linkTxt_mvp);
        ivLinkIconMvp = (ImageView) findViewById(R.id.iv_linkIcon_mvp);
        ivImgVfl = (ImageView) findViewById(R.id.iv_img_vfl);
        ivAddVfl = (ImageView) findViewById(R.id.iv_add_vfl);
        flUserVfl = (FrameLayout) findViewById(R.id.fl_user_vfl);
        ivLikeVfl = (ImageView) findViewById(R.id.iv_like_vfl);
        tvLikeVfl = (TextView) findViewById(R.id.tv_like_vfl);
        llLikeVfl = (LinearLayout) findViewById(R.id.ll_like_vfl);
        tvCommentVfl = (TextView) findViewById(R.id.tv_comment_vfl);
        llCommentVfl = (LinearLayout) findViewById(R.id.ll_comment_vfl);
        tvShareVfl = (TextView) findViewById(R.id.tv_share_vfl);
        llShareVfl = (LinearLayout) findViewById(R.id.ll_share_vfl);
        llLinkVfl = (LinearLayout) findViewById(R.id.ll_link_vfl);
        llMusicVfl = (LinearLayout) findViewById(R.id.ll_music_vfl);
        vMvp = findViewById(R.id.v_mvp);
    }

    private void setViewListener() {
        ivImgVfl.setOnClickListener(v -> {
            // A click that FastClickUtil reports as too soon after the last one is dropped before
            // it reaches the listener.
            if (FastClickUtil.isFastClick()) return;
            if (onPlayViewUIListener != null) {
                onPlayViewUIListener.onHeaderImage();
            }

        });

        ivAddVfl.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) return;
            if (onPlayViewUIListener != null) {
                onPlayViewUIListener.onAttention();
            }

        });
        llLikeVfl.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) return;
            if (onPlayViewUIListener != null) {
                // Passes the like state shown now, so the handler knows whether to like or unlike.
                onPlayViewUIListener.onLike(isLike);
            }
        });

        llCommentVfl.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) return;
            if (onPlayViewUIListener != null) {
                onPlayViewUIListener.onComment();
            }
        });

        llShareVfl.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) return;
            if (onPlayViewUIListener != null) {
                onPlayViewUIListener.onShare();
            }
        });

        llLinkVfl.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) return;
            if (onPlayViewUIListener != null) {
                onPlayViewUIListener.onLink();
            }
        });

        tvLinkTxtMvp.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) return;
            if (onPlayViewUIListener != null) {
                onPlayViewUIListener.onGoLinkGood();
            }
        });
    }

    private void updateView() {
        updateAttentionView(isAttention);
        updateLikeView(isLike);
    }

    /**
     * True means already followed and hides the add button; false shows it.
     */
    public void updateAttentionView(boolean canShow) {
        isAttention = canShow;
        if (canShow) {
            ivAddVfl.setVisibility(GONE);
        } else {
            ivAddVfl.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the flag and loads the filled or the default like image through GlideUtils.
     */
    public void updateLikeView(boolean canShow) {
        isLike = canShow;
        if (canShow) {
            GlideUtils.image(getContext(), ivLikeVfl, R.mipmap.like);
        } else {
            GlideUtils.image(getContext(), ivLikeVfl, R.mipmap.like_default);
        }

    }

    /**
     * Shows or hides the link text and its icon together.
     */
    public void hasLink(boolean canShow) {
        if (canShow) {
            tvLinkTxtMvp.setVisibility(VISIBLE);
            ivLinkIconMvp.setVisibility(VISIBLE);
        } else {
            tvLinkTxtMvp.setVisibility(GONE);
            ivLinkIconMvp.setVisibility(GONE);
        }

    }

    /**
     * Controls the whole link row, separately from the text and icon that hasLink sets.
     */
    public void isGoLink(boolean canShow) {
        if (canShow) {
            llLinkVfl.setVisibility(VISIBLE);
        } else {
            llLinkVfl.setVisibility(GONE);
        }
    }

    public void addLikeNum() {
        // Goes through setLikeNum so the field and the text change together: 5 becomes 6 and the
        // text reads "6". The reduce methods don't check for zero, so 0 shows as -1.
        setLikeNum(likeNum + 1);
    }

    public void reduceLikeNum() {
        setLikeNum(likeNum - 1);
    }

    public void addShareNum() {
        setShareNum(shareNum + 1);
    }

    public void reduceShareNum() {
        setShareNum(shareNum - 1);
    }

    public void addCommentNum() {
        setCommentNum(commentNum + 1);
    }

    public void reduceCommentNum() {
        setCommentNum(commentNum - 1);
    }

    /**
     * The text setters return this so calls can be chained, as in setTitle(t).setDesc(d).
     */
    public PlayerView setTitle(CharSequence title) {
        tvTitleMvp.setText(title);
        return this;
    }

    public PlayerView setDesc(CharSequence desc) {
        tvDescMvp.setText(desc);
        return this;
    }

    public PlayerView setMusic(CharSequence music) {
        tvMusicMvp.setText(music);
        return this;
    }

    /**
     * Private, so the like text is written only through setLikeNum and always matches likeNum.
     */
    private PlayerView setLike(CharSequence like) {
        tvLikeVfl.setText(like);
        return this;
    }

    public PlayerView setLikeNum(int likeNum) {
        this.likeNum = likeNum;
        setLike(String.valueOf(likeNum));
        return this;
    }

    private PlayerView setComment(CharSequence comment) {
        tvCommentVfl.setText(comment);
        return this;
    }

    public PlayerView setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        setComment(String.valueOf(commentNum));
        return this;
    }

    private PlayerView setShare(CharSequence share) {
        tvShareVfl.setText(share);
        return this;
    }

    public PlayerView setShareNum(int shareNum) {
        this.shareNum = shareNum;
        setShare(String.valueOf(shareNum));
        return this;
    }

    /**
     * Gives the caller the avatar ImageView to load an image into; clicks on it still go to
     * onHeaderImage.
     */
    public ImageView getHeaderImg() {
        return ivImgVfl;
    }

    /**
     * Changes only the visibility of the v_mvp view.
     */
    public void hideMvp() {
        vMvp.setVisibility(GONE);
    }

    public void showMvp() {
        vMvp.setVisibility(VISIBLE);
    }

    /**
     * Only one listener is kept: setting another replaces it, and null stops clicks from being
     * passed on.
     */
    public void setOnPlayViewUIListener(OnPlayViewUIListener onPlayViewUIListener) {
        this.onPlayViewUIListener = onPlayViewUIListener;
    }

    /**
     * Callbacks for the overlay's clicks: onLink comes from the link row and onGoLinkGood from the
     * link text.
     */
    public interface OnPlayViewUIListener {
        void onHeaderImage();

        void onAttention();

        void onLike(boolean isLike);

        void onComment();

        void onShare();

        void onLink();

        void onGoLinkGood();
    }
}
