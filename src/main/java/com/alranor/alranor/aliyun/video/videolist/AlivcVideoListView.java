/*
 * Shows a pull-to-refresh list of pages snapped one at a time and plays the settled page with one
 * lazily created player. When scrolling comes to rest on a new position, the shared surface is
 * added to that page's container and the player is given that item's source; stopPlay detaches the
 * surface and resets currentPosition. isLoadingData gates load-more requests: it is set when a
 * refresh or load-more starts and cleared only by loadFailure, so the host has to call that when
 * each load ends. The player is stopped and released when the view leaves the window.
 */
package com.alranor.alranor.aliyun.video.videolist;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;

import java.util.List;

/**
 * Vertical, page-by-page list of videos: pull down refreshes, nearing the end loads more, and the page
 * that settles on screen plays in one shared player whose surface moves into that page.
 */
public class AlivcVideoListView extends FrameLayout {
    /**
     * Loading more starts when the settled page is this close to the end.
     */
    private static final int PRELOAD_OFFSET = 2;

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final SurfaceView surfaceView;
    private BaseVideoListAdapter adapter;
    private AliPlayer player;
    private OnRefreshDataListener onRefreshDataListener;
    private OnTimeExpiredErrorListener timeExpiredErrorListener;
    private IPlayer.OnLoadingStatusListener loadingListener;
    /**
     * -1 while nothing plays; only startPlay sets a real position.
     */
    private int currentPosition = -1;
    private boolean isLoadingData;
    /**
     * Decides whether a newly prepared item starts by itself.
     */
    private boolean isOnBackground;

    public AlivcVideoListView(Context context) {
        super(context);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        snapHelper.attachToRecyclerView(recyclerView);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        refreshLayout.setOnRefreshListener(() -> {
            if (onRefreshDataListener != null) {
                isLoadingData = true;
                onRefreshDataListener.onRefresh();
            } else {
                // Without a listener nothing would ever end the refresh, so the spinner is stopped
                // at once.
                refreshLayout.setRefreshing(false);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // The snap view is the page the helper settled on; a missing one gives NO_POSITION
                // and no play.
                View snap = snapHelper.findSnapView(rv.getLayoutManager());
                int position = snap == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(snap);
                if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                    startPlay(position);
                }
                // E.g. with 10 items, settling on 8 or 9 asks for more; setAdapter must have run
                // before any scroll ends.
                if (position >= adapter.getItemCount() - PRELOAD_OFFSET && !isLoadingData && onRefreshDataListener != null) {
                    isLoadingData = true;
                    onRefreshDataListener.onLoadMore();
                }
            }
        });

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(holder);
                    player.redraw();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (player != null) {
                    player.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The player lets go of the surface before it is destroyed.
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
    }

    public void setAdapter(BaseVideoListAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * The list always plays through a single player, so only 1 is accepted.
     */
    public void setPlayerCount(int count) {
        if (count != 1) {
            throw new IllegalArgumentException("player count must be 1");
        }
    }

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    /**
     * An existing player gets the listener now; one created later picks it up in getPlayer.
     */
    public void setLoadingListener(IPlayer.OnLoadingStatusListener loadingListener) {
        this.loadingListener = loadingListener;
        if (player != null) {
            player.setOnLoadingStatusListener(loadingListener);
        }
    }

    public void setTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        this.timeExpiredErrorListener = listener;
    }

    public void refreshData(List<IVideoSourceModel> data) {
        refreshData(data, 0);
    }

    /**
     * Replaces the items and plays the one at index (clamped to the list).
     */
    @SuppressWarnings("unchecked")
    public void refreshData(List<IVideoSourceModel> data, int index) {
        // Stops first, so the surface leaves the old page and currentPosition is reset before the
        // items change.
        stopPlay();
        adapter.getDataList().clear();
        adapter.getDataList().addAll(data);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        if (data.isEmpty()) {
            return;
        }
        // Clamped into the list, e.g. index 7 on 5 items gives 4 and -3 gives 0.
        int position = Math.max(0, Math.min(index, data.size() - 1));
        recyclerView.scrollToPosition(position);
        // Posted so the scrolled-to page has a bound holder by then; startPlay returns if it has
        // none.
        recyclerView.post(() -> startPlay(position));
    }

