/*
 * Binds a list of BarTab entries to a ViewPager and a TabLayout. create() installs a
 * FragmentPagerAdapter that reads the page count, fragments and titles from the shared tabs list
 * on each call, then links the TabLayout to the pager so it builds one tab per page. When a custom
 * view listener was set, create() then replaces each tab's content with the given layout, lets the
 * listener fill it once, and forwards later selection changes to it. The setters only configure
 * and return this for chaining, and setTitle writes into the same list before refreshing the
 * custom view or the plain text.
 */
package com.alranor.alranor.widget;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Tab strip over a ViewPager: one page (fragment) per BarTab, the TabLayout showing their titles, or a
 * custom view per tab styled through OnCustomViewListener. Call create() after the setters.
 */
public class TabScrollBar {
    private final FragmentManager fragmentManager;
    private final ViewPager viewPager;
    private final TabLayout tabLayout;
    /**
     * Kept by reference, not copied; the adapter reads it on each call, so its order and size
     * decide the page positions.
     */
    private final List<BarTab> tabs;
    /**
     * Read only when onCustomViewListener is non-null, and 0 until setCustomTabView is called.
     */
    private int customLayoutId;
    /**
     * Null means plain text tabs: create() returns before touching custom views, and setTitle
     * falls back to setText.
     */
    private OnCustomViewListener onCustomViewListener;

    public TabScrollBar(FragmentActivity activity, ViewPager viewPager, TabLayout tabLayout, List<BarTab> tabs) {
        this(activity.getSupportFragmentManager(), viewPager, tabLayout, tabs);
    }

    /**
     * Pages of a fragment's tabs are that fragment's children.
     */
    public TabScrollBar(Fragment fragment, ViewPager viewPager, TabLayout tabLayout, List<BarTab> tabs) {
        this(fragment.getChildFragmentManager(), viewPager, tabLayout, tabs);
    }

    /**
     * Both public constructors funnel here, and the FragmentManager they pick decides which
     * manager owns the pages' fragments.
     */
    private TabScrollBar(FragmentManager fragmentManager, ViewPager viewPager, TabLayout tabLayout, List<BarTab> tabs) {
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.tabs = tabs;
    }

    /**
     * TabLayout.MODE_SCROLLABLE (0) or MODE_FIXED (1).
     */
    public TabScrollBar setTabMode(int mode) {
        tabLayout.setTabMode(mode);
        return this;
    }

    public TabScrollBar setSelectedTabIndicatorHeight(int height) {
        tabLayout.setSelectedTabIndicatorHeight(height);
        return this;
    }

    /**
     * Each tab shows layoutId instead of its plain title; the listener fills and restyles it.
     */
    public TabScrollBar setCustomTabView(int layoutId, OnCustomViewListener listener) {
        // Only stored here; the views are inflated in create(), so a call after create() leaves
        // the existing tabs as they are.
        this.customLayoutId = layoutId;
        this.onCustomViewListener = listener;
        return this;
    }

    public void create() {
        // FragmentPagerAdapter asks getItem only for positions whose fragment it has not yet added
        // to the manager, so each BarTab's fragment is normally handed over once.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getTitle();
            }
        });
        // setupWithViewPager rebuilds the tabs from getPageTitle, so custom views can only be
        // attached after this call or they would be discarded.
        tabLayout.setupWithViewPager(viewPager);
        if (onCustomViewListener == null) {
            return;
        }
        // Read once so initView can style each tab as selected or not for the starting page; for a
        // fresh pager this is 0, so tab 0 is drawn as current.
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Inflates customLayoutId into the tab, after which getCustomView returns that root
            // for the listener to fill.
            tab.setCustomView(customLayoutId);
            onCustomViewListener.initView(tab.getCustomView(), tabs, i, current);
        }
        // Reselecting the same tab does nothing; only switches between tabs restyle the two custom
        // views involved.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onCustomViewListener.onTabSelected(tab.getCustomView());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                onCustomViewListener.onTabUnselected(tab.getCustomView());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Renames a tab after create(), e.g. to show a count.
     */
    public void setTitle(int position, String title) {
        // The list is updated first, because initView receives the whole list and must read the
        // new title from it.
        tabs.get(position).setTitle(title);
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // Null when position is outside the TabLayout's tabs, for example before create() has
        // built them; only the BarTab's title changes then.
        if (tab == null) {
            return;
        }
        // A custom view replaces the tab's text, so it is refilled through initView with the
        // currently selected position instead of calling setText.
        if (onCustomViewListener != null && tab.getCustomView() != null) {
            onCustomViewListener.initView(tab.getCustomView(), tabs, position, tabLayout.getSelectedTabPosition());
        } else {
            tab.setText(title);
        }
    }

    public static class BarTab {
        private String title;
        private Fragment fragment;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    public interface OnCustomViewListener {
        /**
         * Fills the custom view of tab pos; current is the selected tab.
         */
        void initView(View root, List<BarTab> tabs, int pos, int current);

        void onTabSelected(View root);

        void onTabUnselected(View root);
    }
}
