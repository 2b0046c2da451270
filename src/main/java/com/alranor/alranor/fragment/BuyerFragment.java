/*
 * Shows goods in a ViewPager of NewGoodsFragment tabs and keeps the tab strip hidden. The tabs are
 * chosen by the select value from the arguments. A value of "-2" gives a single "all" tab with an
 * empty type. Any other value gives one tab per cached category whose name equals it, which can be
 * none or several. The tabs are built once the pager has been posted during lazy loading.
 */
package com.alranor.alranor.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.TabScrollBarUtils;
import com.alranor.alranor.widget.TabScrollBar;

import java.util.ArrayList;
import java.util.List;

public class BuyerFragment extends BaseMFragment {

    @BindView(R.id.tl_fb)
    TabLayout tlFb;

    @BindView(R.id.vp_fb)
    ViewPager vpFb;

    private TabScrollBar tabScrollBar;

    /**
     * Empty when the arguments carry no select value.
     */
    private String selectType;

    public static final String SELECT = "SELECT";

    public static BuyerFragment create(String select) {
        BuyerFragment buyerFragment = new BuyerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SELECT, select);
        buyerFragment.setArguments(bundle);
        return buyerFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyer;
    }

    @Override
    protected void getBundle() {
        this.selectType = mBundle.getString(SELECT, "");
    }

    @Override
    protected void initView() {
        // With the strip hidden, tabs can only be changed by swiping the pager.
        tlFb.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyData() {
        if (vpFb != null) {
            // Skipped when the view is unbound. Posting runs initTab after the pager has been laid
            // out.
            vpFb.post(() -> {
                initTab();
            });
        }
    }

    private void initTab() {
        List<TabScrollBar.BarTab> list = new ArrayList<>();

        if (selectType.equals("-2")) {
            list.add(createFragment(getString(R.string.all), ""));
        } else {
            // A null cache or no matching name leaves the list empty. Categories that share the
            // name each add their own tab.
            if (Constants.CATEGORY_LIST != null)
                for (ProductCategoryRootResponse.DataBean dynamic : Constants.CATEGORY_LIST) {
                    if (dynamic.getName().equals(selectType))
                        list.add(createFragment(dynamic.getName(), dynamic.getType()));
                }
        }

        tabScrollBar = new TabScrollBar(this, vpFb, tlFb, list);

        TabScrollBarUtils.initTabBarNoLine(tabScrollBar, mActivity);
        tabScrollBar.setTabMode(0).create();
    }

    /**
     * Each tab's page is a NewGoodsFragment for the given category type.
     */
    private TabScrollBar.BarTab createFragment(String name, String selectType) {
        TabScrollBar.BarTab barTab = new TabScrollBar.BarTab();
        barTab.setTitle(name);
        barTab.setFragment(NewGoodsFragment.create(selectType, 0));
        return barTab;
    }
}
