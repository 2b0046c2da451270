/*
 * Shows a list of plain strings, putting each one into its row's name text view.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.alranor.alranor.R;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 评论列表
 */
public class CommentListAdapter extends BaseRecyclerAdapter<String> {

    public CommentListAdapter(Context context) {
        super(context, R.layout.adapter_comment_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, String s, int position) {
        holder.setTextViewText(R.id.tv_name_acl, s);
    }
}
