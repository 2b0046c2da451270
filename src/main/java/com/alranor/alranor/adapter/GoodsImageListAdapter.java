/*
 * Shows the images of a product detail page, loading each URL string into the row's image view
 * through GlideUtils.imageDefault.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.alranor.alranor.R;
import com.alranor.alranor.utils.GlideUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 商品详情 图片列表
 */
public class GoodsImageListAdapter extends BaseRecyclerAdapter<String> {

    public GoodsImageListAdapter(Context context) {
        super(context, R.layout.adapter_goods_image_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, String s, int position) {
        GlideUtils.imageDefault(mActivity, holder.getImageView(R.id.iv_img_agil), s);
    }
}
