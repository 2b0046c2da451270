/*
 * Gives a location-choosing screen a base that implements the district list view with an empty
 * callback. A subclass overrides districtListSuccess to receive the List of DistrictBean, and the
 * constructor only forwards its IMvpView to BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.DistrictBean;
import com.alranor.alranor.mvp.DistrictList.DistrictListContract;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

public abstract class IChooseLocationA extends BaseView implements DistrictListContract.view {

    public IChooseLocationA(IMvpView v) {
        super(v);
    }

    @Override
    public void districtListSuccess(List<DistrictBean> data) {

    }
}
