// Stand-in for the com.gjn toolbarlibrary (not served by any registry): a title bar that builds its children in code.
// From layout XML it reads plain android: attributes: title (title text), text (right text), src (right image),
// navigationIcon (left image; default: appcompat's back arrow), textColor (both texts).
package com.gjn.toolbarlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

public class TitleBar extends RelativeLayout {
    private static final int[] ATTRS = {android.R.attr.title, android.R.attr.text, android.R.attr.src,
            android.R.attr.navigationIcon, android.R.attr.textColor};

    static {
        Arrays.sort(ATTRS);
    }

    private final ImageView leftImage;
    private final TextView titleText;
    private final TextView rightText;
    private final ImageView rightImage;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        leftImage = new ImageView(context);
        leftImage.setPadding(pad, pad, pad, pad);
        leftImage.setOnClickListener(v -> {
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).finish();
            }
        });
        addView(leftImage, params(ALIGN_PARENT_START, LayoutParams.MATCH_PARENT));

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setMaxEms(12);
        addView(titleText, params(CENTER_IN_PARENT, LayoutParams.WRAP_CONTENT));

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(pad, 0, pad, 0);
        rightText.setVisibility(GONE);
        addView(rightText, params(ALIGN_PARENT_END, LayoutParams.MATCH_PARENT));

        rightImage = new ImageView(context);
        rightImage.setPadding(pad, pad, pad, pad);
        rightImage.setVisibility(GONE);
        addView(rightImage, params(ALIGN_PARENT_END, LayoutParams.MATCH_PARENT));

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable left = a.getDrawable(index(android.R.attr.navigationIcon));
        if (left == null) {
            int back = getResources().getIdentifier("abc_ic_ab_back_material", "drawable", context.getPackageName());
            left = back == 0 ? null : context.getDrawable(back);
        }
        leftImage.setImageDrawable(left);
        titleText.setText(a.getText(index(android.R.attr.title)));
        setRightText(a.getText(index(android.R.attr.text)));
        Drawable right = a.getDrawable(index(android.R.attr.src));
        if (right != null) {
            rightImage.setImageDrawable(right);
            rightImage.setVisibility(VISIBLE);
        }
        ColorStateList color = a.getColorStateList(index(android.R.attr.textColor));
        if (color != null) {
            titleText.setTextColor(color);
            rightText.setTextColor(color);
        }
        a.recycle();
    }

    private static int index(int attr) {
        return Arrays.binarySearch(ATTRS, attr);
    }

    private static LayoutParams params(int rule, int height) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(rule);
        return lp;
    }

    public void setTitleText(CharSequence title) {
        titleText.setText(title);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
        rightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
        rightImage.setOnClickListener(listener);
    }
}
