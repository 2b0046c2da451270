// Stand-in for the com.gjn bottombarlibrary (not served by any registry): a page area above a row of tabs.
// Each tab view is inflated from the app's layout named "item_bar_view"; the tab's fragment is shown in the
// page area with the tag "fragment:<title>:<index>".
package com.gjn.bottombarlibrary;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NavigationBarView extends LinearLayout {
    // Fixed so that fragments restored after recreation find their container again.
    private static final int CONTENT_ID = 0x00fb0001;

    private final LinearLayout bar;
    private final List<INavigationBar> tabs = new ArrayList<>();
    private final Set<Integer> notClick = new HashSet<>();
    private int current;
    private OnBindBarViewListener onBindBarViewListener;
    private OnNavigationBarClickListener onNavigationBarClickListener;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout content = new FrameLayout(context);
        content.setId(CONTENT_ID);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public NavigationBarView setOnBindBarViewListener(OnBindBarViewListener listener) {
        onBindBarViewListener = listener;
        return this;
    }

    public NavigationBarView setOnNavigationBarClickListener(OnNavigationBarClickListener listener) {
        onNavigationBarClickListener = listener;
        return this;
    }

    public void updateView(List<? extends INavigationBar> list) {
        tabs.clear();
        tabs.addAll(list);
        bar.removeAllViews();
        int layout = getResources().getIdentifier("item_bar_view", "layout", getContext().getPackageName());
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            INavigationBar tab = tabs.get(i);
            View view = LayoutInflater.from(getContext()).inflate(layout, bar, false);
            if (onBindBarViewListener != null) {
                onBindBarViewListener.onBindBarView(view, i, tab);
            }
            view.setOnClickListener(v -> {
                if (!notClick.contains(index)) {
                    setCurrentTab(index);
                }
                if (onNavigationBarClickListener != null) {
                    onNavigationBarClickListener.onClick(v, index, tab);
                }
            });
            bar.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentTab(current < tabs.size() ? current : 0);
    }

    // Tabs listed here still report clicks but are never switched to by a click.
    public void setNotClick(int... indexes) {
        notClick.clear();
        for (int i : indexes) {
            notClick.add(i);
        }
    }

    public View getView(int index) {
        return bar.getChildAt(index);
    }

    public void setCurrentTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        current = index;
        for (int i = 0; i < bar.getChildCount(); i++) {
            getView(i).setSelected(i == index);
        }
        FragmentManager fm = ((FragmentActivity) activity()).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment = tabs.get(i).getFragment();
            String tag = "fragment:" + tabs.get(i).getTitle() + ":" + i;
            Fragment old = fm.findFragmentByTag(tag);
            if (old != null && old != fragment) {
                ft.remove(old);
            }
            if (fragment == null) {
                continue;
            }
            if (i == index) {
                if (!fragment.isAdded()) {
                    ft.add(CONTENT_ID, fragment, tag);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    private Context activity() {
        Context c = getContext();
        while (!(c instanceof FragmentActivity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    public interface OnBindBarViewListener {
        void onBindBarView(View view, int index, INavigationBar tab);
    }

    public interface OnNavigationBarClickListener {
        void onClick(View view, int index, INavigationBar tab);
    }
}
