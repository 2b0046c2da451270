package com.alranor.alranor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.model.ChatDetailBean;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.xiaomi.XiaoMiUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

public class UserChatListAdapter extends BaseRecyclerAdapter<ChatDetailBean> {

    public UserChatListAdapter(Context context) {
        super(context, R.layout.adapter_user_chat_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final ChatDetailBean item, int position) {

        String nickName = Utils.getNickName(mActivity, item.getContact().getNickname(), item.getContact().getMobile());
        GlideUtils.imageCircle(mActivity, holder.getImageView(R.id.iv_acl), item.getContact().getHeadImgUrl());
        holder.setTextViewText(R.id.tv_name_uacl, nickName);
        TextView tvTip = holder.getTextView(R.id.tv_tip_uacl);

        // Made visible again on every bind because a recycled row may have hidden it.
        tvTip.setVisibility(View.VISIBLE);
        String unreadCount;
        // The badge is capped: 150 shows "99+", 5 shows "5", and 0 or less hides the badge.
        if (item.getUnreadCount() > 99) {
            unreadCount = "99+";
        } else if (item.getUnreadCount() > 0) {
            unreadCount = String.valueOf(item.getUnreadCount());
        } else {
            tvTip.setVisibility(View.GONE);
            unreadCount = "";
        }

        tvTip.setText(unreadCount);
        // The preview line is set only when a last message exists.
        if (item.getLastMsg() != null) {
            holder.setTextViewText(R.id.tv_msg_uacl, XiaoMiUtils.getLastMsgType(mActivity, item.getLastMsg()));
        }
    }
}
