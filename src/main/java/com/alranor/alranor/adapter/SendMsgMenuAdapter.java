/*
 * Binds each message menu entry to a row that shows its image, loaded through GlideUtils, and its
 * name. The adapter keeps no state of its own and attaches no click handling.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.alranor.alranor.R;
import com.alranor.alranor.model.MsgMenuBean;
import com.alranor.alranor.utils.GlideUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

public class SendMsgMenuAdapter extends BaseRecyclerAdapter<MsgMenuBean> {

    public SendMsgMenuAdapter(Context context) {
        super(context, R.layout.adapter_send_menu, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final MsgMenuBean item, int position) {
        GlideUtils.imageDefault(mActivity, holder.getImageView(R.id.iv_asm), item.getImg());
        holder.setTextViewText(R.id.tv_asm, item.getName());
    }
}
