/*
 * Lists the evidence uploaded during a refund negotiation. Each row shows whether the seller or
 * the buyer uploaded it, the formatted creation date, the explanation memo, and the entry's images
 * in a nested three-column grid.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alranor.alranor.R;
import com.alranor.alranor.model.OrderRefundDisputeEvidenceBean;
import com.alranor.alranor.utils.AfterSaleUtils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 协商凭证列表
 */
public class NegotiationCertificateListAdapter extends BaseRecyclerAdapter<OrderRefundDisputeEvidenceBean> {

    public NegotiationCertificateListAdapter(Context context) {
        super(context, R.layout.adapter_negotiation_certificate_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, OrderRefundDisputeEvidenceBean bean, int position) {
        // Any role that AfterSaleUtils does not count as seller is labeled as the buyer.
        if (AfterSaleUtils.isSeller(bean.getRole())) {
            holder.setTextViewText(R.id.tv_user_ancl, mActivity.getString(R.string.uploadedCertificateSeller));
        } else {
            holder.setTextViewText(R.id.tv_user_ancl, mActivity.getString(R.string.uploadedCertificateBuyer));
        }

        holder.setTextViewText(R.id.tv_time_ancl, StringUtils.dataFormat(bean.getCreatedDate()));
        holder.setTextViewText(R.id.tv_content_ancl, bean.getExplainMemo());

        RecyclerView rv_ancl = (RecyclerView) holder.getView(R.id.rv_ancl);
        // Every bind builds a new grid layout and image adapter for the nested list, so a recycled
        // row never shows the previous entry's images.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        rv_ancl.setLayoutManager(manager);
        EvaluationImageAdapter imageAdapter = new EvaluationImageAdapter(mActivity);
        rv_ancl.setAdapter(imageAdapter);
        imageAdapter.setData(bean.getImages());
    }
}
