/*
 * Wraps an IMvpView in a BaseView and adds no callbacks.
 */
package com.alranor.alranor.IMvpView;

import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public class A extends BaseView {

    public A(IMvpView iMvpView) {
        super(iMvpView);
    }
}
