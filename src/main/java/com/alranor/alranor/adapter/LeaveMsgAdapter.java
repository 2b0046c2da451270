/*
 * Shows left messages with the author's round avatar, the display name built from nickname and
 * mobile, the time and the content. Each message must carry a non-null member, because the bind
 * reads its fields directly.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.alranor.alranor.R;
import com.alranor.alranor.model.MessageBean;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 留言列表
 */
public class LeaveMsgAdapter extends BaseRecyclerAdapter<MessageBean> {

    public LeaveMsgAdapter(Context context) {
        super(context, R.layout.adapter_leave_msg, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, MessageBean bean, int position) {
        // GlideUtils.imageCircle draws the avatar as a circle.
        GlideUtils.imageCircle(mActivity, holder.getImageView(R.id.iv_img_alm), bean.getMember().getHeadImgUrl());

        holder.setTextViewText(R.id.tv_name_alm, Utils.getNickName(mActivity, bean.getMember().getNickname(), bean.getMember().getMobile()));

        holder.setTextViewText(R.id.tv_time_alm, StringUtils.dataFormat(bean.getCreatedDate()));

        holder.setTextViewText(R.id.tv_msg_alm, bean.getContent());
    }
}
