/*
 * Holds the photos and videos picked for a preview. It adds up their play time, drops entries
 * whose files no longer exist, and merges a re-added item by file path instead of duplicating it.
 * It binds each row's thumbnail, duration label and delete button. isShowDelete, fixed at
 * construction, switches between an editable mode with delete buttons and a read-only mode.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.view.View;

import com.alranor.alranor.R;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.MediaInfo;
import com.alranor.alranor.utils.MediaStorageManager;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaChooserAdapter extends BaseRecyclerAdapter<MediaInfo> {
    /**
     * 图片持续时间 3s
     */
    public static final int PIC_TIME = 3000;

    /**
     * True shows the delete button and a duration label on every row; false shows only the video
     * durations.
     */
    private boolean isShowDelete;
    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public MediaChooserAdapter(Context context, boolean isShowDelete) {
        super(context, R.layout.adapter_media_chooser, null);
        this.isShowDelete = isShowDelete;
    }

    /**
     * 当前预览制作时间
     */
    public int getAllTime() {
        // Videos add their own length and pictures add PIC_TIME. Two pictures and a 4500 ms video
        // give 3000 + 3000 + 4500 = 10500 ms.
        int time = 0;
        for (MediaInfo mediaInfo : getData()) {
            if (mediaInfo.isVideo()) {
                time += mediaInfo.getTime();
            } else {
                time += PIC_TIME;
            }
        }
        return time;
    }

    /**
     * 主动检查图片和视频的存在状况，如果文件已经不在，自动删除preview item
     */
    public void checkDelete() {
        // Missing files are collected first and removed afterwards, so the list is not changed
        // while it is being iterated.
        List<MediaInfo> delete = new ArrayList<>();
        for (MediaInfo mediaInfo : getData()) {
            File file = new File(mediaInfo.getPath());
            if (!file.exists()) {
                delete.add(mediaInfo);
            }
        }
        for (MediaInfo model : delete) {
            delete(model);
        }
    }

    /**
     * 判断刷新已有的item 还是添加新item
     */
    public void hasData(MediaInfo mediaInfo) {
        // A null item is ignored.
        if (mediaInfo == null) return;
        boolean has = false;
        // The loop does not stop at the first match, so every entry with the same path is updated.
        for (MediaInfo model : getData()) {
            if (model.getPath().equals(mediaInfo.getPath())) {
                has = true;
                //刷新视频缩略图
                if (model.isVideo()) {
                    // Only videos take the new thumbnail; a matching picture just triggers a
                    // refresh.
                    model.setThumbnailPath(mediaInfo.getThumbnailPath());
                }
            }
        }
        if (has) {
            MvpLog.e("刷新旧数据 " + mediaInfo.getPath());
            notifyDataSetChanged();
        } else {
            MvpLog.e((mediaInfo.isVideo() ? "后续添加的视频" : "后续添加的图片") + " " + mediaInfo.getPath());
            add(mediaInfo);
        }
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final MediaInfo bean, final int position) {
        if (isShowDelete) {
            holder.setVisibility(R.id.iv_delete_amc, View.VISIBLE);
            holder.setVisibility(R.id.tv_amc, View.VISIBLE);
            //截取图片时长 固定3000
            if (!bean.isVideo()) {
                // In editable mode, binding writes PIC_TIME into each picture's model, so
                // getAllTime and the label agree at 3000 ms.
                bean.setTime(PIC_TIME);
            }
        } else {
            holder.setVisibility(R.id.iv_delete_amc, View.GONE);
            holder.setVisibility(R.id.tv_amc, View.GONE);
            if (bean.isVideo()) {
                holder.setVisibility(R.id.tv_amc, View.VISIBLE);
            }
        }

        // Milliseconds become whole seconds by integer division, for example 4500 becomes 4.
        String timeStr = MediaStorageManager.parseTime(bean.getTime() / 1000);//秒
        holder.setTextViewText(R.id.tv_amc, timeStr);
        if (bean.isVideo()) {//视频添加截取图片
            GlideUtils.image(mActivity, holder.getImageView(R.id.iv_img_amc), bean.getThumbnailPath());
        } else {
            GlideUtils.image(mActivity, holder.getImageView(R.id.iv_img_amc), bean.getPath());
        }
        // The click uses the position captured when this row was bound, and the listener receives
        // that same index after the item has been removed.
        holder.getImageView(R.id.iv_delete_amc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete(position);
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(position);
                }
            }
        });
    }

    public interface OnDeleteListener {

        void onDelete(int position);
    }
}
