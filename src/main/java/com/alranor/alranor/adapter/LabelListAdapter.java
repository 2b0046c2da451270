/*
 * Shows category labels with at most one selected. select stores the position and redraws every
 * row, so the old and the new highlight both update. getSelectId reads the selected item's id.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.net.response.DynamicCategoryListResponse;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 标签列表
 */
public class LabelListAdapter extends BaseRecyclerAdapter<DynamicCategoryListResponse.DataBean> {
    /**
     * -1 means no label is selected.
     */
    private int selectPos = -1;

    public LabelListAdapter(Context context) {
        super(context, R.layout.adapter_label_list, null);
    }

    public void select(int position) {
        this.selectPos = position;
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Call this only after select has been given a valid position; it returns the id of that item.
     */
    public int getSelectId() {
        return getItem(selectPos).getId();
    }

    @Override
    public void bindData(RecyclerViewHolder holder, DynamicCategoryListResponse.DataBean bean, int position) {
        TextView textView = holder.getTextView(R.id.tv_all);
        textView.setText(bean.getName());
        // The selected state lets the text view's selector drawables or colors mark the chosen
        // label.
        textView.setSelected(selectPos == position);


    }
}