    @SuppressWarnings("unchecked")
    public void addMoreData(List<IVideoSourceModel> data) {
        // New items are reported as inserted starting at the old size, so existing rows keep their
        // positions.
        int start = adapter.getDataList().size();
        adapter.getDataList().addAll(data);
        adapter.notifyItemRangeInserted(start, data.size());
    }

    /**
     * A refresh or load-more is under way; no further load-more is asked for until it ends.
     */
    public void loadStatr() {
        isLoadingData = true;
    }

    /**
     * The refresh or load-more has ended (with or without data).
     */
    public void loadFailure() {
        isLoadingData = false;
        refreshLayout.setRefreshing(false);
    }

    /**
     * Drops the playing item and plays the one that takes its place.
     */
    public void removeCurrentPlayVideo() {
        int position = currentPosition;
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        stopPlay();
        adapter.getDataList().remove(position);
        adapter.notifyItemRemoved(position);
        if (adapter.getItemCount() > 0) {
            // The following item slides into the same index; removing the last plays the new last,
            // e.g. removing 4 of 5 plays 3.
            int next = Math.min(position, adapter.getItemCount() - 1);
            recyclerView.post(() -> startPlay(next));
        }
    }

    public void setOnBackground(boolean isOnBackground) {
        // Stored even without a player, so it also sets autoplay for later pages.
        this.isOnBackground = isOnBackground;
        if (player == null) {
            return;
        }
        if (isOnBackground) {
            player.pause();
        } else {
            player.start();
        }
    }

    private AliPlayer getPlayer() {
        if (player == null) {
            player = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
            // Looping keeps a page replaying until another page settles.
            player.setLoop(true);
            player.setOnLoadingStatusListener(loadingListener);
            player.setOnErrorListener(info -> {
                // Only this error code reaches the expiry listener; other errors are not passed on
                // here.
                if (info.getCode() == ErrorCode.ERROR_SERVER_POP_UNKNOWN && timeExpiredErrorListener != null) {
                    timeExpiredErrorListener.onTimeExpiredError();
                }
            });
            player.setOnRenderingStartListener(() -> {
                // The cover of the page still current is hidden once its first frame renders.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(currentPosition);
                if (holder instanceof BaseVideoListAdapter.BaseHolder) {
                    ((BaseVideoListAdapter.BaseHolder) holder).getCoverView().setVisibility(GONE);
                }
            });
        }
        return player;
    }

    private void startPlay(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // With no bound holder or an out-of-range position nothing changes, so any current item
        // keeps playing.
        if (!(holder instanceof BaseVideoListAdapter.BaseHolder) || position >= adapter.getItemCount()) {
            return;
        }
        // Stopping before the position changes moves the surface out of the old page.
        stopPlay();
        currentPosition = position;
        ViewGroup container = ((BaseVideoListAdapter.BaseHolder) holder).getContainerView();
        // Index 0 places the surface beneath the container's other children.
        container.addView(surfaceView, 0, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        IVideoSourceModel model = (IVideoSourceModel) adapter.getDataList().get(position);
        AliPlayer aliPlayer = getPlayer();
        // While in the background the source is prepared without starting.
        aliPlayer.setAutoPlay(!isOnBackground);
        aliPlayer.setDataSource(model.getVidStsSource());
        aliPlayer.prepare();
    }

    private void stopPlay() {
        if (player != null) {
            player.stop();
        }
        // The surface is taken out of whichever page holds it.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        currentPosition = -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        // The player is created again by getPlayer if the view plays after reattaching.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDetachedFromWindow();
    }

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }
}
