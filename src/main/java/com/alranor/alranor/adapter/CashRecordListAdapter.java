/*
 * Binds withdrawal records grouped under month headers. A row shows a header with its year-month
 * label only if it is the first row in the list with that label, followed by a title chosen by
 * payout method, the formatted time and the amount. getMd produces the month label and
 * getPositionForSection finds the first row that shares it.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.model.CashRecordBean;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**----------------------------------------------------------
 *    提现记录列表
 * ----------------------------------------------------------
 */
public class CashRecordListAdapter extends BaseRecyclerAdapter<CashRecordBean> {
    public CashRecordListAdapter(Context c) {
        super(c, R.layout.adapter_cash_record_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder h, CashRecordBean bean, int position) {
        String str = getMd(bean);
        TextView c = h.getTextView(R.id.tv_md_acrl);
        // If rows 0 and 1 fall in the same month, getPositionForSection returns 0 for both, so
        // only row 0 shows the header; records of a month that are not adjacent get no header
        // after the first one.
        if (position == getPositionForSection(str)) {
            c.setVisibility(View.VISIBLE);
        } else {
            c.setVisibility(View.GONE);
        }

        c.setText(str);

        // "aliPay" and "wechatPay" both use the alWithdraw string, while any other method,
        // including null, uses otherWithdraw.
        if ("aliPay".equals(bean.getMethod())) {
            h.setTextViewText(R.id.tv_title_acrl, mActivity.getString(R.string.alWithdraw, bean.getAccount()));

        }else if ("wechatPay".equals(bean.getMethod())) {
            h.setTextViewText(R.id.tv_title_acrl, mActivity.getString(R.string.alWithdraw, bean.getAccount()));

        } else {
            h.setTextViewText(R.id.tv_title_acrl, mActivity.getString(R.string.otherWithdraw, bean.getAccount()));
        }


        h.setTextViewText(R.id.tv_time_acrl, StringUtils.dataFormat(bean.getCreatedDate(), "MM月dd日 HH:mm"));
        h.setTextViewText(R.id.tv_price_acrl, Utils.doublePrice(bean.getAmount()));
    }


    /**
     * Linear scan that returns the index of the first item whose month label equals s, or -1 for
     * null or no match; it runs once per bound row, so its cost grows with the list size.
     */
    private int getPositionForSection(String s) {
        if (s != null) {
            for (int i = 0; i < getItemCount(); i++) {
                String sortStr = getMd(getData().get(i));
                if (s.equals(sortStr)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * A null bean yields an empty string.
     */
    private String getMd(CashRecordBean bean) {
        return bean != null ? StringUtils.dataFormat(bean.getCreatedDate(), "yyyy年MM月") : "";
    }
}
