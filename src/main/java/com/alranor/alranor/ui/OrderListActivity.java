/*
 * Shows a user's orders in a six-tab pager, either as bought or as sold orders depending on a TYPE
 * string in the launch Bundle. orderList starts the activity with that bundle. initView reads the
 * type, sets the title, then builds the tabs. Each tab's fragment comes from getFragment, which
 * uses the stored type to choose between the bought and sold fragment factories and passes an
 * integer code. The type has to be read before the tabs are built because getFragment depends on
 * it.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.fragment.BoughtOrderFragment;
import com.alranor.alranor.fragment.SellOrderFragment;
import com.alranor.alranor.utils.TabScrollBarUtils;
import com.alranor.alranor.widget.TabScrollBar;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseMActivity {
    public static final String TYPE = "TYPE";
    public static final String TYPE_BOUGHT = "TYPE_BOUGHT";
    public static final String TYPE_SELL = "TYPE_SELL";
    TitleBar tbAol;
    TabLayout tlAol;
    ViewPager vpAol;
    private TabScrollBar tabScrollBar;
    /**
     * Defaults to empty; any value other than TYPE_BOUGHT, including a missing one, is handled as
     * the sell list.
     */
    private String type = "";


    public static void orderList(Activity activity, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        ActivityUtils.showNext(activity, OrderListActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        // Must come before initTab, because getFragment reads this field while the tabs are built.
        type = mBundle.getString(TYPE, "");
        if (isBought(type)) {
            tbAol.setTitleText(getString(R.string.myBought));
        } else {
            tbAol.setTitleText(getString(R.string.mySell));
        }

        initTab();
    }

    private void initTab() {
        List<TabScrollBar.BarTab> tabs = addTab();
        tabScrollBar = new TabScrollBar(this, vpAol, tlAol, tabs);
        TabScrollBarUtils.initTabBarNoLine(tabScrollBar, mActivity);
        // Scrollable mode lets the six tabs scroll instead of being squeezed into the width;
        // create() is called last, after the styling above has been applied.
        tabScrollBar.setTabMode(TabLayout.MODE_SCROLLABLE).create();
    }

    /**
     * Codes do not follow tab position: "all" gets -1, the four pending tabs get 1 to 4, and the
     * sixth tab, after-sale, gets 0.
     */
    private List<TabScrollBar.BarTab> addTab() {
        List<TabScrollBar.BarTab> tabs = new ArrayList<>();

        TabScrollBar.BarTab tab1 = new TabScrollBar.BarTab();
        tab1.setTitle(getString(R.string.all));
        tab1.setFragment(getFragment(-1));
        tabs.add(tab1);

        TabScrollBar.BarTab tab2 = new TabScrollBar.BarTab();
        tab2.setTitle(getString(R.string.pendingPayment));
        tab2.setFragment(getFragment(1));
        tabs.add(tab2);
        TabScrollBar.BarTab tab3 = new TabScrollBar.BarTab();
        tab3.setTitle(getString(R.string.pendingDelivery));
        tab3.setFragment(getFragment(2));
        tabs.add(tab3);

        TabScrollBar.BarTab tab4 = new TabScrollBar.BarTab();
        tab4.setTitle(getString(R.string.pendingReceipt));
        tab4.setFragment(getFragment(3));
        tabs.add(tab4);

        TabScrollBar.BarTab tab5 = new TabScrollBar.BarTab();
        tab5.setTitle(getString(R.string.pendingComment));
        tab5.setFragment(getFragment(4));
        tabs.add(tab5);

        TabScrollBar.BarTab tab7 = new TabScrollBar.BarTab();
        tab7.setTitle(getString(R.string.afterSale));
        tab7.setFragment(getFragment(0));
        tabs.add(tab7);

        return tabs;
    }

    /**
     * The int parameter shadows the field, so the branch uses this.type (the string) and only the
     * int is passed to the factory.
     */
    private Fragment getFragment(int type) {
        if (isBought(this.type)) {
            return BoughtOrderFragment.createFragment(type);
        } else {
            return SellOrderFragment.createFragment(type);
        }
    }

    /**
     * Calling equals on the constant makes a null argument return false instead of throwing.
     */
    private boolean isBought(String type) {
        return TYPE_BOUGHT.equals(type);
    }

    @Override
    protected void initData() {

    }

}
