/*
 * Builds a full-width bottom dialog with a horizontal list of Aliyun filters, preselected and
 * scrolled to the given index, and reports taps on a different filter to the listener.
 */
package com.alranor.alranor.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.alranor.alranor.R;
import com.alranor.alranor.adapter.AliyunFilterAdapter;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.utils.ViewUtils;

public class FilterDialog {
    public static BaseDialogFragment getFilterDialog(Context context, int select, OnSelectFilterListener filterListener) {
        BaseDialogFragment fragment = EasyDialogFragment.newInstance(R.layout.dialog_filter_aliyun, (holder, frag) -> {
            RecyclerView rv = holder.findViewById(R.id.rv_dfa);
            AliyunFilterAdapter adapter = new AliyunFilterAdapter(frag.getActivity());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(frag.getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(adapter);
            adapter.setSelect(select);
            // Scrolls so the preselected filter is visible when the dialog opens.
            rv.getLayoutManager().scrollToPosition(select);
            adapter.setOnItemClickListener((view, pos) -> {
                // The callback fires only when the tapped position differs from the current
                // selection: with filter 2 selected, tapping 2 again does nothing, while tapping 4
                // reports 4 and its name.
                if (filterListener != null && adapter.getSelect() != pos) {
                    filterListener.onSelect(pos, adapter.getItem(pos));
                }
                adapter.setSelect(pos);
            });
        });
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        fragment.setGravity(Gravity.BOTTOM).setTransparent(true).setDimAmout(0).setWidth(ViewUtils.getScreenWidth(context));
        return fragment;
    }

    public interface OnSelectFilterListener {
        void onSelect(int pos, String filter);
    }
}
