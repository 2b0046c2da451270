/*
 * Shows the images attached to an evaluation that is being written. Each row has a delete icon,
 * and a tap on it calls the base adapter's delete with the position the row was bound at.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.alranor.alranor.R;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.utils.GlideUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 发表评论 图片列表
 */
public class EvaluateImageListAdapter extends BaseRecyclerAdapter<UploadImageBean> {

    public EvaluateImageListAdapter(Context context) {
        super(context, R.layout.adapter_evaluate_image_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, UploadImageBean info, int position) {
        GlideUtils.imageDefault(mActivity, holder.getImageView(R.id.iv_pic_aeil), info.getUrl());
        // No listener is involved here; the adapter handles deletion through its own base class.
        holder.setClickListener(R.id.iv_delete_aeil, view -> delete(position));
    }
}
