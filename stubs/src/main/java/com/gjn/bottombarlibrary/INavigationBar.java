// Stand-in for the com.gjn bottombarlibrary (not served by any registry): what a bottom-bar tab offers.
package com.gjn.bottombarlibrary;

import android.support.v4.app.Fragment;

public interface INavigationBar {
    String getTitle();

    Object getImg();

    Fragment getFragment();
}
