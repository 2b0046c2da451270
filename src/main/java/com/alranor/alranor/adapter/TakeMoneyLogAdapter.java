/*
 * Shows a list of plain strings, each in a row's status text, and styles the last row differently
 * from all the rows before it.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.utils.GlideUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

public class TakeMoneyLogAdapter extends BaseRecyclerAdapter<String> {

    public TakeMoneyLogAdapter(Context context) {
        super(context, R.layout.adapter_toke_money_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final String item, int position) {

        TextView tvStaus = holder.getTextView(R.id.tv_status_atml);
        TextView tvName = holder.getTextView(R.id.tv_name_atml);
        TextView tvPrice = holder.getTextView(R.id.tv_price_atml);

        // Only the final position gets white text, the gray circle icon, and hidden name and price
        // views; with 3 items, that is position 2. Both branches set all three views, so recycled
        // rows never keep the other style.
        if (position == getItemCount() - 1) {
            tvStaus.setTextColor(Color.WHITE);
            tvName.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            GlideUtils.imageDefault(mActivity, holder.getImageView(R.id.iv_status_atml), R.mipmap.circle_gray);
        } else {
            tvStaus.setTextColor(mActivity.getResources().getColor(R.color.c_A4AAB3));
            tvName.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            GlideUtils.imageDefault(mActivity, holder.getImageView(R.id.iv_status_atml), R.mipmap.ok);
        }

        // The item string is the only data shown; the name and price views are toggled but never
        // filled here.
        tvStaus.setText(item);

    }
}
