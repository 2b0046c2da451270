/*
 * Passes district requests to DistrictListModel only while a view is attached; otherwise they are
 * dropped.
 */
package com.alranor.alranor.mvp.DistrictList;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class DistrictListPresenter extends BasePresenter<DistrictListContract.view, DistrictListModel> implements DistrictListContract.presenter {
    @Override
    public void districtList(int id) {
        if (isAttached()) {
            getModel().districtList(id);
        }
    }
}
