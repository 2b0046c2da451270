/*
 * Shows evaluation image URLs in a list. A tap on an image opens LookImageActivity with that same
 * URL, so the picture can be viewed larger.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alranor.alranor.R;
import com.alranor.alranor.ui.LookImageActivity;
import com.alranor.alranor.utils.GlideUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 评价图片
 */
public class EvaluationImageAdapter extends BaseRecyclerAdapter<String> {

    public EvaluationImageAdapter(Context context) {
        super(context, R.layout.adapter_evaluation_image, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, String s, int position) {
        ImageView imageView = holder.getImageView(R.id.iv_aei);
        GlideUtils.imageDefault(mActivity, imageView, s);
        imageView.setOnClickListener(view -> LookImageActivity.image(mActivity, s));
    }
}
