/*
 * Gives the city contract view empty callbacks, so a subclass overrides only the city results it
 * uses, and forwards the IMvpView to BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.CityBean;
import com.alranor.alranor.mvp.City.CityContract;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

public abstract class ISwitchDestinationA extends BaseView implements CityContract.view {
    public ISwitchDestinationA(IMvpView pIMvpView) {
        super(pIMvpView);
    }

    @Override
    public void cityListSuccess(List<CityBean> pData) {

    }

    @Override
    public void cityAreaAllSuccess(List<CityBean> pData) {

    }

    /**
     * The version arrives as a bare int; nothing here compares or stores it.
     */
    @Override
    public void cityAreaCacheVersionSuccess(int pVersion) {

    }

    @Override
    public void cityViewSuccess(CityBean pBean) {

    }

    @Override
    public void cityAreaViewSuccess(CityBean pBean) {

    }
}
