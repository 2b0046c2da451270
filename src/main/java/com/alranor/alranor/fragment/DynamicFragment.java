/*
 * Shows dynamic posts in tabs, one NewDynamicFragment per tab, with the search button opening the
 * dynamic search screen. The tab list is built when lazy loading runs. The first tab covers all
 * categories, and one tab follows for each cached dynamic category, in cache order.
 */
package com.alranor.alranor.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.net.response.DynamicCategoryListResponse;
import com.alranor.alranor.ui.SearchDynamicActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.TabScrollBarUtils;
import com.alranor.alranor.widget.TabScrollBar;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseMFragment {
    @BindView(R.id.tl_fd)
    TabLayout tlFd;

    @BindView(R.id.vp_fd)
    ViewPager vpFd;

    private TabScrollBar tabScrollBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyData() {
        initTab();
    }

    private void initTab() {
        List<TabScrollBar.BarTab> list = new ArrayList<>();

        // Id -1 stands for all categories and keeps this tab first.
        list.add(createFragment(getString(R.string.all), -1));

        // With a null cache only the "all" tab appears.
        if (Constants.DYNAMIC_LIST != null)
            for (DynamicCategoryListResponse.DataBean dynamic : Constants.DYNAMIC_LIST) {
                list.add(createFragment(dynamic.getName(), dynamic.getId()));
            }

        tabScrollBar = new TabScrollBar(this, vpFd, tlFd, list);

        TabScrollBarUtils.initTabBarNoLine(tabScrollBar, mActivity);
        tabScrollBar.setTabMode(0).create();
    }

    /**
     * Each tab's page is a NewDynamicFragment created with that category's id.
     */
    private TabScrollBar.BarTab createFragment(String name, int dymamicId) {
        TabScrollBar.BarTab barTab = new TabScrollBar.BarTab();
        barTab.setTitle(name);
        barTab.setFragment(NewDynamicFragment.create(dymamicId));
        return barTab;
    }

    /**
     * ButterKnife attaches this to the search text view. The switch leaves room for more ids in
     * the same handler.
     */
    @OnClick({R.id.tv_search_fd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_fd:
                showNext(SearchDynamicActivity.class);
                break;
        }
    }
}
