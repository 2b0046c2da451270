// Stand-in for the com.gjn.easytool dialog library (not served by any registry): DialogFragment with chained
// window settings applied in onStart. Cancel listeners run only when the dialog is cancelled (back key, outside
// touch), not on dismiss.
package com.gjn.easytool.dialoger.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialogFragment extends DialogFragment {
    private boolean transparent;
    private boolean closeOnTouchOutside = true;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private int windowAnimations;
    private float dimAmount = -1;
    private final List<OnDialogCancelListener> cancelListeners = new ArrayList<>();

    public interface OnDialogCancelListener {
        void onCancel(BaseDialogFragment dialog);
    }

    protected abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container);

    protected void onBindView(ViewHolder holder) {
    }

    public BaseDialogFragment setTransparent(boolean transparent) {
        this.transparent = transparent;
        return this;
    }

    // false: the back key and outside touches do not close the dialog.
    public BaseDialogFragment setCanClose(boolean canClose) {
        setCancelable(canClose);
        return this;
    }

    public BaseDialogFragment setCloseOnTouchOutside(boolean closeOnTouchOutside) {
        this.closeOnTouchOutside = closeOnTouchOutside;
        return this;
    }

    public BaseDialogFragment setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseDialogFragment setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseDialogFragment setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseDialogFragment setDimAmout(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseDialogFragment setWindowAnimations(int windowAnimations) {
        this.windowAnimations = windowAnimations;
        return this;
    }

    public BaseDialogFragment addOnDialogCancelListener(OnDialogCancelListener listener) {
        if (listener != null) cancelListeners.add(listener);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container);
        onBindView(new ViewHolder(view));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) return;
        // Dialog.setCanceledOnTouchOutside(true) would make a non-closable dialog cancelable again.
        dialog.setCanceledOnTouchOutside(closeOnTouchOutside && isCancelable());
        Window window = dialog.getWindow();
        if (transparent) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = gravity;
        if (dimAmount >= 0) lp.dimAmount = dimAmount;
        if (windowAnimations != 0) lp.windowAnimations = windowAnimations;
        window.setAttributes(lp);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        for (OnDialogCancelListener l : new ArrayList<>(cancelListeners)) l.onCancel(this);
    }

    // Gives the dialog callback access to the views of the dialog's layout.
    public static class ViewHolder {
        private final View view;

        public ViewHolder(View view) {
            this.view = view;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T findViewById(int id) {
            return (T) view.findViewById(id);
        }

        public ImageView getImageView(int id) {
            return findViewById(id);
        }

        public void setTextViewText(int id, CharSequence text) {
            TextView tv = findViewById(id);
            tv.setText(text);
        }

        public void setIdOnClickListener(int id, View.OnClickListener listener) {
            findViewById(id).setOnClickListener(listener);
        }
    }
}
