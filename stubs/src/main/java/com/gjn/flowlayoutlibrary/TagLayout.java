// Stand-in for the com.gjn flowlayoutlibrary (not served by any registry): a FlowLayout of selectable tags from a
// TagAdapter; in radio mode one tag at a time is selected, otherwise a tap toggles a tag.
package com.gjn.flowlayoutlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private final List<TextView> tags = new ArrayList<>();
    private boolean radio;
    private OnItemListener onItemListener;

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        updateView();
    }

    public void setRadio(boolean radio) {
        this.radio = radio;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    void updateView() {
        removeAllViews();
        tags.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(bind(adapter, i));
        }
    }

    private <T> View bind(TagAdapter<T> adapter, int position) {
        View view = adapter.createView(this);
        T item = adapter.getItem(position);
        TextView tag = adapter.onBindTextView(view, position, item);
        tags.add(tag);
        view.setOnClickListener(v -> {
            if (radio) {
                for (TextView other : tags) {
                    other.setSelected(other == tag);
                }
            } else {
                tag.setSelected(!tag.isSelected());
            }
            if (onItemListener != null) {
                onItemListener.onItem(position, v, item);
            }
        });
        return view;
    }

    public interface OnItemListener {
        void onItem(int position, View view, Object item);
    }
}
