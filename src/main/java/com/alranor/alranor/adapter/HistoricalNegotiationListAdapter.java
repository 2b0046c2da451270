/*
 * Shows a refund negotiation history, one log entry per row with author, time, memo and images.
 * The images go into a nested RecyclerView using EvaluationImageAdapter, so a tap on an image
 * opens the larger view.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alranor.alranor.R;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.OrderRefundLogBean;
import com.alranor.alranor.utils.GlideUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 历史沟通列表
 */
public class HistoricalNegotiationListAdapter extends BaseRecyclerAdapter<OrderRefundLogBean> {

    public HistoricalNegotiationListAdapter(Context context) {
        super(context, R.layout.adapter_historical_negotiation_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, OrderRefundLogBean bean, int position) {
        // Unlike the other rows here, the member is optional and is checked for null.
        MemberBean member = bean.getMember();
        // Avatar and name are set from the member when present; otherwise those views are reset to
        // the default image and an empty name.
        if (member != null) {
            GlideUtils.imageDefault(mActivity, holder.getImageView(R.id.iv_img_ahnl), member.getHeadImgUrl());
            holder.setTextViewText(R.id.tv_name_ahnl, Utils.getNickName(mActivity, member.getNickname(), member.getMobile()));
        } else {
            GlideUtils.imageDefault(mActivity, holder.getImageView(R.id.iv_img_ahnl), null);
            holder.setTextViewText(R.id.tv_name_ahnl, "");
        }
        holder.setTextViewText(R.id.tv_time_ahnl, StringUtils.dataFormat(bean.getCreatedDate()));
        holder.setTextViewText(R.id.tv_content_ahnl, bean.getMemo());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_img_ahnl);
        // Each bind installs a new three-column grid and a new adapter. A recycled row therefore
        // never keeps the previous entry's images.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        EvaluationImageAdapter adapter = new EvaluationImageAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        adapter.setData(bean.getImages());
    }
}
