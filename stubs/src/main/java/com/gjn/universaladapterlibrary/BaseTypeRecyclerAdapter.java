// Stand-in for the com.gjn universaladapterlibrary (not served by any registry): an adapter whose rows pick their layout by view type.
package com.gjn.universaladapterlibrary;

import android.content.Context;

public abstract class BaseTypeRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    private final SimpleTypeSupport<T> typeSupport;

    public BaseTypeRecyclerAdapter(Context context, SimpleTypeSupport<T> typeSupport) {
        super(context, 0, null);
        this.typeSupport = typeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return typeSupport.getType(position, getItem(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return typeSupport.getLayoutId(viewType);
    }

    public interface SimpleTypeSupport<T> {
        int getLayoutId(int type);

        int getType(int position, T bean);
    }
}
