/*
 * Lists saved receiver addresses with phone, consignee name, address and a default tag. The
 * isSelect flag, fixed at construction, puts each row in one of two modes. Pick mode shows a
 * select marker and hides editing. Manage mode shows an edit button that passes the row's bean to
 * OnBtnListener.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.view.View;

import com.alranor.alranor.R;
import com.alranor.alranor.model.ReceiverBean;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

public class ReceiptAddressListAdapter extends BaseRecyclerAdapter<ReceiverBean> {

    /**
     * 是否是选择列表
     */
    private boolean isSelect;

    private OnBtnListener onBtnListener;

    public ReceiptAddressListAdapter(Context context, boolean isSelect) {
        super(context, R.layout.adapter_receipt_address_list, null);
        this.isSelect = isSelect;
    }

    public void setOnBtnListener(OnBtnListener onBtnListener) {
        this.onBtnListener = onBtnListener;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, ReceiverBean item, int position) {
        holder.setTextViewText(R.id.tv_phone_aral, item.getPhone());
        holder.setTextViewText(R.id.tv_name_aral, item.getConsignee());
        holder.setTextViewText(R.id.tv_address_aral, item.getAddress());

        // Both branches set both views, so a recycled row never keeps the other mode's visibility.
        if (isSelect) {
            holder.setVisibility(R.id.iv_select_aral, View.VISIBLE);
            holder.setVisibility(R.id.tv_edit_aral, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_select_aral, View.GONE);
            holder.setVisibility(R.id.tv_edit_aral, View.VISIBLE);
        }

        // The default tag follows the bean's isIsDefault flag on every bind.
        if (item.isIsDefault()) {
            holder.setVisibility(R.id.tv_default_aral, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_default_aral, View.GONE);
        }

        // Only the edit button is wired here, and with no listener set the tap is ignored.
        holder.setClickListener(R.id.tv_edit_aral, view -> {
            if(onBtnListener != null){
                onBtnListener.onEdit(item);
            }
        });
    }

    public interface OnBtnListener{
        void onEdit(ReceiverBean bean);
    }
}
