// Stand-in for the com.gjn bottombarlibrary (not served by any registry): a plain bottom-bar tab (title, image, page).
package com.gjn.bottombarlibrary;

import android.support.v4.app.Fragment;

public class NBarTab implements INavigationBar {
    private String title;
    private Object img;
    private Fragment fragment;

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Object getImg() {
        return img;
    }

    public void setImg(Object img) {
        this.img = img;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
