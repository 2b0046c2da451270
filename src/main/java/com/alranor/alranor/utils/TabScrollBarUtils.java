/*
 * Sets up a TabScrollBar with the item_top_tabview layout for every tab and a zero-height built-in
 * indicator, styling each tab through text appearances. initTabBar shows a line view under the
 * selected tab and styles with TabTextSelect2 or TabTextNormal2. initTabBarNoLine keeps the line
 * hidden for every tab and styles with TabTextSelect or TabTextNormal.
 */
package com.alranor.alranor.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alranor.alranor.R;
import com.alranor.alranor.widget.TabScrollBar;

import java.util.List;

public class TabScrollBarUtils {
    /**
     * 导航
     *
     * @param mBar
     */
    public static void initTabBar(TabScrollBar mBar, Context mContext) {
        // The built-in indicator is hidden so that the layout's line view is the only mark of the
        // selected tab.
        mBar.setSelectedTabIndicatorHeight(0)
                .setCustomTabView(R.layout.item_top_tabview, new TabScrollBar.OnCustomViewListener() {
                    @Override
                    public void initView(View root, final List<TabScrollBar.BarTab> tabs, final int pos, final int current) {
                        TextView tv = root.findViewById(R.id.tv_itt);
                        View line = root.findViewById(R.id.line_itt);
                        tv.setText(tabs.get(pos).getTitle());
                        // The selected style is applied first and replaced for tabs other than
                        // current; the current tab's line keeps the visibility set in the layout.
                        tv.setTextAppearance(mContext, R.style.TabTextSelect2);
                        if (pos != current) {
                            tv.setTextAppearance(mContext, R.style.TabTextNormal2);
                            line.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onTabSelected(View root) {
                        TextView tv = root.findViewById(R.id.tv_itt);
                        View line = root.findViewById(R.id.line_itt);
                        // Selecting and unselecting switch both the text style and the line's
                        // visibility.
                        tv.setTextAppearance(mContext, R.style.TabTextSelect2);
                        line.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onTabUnselected(View root) {
                        TextView tv = root.findViewById(R.id.tv_itt);
                        View line = root.findViewById(R.id.line_itt);
                        tv.setTextAppearance(mContext, R.style.TabTextNormal2);
                        line.setVisibility(View.GONE);
                    }
                });
    }

    public static void initTabBarNoLine(TabScrollBar mBar, Context mContext) {
        mBar.setSelectedTabIndicatorHeight(0)
                .setCustomTabView(R.layout.item_top_tabview, new TabScrollBar.OnCustomViewListener() {
                    @Override
                    public void initView(View root, final List<TabScrollBar.BarTab> tabs, final int pos, final int current) {
                        TextView tv = root.findViewById(R.id.tv_itt);
                        View line = root.findViewById(R.id.line_itt);
                        tv.setText(tabs.get(pos).getTitle());
                        tv.setTextAppearance(mContext, R.style.TabTextSelect);
                        // The line is hidden for every tab here, and neither callback shows it
                        // again.
                        line.setVisibility(View.GONE);
                        if (pos != current) {
                            tv.setTextAppearance(mContext, R.style.TabTextNormal);
                        }
                    }

                    @Override
                    public void onTabSelected(View root) {
                        TextView tv = root.findViewById(R.id.tv_itt);
                        // Only the text style changes on selection in this variant.
                        tv.setTextAppearance(mContext, R.style.TabTextSelect);
                    }

                    @Override
                    public void onTabUnselected(View root) {
                        TextView tv = root.findViewById(R.id.tv_itt);
                        tv.setTextAppearance(mContext, R.style.TabTextNormal);
                    }
                });
    }
}
