/*
 * Backs an image-upload grid. Items flagged isFirst act as the add slot with an add_pic icon, and
 * the other items show their image URLs with a delete control. setShowTip switches a count tip on
 * the add slot, and getImgData returns the real images without the add slot.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.model.UploadImageBean;
import com.alranor.alranor.utils.GlideUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UploadImgAdapter extends BaseRecyclerAdapter<UploadImageBean> {

    private boolean isShowTip;
    /**
     * The count formatted into the returnsImgStr tip; it is read only in bindData.
     */
    private int num;

    public UploadImgAdapter(Context context) {
        super(context, R.layout.adapter_upload_img, null);
    }

    public void setShowTip(boolean showTip, int size) {
        this.isShowTip = showTip;
        this.num = size;
        // Only position 0 is refreshed, so the tip updates only when the isFirst item sits at
        // position 0.
        notifyItemChanged(0);
    }

    /**
     * Builds a new list on each call and skips every isFirst item; for example, an add slot plus
     * two images yields two.
     */
    public List<UploadImageBean> getImgData() {
        List<UploadImageBean> list = new ArrayList<>();
        for (UploadImageBean uploadImageBean : getData()) {
            if (!uploadImageBean.isFirst())
                list.add(uploadImageBean);
        }
        return list;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final UploadImageBean item, int position) {

        TextView tvTip = holder.getTextView(R.id.tv_tip_aui);

        if (item.isFirst() && isShowTip) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(mActivity.getString(R.string.returnsImgStr,num));
        } else {
            tvTip.setVisibility(View.GONE);
        }

        if (item.isFirst()) {
            holder.setVisibility(R.id.iv_delete_aui, View.GONE);
            GlideUtils.imageDefault(mActivity, holder.getImageView(R.id.iv_aui), R.mipmap.add_pic);
        } else {
            holder.setVisibility(R.id.iv_delete_aui, View.VISIBLE);
            GlideUtils.imageDefault(mActivity, holder.getImageView(R.id.iv_aui), item.getUrl());
        }

        // The listener is attached to every row, but the delete icon is hidden on the add slot; it
        // deletes the position captured when the row was bound.
        holder.setClickListener(R.id.iv_delete_aui, v -> {
            delete(position);
        });
    }
}
