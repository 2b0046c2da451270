/*
 * Guards each city request with isAttached() and passes it to CityModel, so a request made with no
 * view attached is dropped and no callback follows.
 */
package com.alranor.alranor.mvp.City;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class CityPresenter extends BasePresenter<CityContract.view, CityModel> implements CityContract.presenter {
    @Override
    public void cityList(int cityId, String keyword) {
        if (isAttached()) {
            getModel().cityList(cityId, keyword);
        }
    }

    /**
     * Passes its argument through as cityId with an empty keyword, so cityList(1) becomes
     * cityList(1, "").
     */
    public void cityList(int isPopular) {
        cityList(isPopular, "");
    }

    @Override
    public void cityView(int cityId) {
        if (isAttached()) {
            getModel().cityView(cityId);
        }
    }

    @Override
    public void cityAreaAll() {
        if (isAttached()) {
            getModel().cityAreaAll();
        }
    }

    @Override
    public void cityAreaCacheVersion() {
        if (isAttached()) {
            getModel().cityAreaCacheVersion();
        }
    }

    @Override
    public void cityAreaView(int cityId) {
        if (isAttached()) {
            getModel().cityAreaView(cityId);
        }
    }
}
