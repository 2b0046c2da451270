/*
 * Opens a market screen for a type string and shows two pages, seller then buyer, in a tab pager.
 * The type arrives through select(), which stores it under TYPE in the launch bundle. initView
 * reads it back, shows it as the title and hands it to both fragment factories, so it must be read
 * before initTab runs. The title bar's right button opens the goods search screen.
 */
package com.alranor.alranor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.fragment.BuyerFragment;
import com.alranor.alranor.fragment.SellerFragment;
import com.alranor.alranor.utils.TabScrollBarUtils;
import com.alranor.alranor.widget.TabScrollBar;
import com.gjn.easytool.utils.ActivityUtils;
import com.gjn.toolbarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MarketActivity extends BaseMActivity {
    /**
     * Bundle key shared by select() and initView; changing it on one side alone makes the screen
     * fall back to an empty type.
     */
    public static final String TYPE = "TYPE";
    TitleBar tbAm;
    TabLayout tlAm;
    ViewPager vpAm;
    private String type;
    private TabScrollBar tabScrollBar;

    /**
     * Static launcher; the passed type becomes both the title text and each fragment's argument.
     */
    public static void select(Activity activity, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        ActivityUtils.showNext(activity, MarketActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market;
    }

    @Override
    protected void initView() {
        // Without the key this yields "", so the title is blank and both fragments are created
        // with "".
        type = mBundle.getString(TYPE, "");
        tbAm.setTitleText(type);
        tbAm.setRightOnClickListener(v -> {
            showNext(SearchGoodsActivity.class);
        });
        // Runs after type is set, because initTab passes it to SellerFragment and BuyerFragment.
        initTab();
    }

    /**
     * List order sets page order: seller is page 0 and buyer is page 1.
     */
    private void initTab() {
        List<TabScrollBar.BarTab> barTabList = new ArrayList<>();

        TabScrollBar.BarTab sellerTab = new TabScrollBar.BarTab();
        sellerTab.setTitle(getString(R.string.seller));
        sellerTab.setFragment(SellerFragment.create(type));
        barTabList.add(sellerTab);

        TabScrollBar.BarTab buyerTab = new TabScrollBar.BarTab();
        buyerTab.setTitle(getString(R.string.buyer));
        buyerTab.setFragment(BuyerFragment.create(type));
        barTabList.add(buyerTab);

        tabScrollBar = new TabScrollBar(this, vpAm, tlAm, barTabList);

        // Tab bar styling is applied before create() is called.
        TabScrollBarUtils.initTabBar(tabScrollBar, mActivity);

        tabScrollBar.create();
    }

    @Override
    protected void initData() {

    }

}
