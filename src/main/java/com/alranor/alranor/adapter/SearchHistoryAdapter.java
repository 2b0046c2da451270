/*
 * Shows each saved search term as plain text in one row, writing the string straight into tv_ash
 * with no other logic.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.alranor.alranor.R;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<String> {
    public SearchHistoryAdapter(Context context) {
        super(context, R.layout.adapter_search_history, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, String item, int position) {
        holder.setTextViewText(R.id.tv_ash, item);
    }
}
