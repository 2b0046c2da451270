/*
 * Shows the picked media as thumbnails, each with a delete icon. A tap on the icon passes the row
 * position to OnPartListener, and hasVideo tells whether any video is among the items. The adapter
 * never removes rows itself, so the listener must change the data.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alranor.alranor.R;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.MediaInfo;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 选择的图片列表
 */
public class ChoosePhotoPartListAdapter extends BaseRecyclerAdapter<MediaInfo> {

    public ChoosePhotoPartListAdapter(Context context) {
        super(context, R.layout.adapter_choose_photo_part_list, null);
    }

    private OnPartListener onPartListener;

    public void setOnPartListener(OnPartListener onPartListener) {
        this.onPartListener = onPartListener;
    }

    /**
     * Scans the whole list without stopping early; an empty list gives false.
     */
    public boolean hasVideo() {
        boolean hasVideo = false;
        for (MediaInfo info : getData()) {
            if (info.isVideo()) {
                hasVideo = true;
            }
        }
        return hasVideo;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, MediaInfo info, int position) {
        ImageView imageView = holder.getImageView(R.id.iv_img_acppl);
        GlideUtils.imageDefault(mActivity, imageView, info.getPath());
        // The position is the one captured when the row was bound.
        holder.setClickListener(R.id.iv_delete_acppl, view -> {
            if (onPartListener != null) {
                onPartListener.delete(position);
            }
        });
    }

    public interface OnPartListener {
        void delete(int position);
    }
}
