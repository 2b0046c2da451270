/*
 * Binds short-video list rows to a PlayerView. For each position the VideoListBean item is
 * unwrapped to its VideoBean, and that bean's author, text and counters fill the holder's
 * PlayerView. The view's button callbacks are then rewired to pass the same bean to one
 * adapter-wide OnPlayViewBtnListener. The base adapter's binding runs before this adapter's own,
 * and MyHolder gives the base class the cover image and container views it asks for. Each callback
 * checks the listener only when it fires, so a listener set after rows are bound still gets
 * events.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.bean.VideoListBean;
import com.alranor.alranor.aliyun.video.videolist.BaseVideoListAdapter;
import com.alranor.alranor.aliyun.video.videolist.BaseVideoSourceModel;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.VideoBean;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.widget.PlayerView;

/**
 * 短视频列表adapter
 */
public class LittleVideoListAdapter extends BaseVideoListAdapter<LittleVideoListAdapter.MyHolder, BaseVideoSourceModel> {

    /**
     * Single receiver for every row's button events; it may stay null, in which case the clicks
     * are ignored.
     */
    private OnPlayViewBtnListener onPlayViewBtnListener;

    public LittleVideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alicv_adapter_little_video_list, parent, false);
        return new MyHolder(itemView);
    }

    public void setOnPlayViewBtnListener(OnPlayViewBtnListener onPlayViewBtnListener) {
        this.onPlayViewBtnListener = onPlayViewBtnListener;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Runs the base adapter's binding first, so its handling of the cover and container views
        // happens before the PlayerView is filled.
        super.onBindViewHolder(holder, position);
        // The cast means every item in the data list must be a VideoListBean; any other
        // BaseVideoSourceModel subtype here throws ClassCastException.
        final VideoBean bean = ((VideoListBean) getItem(position)).getVideoBean();
        final PlayerView playerView = holder.getPlayerView();
        MemberBean member = bean.getMember();
        // When the bean has no member, the title and header image are not reset, so a recycled row
        // keeps whatever the previous bean set.
        if (member != null) {
            playerView.setTitle(Utils.getNickName(context, member.getNickname(), member.getMobile()));
            GlideUtils.imageDefault(context, playerView.getHeaderImg(), member.getHeadImgUrl());
        }
        playerView.setDesc(bean.getContent());
        playerView.setLikeNum(bean.getLikeCount());
        playerView.setCommentNum(bean.getCommentCount());
        playerView.setShareNum(bean.getShareCount());
        playerView.updateLikeView(bean.getIsLike());
        // A productId of 0 is read as "no linked product"; any other value shows the link control.
        playerView.hasLink(bean.getProductId() != 0);
        // A fresh UI listener replaces the previous one on every bind, so a recycled PlayerView
        // always reports the bean of the position it now shows.
        playerView.setOnPlayViewUIListener(new PlayerView.OnPlayViewUIListener() {
            @Override
            public void onHeaderImage() {
                if (onPlayViewBtnListener != null) {
                    onPlayViewBtnListener.onHeaderImage(bean);
                }
            }

            @Override
            public void onAttention() {
                if (onPlayViewBtnListener != null) {
                    onPlayViewBtnListener.onAttention(bean);
                }
            }

            @Override
            public void onLink() {

            }

            @Override
            public void onLike(boolean isLike) {
                if (onPlayViewBtnListener != null) {
                    // Passes the PlayerView along with the bean so the receiver can update this
                    // row's like state and count itself.
                    onPlayViewBtnListener.onLike(bean, playerView, isLike);
                }
            }

            @Override
            public void onComment() {
                if (onPlayViewBtnListener != null) {
                    onPlayViewBtnListener.onComment(playerView, bean);
                }
            }

            @Override
            public void onShare() {
                if (onPlayViewBtnListener != null) {
                    onPlayViewBtnListener.onShare(playerView, bean);
                }
            }

            @Override
            public void onGoLinkGood() {
                if (onPlayViewBtnListener != null) {
                    onPlayViewBtnListener.onGoLinkGood(playerView, bean);
                }
            }
        });
    }

    public interface OnPlayViewBtnListener {
        void onHeaderImage(VideoBean bean);

        void onAttention(VideoBean bean);

        void onLike(VideoBean bean, PlayerView playerView, boolean isLike);

        void onComment(PlayerView playerView, VideoBean bean);

        void onShare(PlayerView playerView, VideoBean bean);

        void onGoLinkGood(PlayerView playerView, VideoBean bean);
    }

    /**
     * Looks up the root, thumbnail and player views once per inflated row so that each bind reuses
     * them.
     */
    public final class MyHolder extends BaseHolder {
        private ImageView mThumbView;
        private ViewGroup mRootView;
        private PlayerView mPlayerView;

        MyHolder(View itemView) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.root_view_alvl);
            mThumbView = itemView.findViewById(R.id.img_thumb_alvl);
            mPlayerView = itemView.findViewById(R.id.pv_alvl);
        }

        @Override
        public ImageView getCoverView() {
            return mThumbView;
        }

        @Override
        public ViewGroup getContainerView() {
            return mRootView;
        }

        public PlayerView getPlayerView() {
            return mPlayerView;
        }
    }

    /**
     * Returns the raw model without a cast; onBindViewHolder narrows it to VideoListBean.
     */
    public BaseVideoSourceModel getItem(int position) {
        return getDataList().get(position);
    }
}
