/*
 * Lists map points of interest from the map search SDK, showing each PoiInfo's name and address
 * fields in one row with no formatting.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.alranor.alranor.R;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 地图poi adapter
 */
public class MapPoiAdapter extends BaseRecyclerAdapter<PoiInfo> {

    public MapPoiAdapter(Context context) {
        super(context, R.layout.adapter_map_poi, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, PoiInfo poiInfo, int position) {
        holder.setTextViewText(R.id.tv_name_amp, poiInfo.name);
        holder.setTextViewText(R.id.tv_address_amp, poiInfo.address);
    }
}
