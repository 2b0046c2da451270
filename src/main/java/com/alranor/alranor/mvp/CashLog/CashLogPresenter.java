/*
 * Routes cash-log requests to CashLogModel while a view is attached, adding overloads with fixed
 * defaults.
 */
package com.alranor.alranor.mvp.CashLog;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class CashLogPresenter extends BasePresenter<CashLogContract.view, CashLogModel> implements CashLogContract.presenter {

    /**
     * Page size defaults to 50: cashLogList(type, 2) becomes cashLogList(type, 2, 50).
     */
    public void cashLogList(String type, int page) {
        cashLogList(type, page, 50);
    }

    /**
     * An empty type string is passed when no type is given.
     */
    public void cashLogList(int page) {
        cashLogList("", page, 50);
    }

    @Override
    public void cashLogList(String type, int page, int size) {
        if (isAttached()) {
            getModel().cashLogList(type, page, size);
        }
    }

    @Override
    public void cashLogView(int id) {
        if (isAttached()) {
            getModel().cashLogView(id);
        }
    }
}
