/*
 * Backs a picture grid of upload items in which one item marked isFirst acts as the add button and
 * the rest are images or videos. showAdd and hideAdd insert or remove that add item. getImgData
 * filters out the add item and videos so only images remain. setDelete and setUploading redraw
 * every row, showing delete badges on real items and an uploading label on videos. Deleting a row
 * brings the add item back when the count stays within maxSize.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.utils.ThreadUtils;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.utils.GlideUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PicImageListAdapter extends BaseRecyclerAdapter<UploadImageBean> {

    /**
     * 是否是删除状态
     */
    private boolean             isDelete;
    /**
     * 是否正在上传
     */
    private boolean             isUploading;
    /**
     * Compared with getItemCount after a delete. While it is 0, the add item comes back only once
     * the list is empty.
     */
    private int                 maxSize;

    public PicImageListAdapter(Context context) {
        super(context, R.layout.adapter_pic_image_list, null);
    }

    /**
     * 得到图片（不含添加按钮和视频）
     * @return
     */
    public List<UploadImageBean> getImgData(){
        List<UploadImageBean> data =  new ArrayList<>();

        for(UploadImageBean item : getData()){
            if(!item.isFirst()&&!item.isVideo()){
                data.add(item);
            }
        }

        return data;
    }

    /**
     * 是否包含视频
     *
     * @return
     */
    public boolean isHasVideo() {
        // An item counts as video by its flag or by a url ending in .mp4. The loop does not stop
        // at the first match, and an empty list gives false.
        boolean b = false;
        for (UploadImageBean item : getData()) {
            String url = item.getUrl();
            if (!TextUtils.isEmpty(url) && url.endsWith(".mp4")) {
                b = true;
            }
            if (item.isVideo()) {
                b = true;
            }
        }
        return b;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
        notifyDataSetChanged();
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * 是否有添加按钮
     *
     * @return
     */
    private boolean hasAdd() {
        // True when any item carries the isFirst flag.
        boolean b = false;
        for (UploadImageBean item : getData()) {
            if (item.isFirst()) {
                b = true;
            }
        }
        return b;
    }

    /**
     * 显示添加
     */
    public void showAdd() {
        // Prevents a second add item when one is already in the list.
        if (!hasAdd()) {
            add(new UploadImageBean(true));
        }
    }

    /**
     * 隐藏添加
     */
    public void hideAdd() {
        for (UploadImageBean item : getData()) {
            if (item.isFirst()) {
                // Removal is posted to the UI thread after 300 ms instead of inside the loop, so
                // the data list is not changed while it is iterated. Each matching item gets its
                // own delayed delete.
                ThreadUtils.runOnUiThread(() -> delete(item), 300L);
            }
        }
    }

    @Override
    public void bindData(RecyclerViewHolder holder, UploadImageBean item, final int position) {
        // All three overlays are hidden first because rows are recycled, then shown per item. The
        // add item shows only the add_pic image. Other items show their url, plus a delete badge
        // in delete mode. Videos show the video icon, and the uploading label while isUploading is
        // set.
        holder.setVisibility(R.id.iv_delete_apil, View.GONE);
        holder.setVisibility(R.id.iv_video_apil, View.GONE);
        holder.setVisibility(R.id.tv_uploading_apil, View.GONE);
        if (item.isFirst()) {
            GlideUtils.imageDefault(mActivity, holder.getImageView(R.id.iv_pic_apil), R.mipmap.add_pic);
        } else {
            if (isDelete) {
                holder.setVisibility(R.id.iv_delete_apil, View.VISIBLE);
            }

            GlideUtils.imageDefault(mActivity, holder.getImageView(R.id.iv_pic_apil), item.getUrl());
            if (item.isVideo()){
                if(isUploading){
                    holder.setVisibility(R.id.tv_uploading_apil, View.VISIBLE);
                }
                holder.setVisibility(R.id.iv_video_apil, View.VISIBLE);
            }
        }

        //删除
        holder.setClickListener(R.id.iv_delete_apil, v -> {
            // Deletes the bean bound to this row, whose index may have moved since the bind.
            // Example: with maxSize 9 and nine images, deleting one leaves 8, so the add button
            // returns.
            delete(item);
            if (getItemCount() <= maxSize) {
                showAdd();
            }
        });
    }
}
