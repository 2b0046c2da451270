// Stand-in for the com.gjn.easytool dialog library (not served by any registry): the common dialogs of a screen
// (small loading spinner, message with 取消/确定, message with one button), built in code.
package com.gjn.easytool.dialoger;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gjn.easytool.dialoger.base.BaseDialogFragment;
import com.gjn.easytool.utils.DisplayUtils;
import com.gjn.easytool.utils.ViewUtils;

public class EasyDialogManager {
    private final FragmentActivity activity;
    private BaseDialogFragment loadingDialog;

    public EasyDialogManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public void showSmallLoadingDialog() {
        if (loadingDialog != null) return;
        loadingDialog = CodeDialogFragment.create(null, null, null, null, null);
        loadingDialog.setTransparent(true).setCloseOnTouchOutside(false);
        show(loadingDialog);
    }

    public void dismissSmallLoadingDialog() {
        if (loadingDialog != null) {
            dismiss(loadingDialog);
            loadingDialog = null;
        }
    }

    // 确定 runs onYes (if any) and closes the dialog; 取消 only closes it.
    public void showEasyNormalDialog(CharSequence msg, View.OnClickListener onYes) {
        show(CodeDialogFragment.create(msg, "取消", null, "确定", onYes).setTransparent(true)
                .setWidth(ViewUtils.getScreenWidth(activity) * 4 / 5));
    }

    public void showEasyOneBtnDialog(CharSequence msg, CharSequence btn, View.OnClickListener onClick) {
        show(CodeDialogFragment.create(msg, null, null, btn, onClick).setTransparent(true)
                .setWidth(ViewUtils.getScreenWidth(activity) * 4 / 5));
    }

    private void show(BaseDialogFragment dialog) {
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) return;
        dialog.show(activity.getSupportFragmentManager(), "EasyDialogManager@" + System.identityHashCode(dialog));
    }

    private static void dismiss(BaseDialogFragment dialog) {
        if (dialog.getFragmentManager() != null) dialog.dismissAllowingStateLoss();
    }

    // A message (or, with no message, a spinner) and up to two buttons.
    public static class CodeDialogFragment extends BaseDialogFragment {
        CharSequence msg, leftText, rightText;
        View.OnClickListener left, right;

        static CodeDialogFragment create(CharSequence msg, CharSequence leftText, View.OnClickListener left,
                                         CharSequence rightText, View.OnClickListener right) {
            CodeDialogFragment f = new CodeDialogFragment();
            f.msg = msg;
            f.leftText = leftText;
            f.left = left;
            f.rightText = rightText;
            f.right = right;
            return f;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Holds listeners that cannot be restored, so a recreated copy just closes itself.
            if (savedInstanceState != null) dismissAllowingStateLoss();
        }

        @Override
        protected View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
            int pad = DisplayUtils.dp2px(inflater.getContext(), 20);
            if (msg == null) {
                FrameLayout frame = new FrameLayout(inflater.getContext());
                frame.setPadding(pad, pad, pad, pad);
                frame.addView(new ProgressBar(inflater.getContext()));
                return frame;
            }
            LinearLayout root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(pad / 2f);
            root.setBackground(bg);
            TextView tv = new TextView(inflater.getContext());
            tv.setText(msg);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            root.addView(tv);
            LinearLayout buttons = new LinearLayout(inflater.getContext());
            buttons.setGravity(Gravity.END);
            root.addView(buttons);
            addButton(buttons, leftText, left);
            addButton(buttons, rightText, right);
            return root;
        }

        private void addButton(LinearLayout parent, CharSequence text, View.OnClickListener l) {
            if (text == null) return;
            Button b = new Button(parent.getContext());
            b.setText(text);
            b.setBackgroundColor(Color.TRANSPARENT);
            b.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (l != null) l.onClick(v);
            });
            parent.addView(b);
        }
    }
}
