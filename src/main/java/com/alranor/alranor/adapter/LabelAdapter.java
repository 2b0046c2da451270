/*
 * Supplies label tags for a flow layout, writing each label's name into the tag view the base
 * class inflates.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.net.response.VideoTypeListResponse;
import com.gjn.flowlayoutlibrary.TagAdapter;

/**
 * 标签适配器
 */
public class LabelAdapter extends TagAdapter<VideoTypeListResponse.DataBean> {

    public LabelAdapter(Context context) {
        super(context, R.layout.adapter_label, null);
    }

    @Override
    public TextView onBindTextView(View view, int position, VideoTypeListResponse.DataBean label) {
        // The cast needs the root of adapter_label to be a TextView.
        TextView tv = (TextView) view;
        tv.setText(label.getName());
        return tv;
    }
}
