/*
 * Binds MediaInfo entries to rows that each show an image and a label built from the entry's
 * parent and dir size.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.alranor.alranor.R;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.MediaInfo;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

public class AlbumMenuAdapter extends BaseRecyclerAdapter<MediaInfo>{
        /**
         * @param context      上下文对象
         */
        public AlbumMenuAdapter(Context context) {
                // The adapter uses the adapter_album_menu layout, and no initial data is passed
                // in.
                super(context,R.layout.adapter_album_menu, null);
        }

        @Override
        public void bindData(RecyclerViewHolder holder, MediaInfo mediaInfo, int position) {
                // Videos load their thumbnail path and other media load the path itself, so each
                // row shows a still image either way.
                if (mediaInfo.isVideo()) {
                        GlideUtils.imageDefault(mActivity,holder.getImageView(R.id.iv_img_aam),mediaInfo.getThumbnailPath());
                }else {
                        GlideUtils.imageDefault(mActivity,holder.getImageView(R.id.iv_img_aam),mediaInfo.getPath());
                }
                // The label joins parent and dir size with a middle dot, so parent Camera and size
                // 12 give Camera·12.
                holder.setTextViewText(R.id.tv_aam,mediaInfo.getParent()+"·"+mediaInfo.getDirSize());
        }
}
