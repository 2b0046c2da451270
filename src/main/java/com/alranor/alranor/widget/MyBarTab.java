/*
 * Extends NBarTab with three flags a bottom bar can read for each tab: whether the title shows,
 * which starts true, and the click and tip states, which start false.
 */
package com.alranor.alranor.widget;

import com.gjn.bottombarlibrary.NBarTab;

public class MyBarTab extends NBarTab {
    private boolean isShowTitile = true;
    private boolean isClick;
    private boolean isTip;

    public boolean isShowTitile() {
        return isShowTitile;
    }

    public void setShowTitile(boolean showTitile) {
        isShowTitile = showTitile;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isTip() {
        return isTip;
    }

    public void setTip(boolean tip) {
        isTip = tip;
    }
}
