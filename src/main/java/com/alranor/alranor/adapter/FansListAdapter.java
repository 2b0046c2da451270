/*
 * Shows followers with an avatar, a display name and a follow button. The button and the line
 * under the name depend on whether the member is already followed. Taps go to OnAttentionListener
 * with the member id, and the adapter does not change the follow state itself.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 粉丝列表
 */
public class FansListAdapter extends BaseRecyclerAdapter<MemberBean> {

    public FansListAdapter(Context context) {
        super(context, R.layout.adapter_fans_list, null);
    }


    private OnAttentionListener onAttentionListener;

    public void setOnAttentionListener(OnAttentionListener onAttentionListener) {
        this.onAttentionListener = onAttentionListener;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, MemberBean bean, int position) {
        holder.setTextViewText(R.id.tv_name_afl, Utils.getNickName(mActivity, bean.getNickname(), bean.getMobile()));

        TextView textView = (TextView) holder.getView(R.id.tv_btn_afl);

        GlideUtils.imageCircle(mActivity, holder.getImageView(R.id.iv_afl), bean.getHeadImgUrl());
        // When not followed, the row shows a follow prompt; when followed, it shows the date
        // formatted as yyyy-MM-dd.
        if (!bean.isIsFocus()) {
            textView.setText(mActivity.getString(R.string.attention));
            textView.setBackgroundResource(R.drawable.btn_bg_color_main_r5);
            holder.setTextViewText(R.id.tv_desc_afl, mActivity.getString(R.string.attentionMsg));
        } else {
            textView.setText(mActivity.getString(R.string.attentioned));
            textView.setBackgroundResource(R.drawable.btn_bg_color_e2e2e2_r5);
            holder.setTextViewText(R.id.tv_desc_afl, StringUtils.dataFormat(bean.getCreatedDate(), "yyyy-MM-dd"));
        }
        // The follow state is read when the button is tapped, not when the row is bound, so a
        // followed member gets onUnSubscribe and any other member gets onSubscribe.
        textView.setOnClickListener(view -> {
            if (onAttentionListener != null) {
                if (bean.isIsFocus()) {
                    onAttentionListener.onUnSubscribe(bean.getId());
                } else {
                    onAttentionListener.onSubscribe(bean.getId());
                }
            }
        });
    }

    public interface OnAttentionListener {
        void onSubscribe(int memId);

        void onUnSubscribe(int memId);
    }
}
