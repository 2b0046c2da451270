/*
 * Shows income log entries. Each row has a title, a credited amount with a plus sign, an amount,
 * and a time formatted as MM月dd日 HH:mm.
 */
package com.alranor.alranor.adapter;

import android.content.Context;

import com.alranor.alranor.R;
import com.alranor.alranor.model.CashBean;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 收益日志列表
 */
public class IncomeLogListAdapter extends BaseRecyclerAdapter<CashBean> {

    public IncomeLogListAdapter(Context context) {
        super(context, R.layout.adapter_income_log_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, CashBean bean, int position) {
        // 类别
        holder.setTextViewText(R.id.tv_title_aill, bean.getTypeName() + "--" + bean.getMemo());
        // Utils.doublePrice formats both the credit and the amount.
        holder.setTextViewText(R.id.tv_amount_aill, "+ " + Utils.doublePrice(bean.getCredit()));

        holder.setTextViewText(R.id.tv_price_aill, Utils.doublePrice(bean.getAmount()));
        // 时间
        holder.setTextViewText(R.id.tv_time_aill, StringUtils.dataFormat(bean.getCreatedDate(), "MM月dd日 HH:mm"));

    }
}
