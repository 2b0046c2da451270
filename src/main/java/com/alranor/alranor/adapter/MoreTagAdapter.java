/*
 * Shows selectable tag chips. A tap toggles one chip. A tag typed elsewhere is selected if it
 * already exists, or else inserted as a new selected chip. The selected tags are joined into one
 * slash-separated string.
 */
package com.alranor.alranor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.model.MoreBean;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.utils.StringUtils;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;
import com.gjn.universaladapterlibrary.RecyclerViewHolder;

/**
 * 更多标签
 */
public class MoreTagAdapter extends BaseRecyclerAdapter<MoreBean> {

    public MoreTagAdapter(Context context) {
        super(context, R.layout.adapter_more_tag, null);
    }

    public void select(int position) {
        // Flips the selection and redraws only that row.
        getItem(position).setSelect(!getItem(position).isSelect());
        notifyItemChanged(position);
    }


    /**
     * Selects every item whose tag equals the given one. If none matches, a new selected item is
     * inserted. The whole list is then redrawn.
     */
    public void select(String tag) {
        boolean has = false;
        for (MoreBean bean : getData()) {
            if (bean.getTag().equals(tag)) {
                has = true;
                bean.setSelect(true);
            }
        }

        if (!has) {
            MoreBean moreBean = new MoreBean();
            moreBean.setTag(tag);
            moreBean.setSelect(true);
            addLast(moreBean);
        }

        notifyDataSetChanged();
    }

    private void addLast(MoreBean bean) {
        // Inserts at index size-1, just before the current last item, so that item stays at the
        // end. With three items the new one goes to index 2. This needs at least one item, because
        // an empty list gives index -1.
        getData().add(getItemCount() - 1, bean);
    }

    public String getSelectStr() {
        StringBuilder stringBuilder = new StringBuilder();
        for (MoreBean bean : getData()) {
            if (bean.isSelect()) {
                MvpLog.d("添加 " + bean.getTag());
                stringBuilder.append(bean.getTag()).append("/");
            }
        }
        // Each selected tag is appended followed by "/". deleteLastStr is applied only when
        // something was appended, so with nothing selected the result is "".
        return TextUtils.isEmpty(stringBuilder.toString()) ? "" : StringUtils.deleteLastStr(stringBuilder.toString());
    }

    @Override
    public void bindData(RecyclerViewHolder holder, MoreBean bean, int position) {
        TextView tv_amt = holder.getTextView(R.id.tv_amt);
        tv_amt.setText(bean.getTag());

        if (bean.isSelect()) {
            tv_amt.setTextColor(Color.WHITE);
            tv_amt.setBackgroundResource(R.drawable.bg_color_main_r12);
        } else {
            tv_amt.setTextColor(mActivity.getResources().getColor(R.color.c_929292));
            tv_amt.setBackgroundResource(R.drawable.bg_color_f9f9f9_r12);
        }
    }
}
