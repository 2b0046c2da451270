/*
 * Shows the images of a dynamic post, loading each ImagesBean's URL into the row's image view
 * through GlideUtils.imageDefault.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alranor.alranor.R;
import com.alranor.alranor.model.ImagesBean;
import com.alranor.alranor.utils.GlideUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 动态中具体图片列表
 */
public class DynamicImageListAdapter extends BaseRecyclerAdapter<ImagesBean> {

    public DynamicImageListAdapter(Context context) {
        super(context, R.layout.adapter_dynamic_image_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, ImagesBean info, int position) {
        ImageView imageView = holder.getImageView(R.id.iv_adil);
        GlideUtils.imageDefault(mActivity, imageView, info.getUrl());
    }
}
