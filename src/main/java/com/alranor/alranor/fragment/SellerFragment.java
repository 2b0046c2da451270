/*
 * Shows a tab-strip pager of NewGoodsFragment pages, chosen by a select string passed through
 * create. getBundle reads the argument into selectType, and initView hides the tab strip. When
 * lazy loading starts, initTab is posted to the pager. initTab builds the tabs for the select
 * value and hands them to TabScrollBar, which wires the pager and the tab strip together.
 */
package com.alranor.alranor.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.TabScrollBarUtils;
import com.alranor.alranor.widget.TabScrollBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:商家
 */
public class SellerFragment extends BaseMFragment {
    public static final String SELECT = "SELECT";

    /**
     * Stores the select string in the arguments bundle under SELECT, so getBundle can read it back
     * even after the fragment is recreated by the system.
     */
    public static SellerFragment create(String select) {
        SellerFragment fragment = new SellerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SELECT, select);
        fragment.setArguments(bundle);
        return fragment;
    }

    TabLayout tlFs;
    ViewPager vpFs;

    private String selectType;

    private TabScrollBar tabScrollBar;

    @Override
    protected void getBundle() {
        // A missing argument becomes an empty string, so the equals calls in initTab are never
        // made on a null selectType.
        selectType = mBundle.getString(SELECT, "");
    }

    @Override
    protected void initView() {
        tlFs.setVisibility(View.GONE);
    }

    @Override
    protected void lazyData() {
        if (vpFs != null) {
            // Posting defers the tab setup to the pager's message queue instead of running it
            // inline. The null check skips it when the views are not bound.
            vpFs.post(() -> initTab());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seller;
    }

    @Override
    protected void initData() {
    }

    private void initTab() {
        List<TabScrollBar.BarTab> list = new ArrayList<>();
        // The "-2" value gives a single tab titled with the all string and an empty type.
        if (selectType.equals("-2")) {
            list.add(createFragment(getString(R.string.all), ""));
        } else {
            if (Constants.CATEGORY_LIST != null) {
                for (ProductCategoryRootResponse.DataBean bean : Constants.CATEGORY_LIST) {
                    // Categories are matched by name, and each match passes its type to the page.
                    // A null list or no match leaves list empty, and categories sharing a name
                    // each get their own tab.
                    if (bean.getName().equals(selectType)) {
                        list.add(createFragment(bean.getName(), bean.getType()));
                    }
                }
            }
        }
        tabScrollBar = new TabScrollBar(this, vpFs, tlFs, list);
        TabScrollBarUtils.initTabBarNoLine(tabScrollBar, mActivity);
        tabScrollBar.setTabMode(TabLayout.MODE_SCROLLABLE).create();
    }

    private TabScrollBar.BarTab createFragment(String title, String type) {
        TabScrollBar.BarTab tab = new TabScrollBar.BarTab();
        tab.setTitle(title);
        tab.setFragment(NewGoodsFragment.create(type, 1));
        return tab;
    }

}
