/*
 * Builds bottom-anchored, full-width list dialogs around a caller's SelectListAdapter, with a
 * cancel button that dismisses them. The two short forms differ only in the height divisor they
 * pass to the main method.
 */
package com.alranor.alranor.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.alranor.alranor.R;
import com.alranor.alranor.adapter.SelectListAdapter;
import com.gjn.easytool.dialoger.EasyDialogFragment;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.utils.ViewUtils;

public class SelectDialogUtils {

    public static BaseDialogFragment selectDialog(Activity activity, SelectListAdapter adapter) {
        // A divisor of 0 leaves the dialog height to its layout.
        return selectDialog(activity, adapter, 0);
    }

    public static BaseDialogFragment selectDialog2(Activity activity, SelectListAdapter adapter) {
        // A divisor of 2 caps the dialog at half the screen height, for example 960 px on a 1920
        // px screen.
        return selectDialog(activity, adapter, 2);
    }

    public static BaseDialogFragment selectDialog(Activity activity, SelectListAdapter adapter, int hb) {
        BaseDialogFragment dialog = EasyDialogFragment.newInstance(R.layout.dialog_select_list, (holder, fragment) -> {
            RecyclerView rv = holder.findViewById(R.id.rv_dsl);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(adapter);
            // Dismissing with state loss allowed avoids an exception if the activity has already
            // saved its state.
            holder.setIdOnClickListener(R.id.tv_cancel_dsl, v -> fragment.dismissAllowingStateLoss());
        });
        dialog.setTransparent(true).setGravity(Gravity.BOTTOM).setWidth(ViewUtils.getScreenWidth(activity));
        // a divisor above 0 limits the dialog to that fraction of the screen height
        if (hb > 0) {
            dialog.setHeight(ViewUtils.getScreenHeight(activity) / hb);
        }
        return dialog;
    }

}
