/*
 * Shows a list of plain strings, one per row, by writing each string into the tv_asl text view; it
 * keeps no state of its own.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.alranor.alranor.R;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

public class SelectListAdapter extends BaseRecyclerAdapter<String> {
    public SelectListAdapter(Context context) {
        super(context, R.layout.adapter_select_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, String item, int position) {
        holder.setTextViewText(R.id.tv_asl, item);
    }
}
