/*
 * Shows the home page category menu, putting each category name in the row text and loading its
 * icon id into the row image through GlideUtils.imageRound.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.alranor.alranor.R;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.utils.GlideUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 首页分类菜单列表
 */
public class HomeMenuAdapter extends BaseRecyclerAdapter<ProductCategoryRootResponse.DataBean> {

    public HomeMenuAdapter(Context context) {
        super(context, R.layout.adapter_home_menu, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, ProductCategoryRootResponse.DataBean info, int position) {
        holder.setTextViewText(R.id.tv_fl_ahm, info.getName());
        // The icon id is passed straight through as the image source, with no check for null.
        GlideUtils.imageRound(mActivity, holder.getImageView(R.id.iv_img_ahm), info.getIconId(), 10);
    }
}
