package com.alranor.alranor.aliyun.video.videolist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of AlivcVideoListView: one full-screen page per item. The list view puts the player's surface
 * into the holder's container and hides the cover once the first frame shows.
 */
public abstract class BaseVideoListAdapter<VH extends BaseVideoListAdapter.BaseHolder, T extends IVideoSourceModel>
        extends RecyclerView.Adapter<VH> {
    protected Context context;
    private final List<T> dataList = new ArrayList<>();

    public BaseVideoListAdapter(Context context) {
        this.context = context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A (re)bound page shows its cover until its video renders.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.getCoverView().setVisibility(View.VISIBLE);
    }

    public abstract static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }

        public abstract ImageView getCoverView();

        public abstract ViewGroup getContainerView();
    }
}
