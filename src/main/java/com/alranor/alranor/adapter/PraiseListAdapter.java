/*
 * Binds praise entries into rows showing the entry's cover image, the giver's round avatar and
 * display name, and the creation date as year-month-day.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.alranor.alranor.R;
import com.alranor.alranor.model.GiveBean;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

public class PraiseListAdapter extends BaseRecyclerAdapter<GiveBean> {
    public PraiseListAdapter(Context context) {
        super(context, R.layout.adapter_praise_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, GiveBean item, int position) {

        GlideUtils.imageRound(mActivity, holder.getImageView(R.id.iv_pic_apl), item.getCoverUrl());
        // getGiver() is read three times without a null check, so every entry must carry a giver
        // to be bound.
        GlideUtils.imageCircle(mActivity, holder.getImageView(R.id.iv_apl), item.getGiver().getHeadImgUrl());
        holder.setTextViewText(R.id.tv_name_apl, Utils.getNickName(mActivity, item.getGiver().getNickname(),
                item.getGiver().getMobile()));
        holder.setTextViewText(R.id.tv_time_apl, StringUtils.dataFormat(item.getCreatedDate(), "yyyy-MM-dd"));
    }
}
