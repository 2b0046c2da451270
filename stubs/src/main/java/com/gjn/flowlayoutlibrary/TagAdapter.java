// Stand-in for the com.gjn flowlayoutlibrary (not served by any registry): feeds a TagLayout one tag view per item,
// each inflated from the given layout.
package com.gjn.flowlayoutlibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final Context context;
    private final int layoutId;
    private final List<T> data = new ArrayList<>();
    private TagLayout tagLayout;

    public TagAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    // Binds the item into the inflated view and returns the TextView whose selected state marks a chosen tag.
    public abstract TextView onBindTextView(View view, int position, T item);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        if (tagLayout != null) {
            tagLayout.updateView();
        }
    }

    View createView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    void attach(TagLayout tagLayout) {
        this.tagLayout = tagLayout;
    }
}
