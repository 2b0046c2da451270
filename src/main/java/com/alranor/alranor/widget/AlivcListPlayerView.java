/*
 * Hosts an AlivcVideoListView that fills this FrameLayout and plays a paged list of videos through
 * a LittleVideoListAdapter. Data goes in through refreshVideoList and addMoreData, which copy the
 * caller's list into the list view. Refresh, load-more and expired-credential events come back out
 * through listeners the caller sets here. onPause and onResume mark the list as in the background
 * or foreground, and onDestroy runs the background step before dropping the stored context.
 */
package com.alranor.alranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.alranor.alranor.adapter.LittleVideoListAdapter;
import com.alranor.alranor.aliyun.video.videolist.AlivcVideoListView;
import com.alranor.alranor.aliyun.video.videolist.BaseVideoSourceModel;
import com.alranor.alranor.aliyun.video.videolist.IVideoSourceModel;
import com.alranor.alranor.aliyun.video.videolist.OnTimeExpiredErrorListener;
import com.gjn.easytool.easymvp.MvpLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：阿里云列表播放
 *
 */

public class AlivcListPlayerView extends FrameLayout {

    private AlivcVideoListView videoListView;
    private AlivcVideoListView.OnRefreshDataListener onRefreshDataListener;
    /**
     * Used only while the list view and adapter are built; onDestroy sets it to null.
     */
    private Context mContext;
    private OnTimeExpiredErrorListener onTimeExpiredErrorListener;
    private LittleVideoListAdapter adapter;

    public AlivcListPlayerView(Context context) {
        this(context, null);
    }

    public AlivcListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        initPlayListView();
    }

    private void initPlayListView() {
        videoListView = new AlivcVideoListView(mContext);
        adapter = new LittleVideoListAdapter(mContext);
        videoListView.setAdapter(adapter);
        videoListView.setVisibility(VISIBLE);
        videoListView.setPlayerCount(1);
        // The inner listeners read the outer fields when each event fires, so
        // setOnRefreshDataListener and setOnTimeExpiredErrorListener may be called after
        // construction. With no listener set, the event is dropped.
        videoListView.setOnRefreshDataListener(new AlivcVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onRefresh();
                }
            }

            @Override
            public void onLoadMore() {
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onLoadMore();
                }

            }
        });
        // Buffering start and end are only logged, and progress is ignored.
        videoListView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                MvpLog.e("开始缓冲");
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                MvpLog.e("结束缓冲");
            }
        });
        videoListView.setTimeExpiredErrorListener(() -> {
            if (onTimeExpiredErrorListener != null) {
                onTimeExpiredErrorListener.onTimeExpiredError();
            }
        });
        addSubView(videoListView);
    }



    private void addSubView(View view) {
        addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshDataListener(AlivcVideoListView.OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener onTimeExpiredErrorListener) {
        this.onTimeExpiredErrorListener = onTimeExpiredErrorListener;
    }

    /**
     * 刷新数据
     * @param dataList
     */
    public void refreshVideoList(List<? extends BaseVideoSourceModel> dataList){
        // A List<? extends BaseVideoSourceModel> cannot be passed where a List<IVideoSourceModel>
        // is needed, so the items are copied into a new list; an empty input gives an empty list.
        // Every refresh ends with a loadFailure call on the list view.
        List<IVideoSourceModel> data = new ArrayList<>();
        data.addAll(dataList);
        videoListView.refreshData(data);
        videoListView.loadFailure();
    }

    public void refreshVideoList(List<? extends BaseVideoSourceModel> dataList,int index){
        List<IVideoSourceModel> data = new ArrayList<>();
        data.addAll(dataList);
        // Same as the one-argument form, except that index is passed to the list view along with
        // the data.
        videoListView.refreshData(data,index);
        videoListView.loadFailure();
    }
    /**
     * 进入后台
     */
    public void onPause() {
        // Marks the list view as in the background; onResume clears the mark.
        videoListView.setOnBackground(true);
    }

    public void onStart() {

    }

    public void onStop() {

    }

    /**
     * 回到前台
     */
    public void onResume() {
        videoListView.setOnBackground(false);
    }

    /**
     * 释放资源
     */
    public void onDestroy() {
        // Runs the background step first, then drops the context; the list view and adapter are
        // not released here.
        onPause();
        mContext = null;
    }

    /**
     * 播放列表的适配器
     */
    public LittleVideoListAdapter getAdapter() {
        return adapter;
    }

    /**
     * 加载更多失败
     **/
    public void loadFailure() {
        videoListView.loadFailure();
    }

    public void loadStatr() {
        videoListView.loadStatr();
    }


    /**
     * 清除当前播放视频
     */
    public void removeCurrentPlayVideo() {
        videoListView.removeCurrentPlayVideo();
    }

    /**
     * 追加更多数据
     */
    public void addMoreData(List<? extends BaseVideoSourceModel> dataList) {
        // Appends to the list instead of replacing it, using the same copy as refreshVideoList,
        // and also ends with loadFailure.
        List<IVideoSourceModel> data = new ArrayList<>();
        data.addAll(dataList);
        videoListView.addMoreData(data);
        videoListView.loadFailure();
    }
}
