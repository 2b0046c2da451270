// Stand-in for the com.gjn.easytool MVP library (not served by any registry): what every MVP view offers to the net layer.
package com.gjn.easytool.easymvp.Interface;

public interface IMvpView {
    void showProgress(boolean show);

    void fail(String msg);

    void error(Throwable e);
}
