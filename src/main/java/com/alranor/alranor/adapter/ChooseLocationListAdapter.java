/*
 * Lists districts for choosing a location, showing each district's full name or its short name
 * depending on a flag set through setShowFull.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.alranor.alranor.R;
import com.alranor.alranor.model.DistrictBean;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**----------------------------------------------------------
 *    选择地址列表
 * ----------------------------------------------------------
 */
public class ChooseLocationListAdapter extends BaseRecyclerAdapter<DistrictBean> {
    /**
     * Defaults to full names; a change affects only rows bound afterwards, because nothing here
     * refreshes the list.
     */
    private boolean isShowFull = true;
    public ChooseLocationListAdapter(Context c) {
        super(c, R.layout.adapter_choose_location_list, null);
    }

    public void setShowFull(boolean showFull) {
        isShowFull = showFull;
    }

    @Override
    public void bindData(RecyclerViewHolder h, DistrictBean bean, int position) {
        if (isShowFull){
            h.setTextViewText(R.id.tv_name_acll, bean.getFullName());

        }else {
            h.setTextViewText(R.id.tv_name_acll, bean.getName());
        }
    }
}
