// Stand-in for the com.gjn.easytool dialog library (not served by any registry): dialog that inflates a layout and
// hands its views to the caller's callback as soon as the view is created.
package com.gjn.easytool.dialoger;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gjn.easytool.dialoger.base.BaseDialogFragment;

public class EasyDialogFragment extends BaseDialogFragment {
    private static final String LAYOUT_ID = "easy_dialog_layout_id";
    private OnDialogListener listener;

    public interface OnDialogListener {
        void convertView(ViewHolder holder, EasyDialogFragment dialog);
    }

    public static EasyDialogFragment newInstance(int layoutId, OnDialogListener listener) {
        EasyDialogFragment fragment = new EasyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(getArguments().getInt(LAYOUT_ID), container, false);
    }

    @Override
    protected void onBindView(ViewHolder holder) {
        if (listener != null) listener.convertView(holder, this);
    }
}
