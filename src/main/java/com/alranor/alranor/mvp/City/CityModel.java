/*
 * Turns each city request into a NetManager call, passing the current MVP view and a listener
 * whose onSuccess hands the response's data to the view's matching success callback. No method
 * here overrides onFail, so failures are left to OnSimpleNetListener's own handling. CityPresenter
 * calls these only after its isAttached() check.
 */
package com.alranor.alranor.mvp.City;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.CityAreaAllResponse;
import com.alranor.alranor.net.response.CityAreaCacheVersionResponse;
import com.alranor.alranor.net.response.CityAreaViewResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class CityModel extends BaseModel<CityContract.view> implements CityContract.presenter {
    @Override
    public void cityList(int cityId, String keyword) {
        // The list response is parsed as CityAreaAllResponse, the same type cityAreaAll uses, so
        // both deliver a List<CityBean> to their callbacks.
        NetManager.cityList(cityId, keyword, getMvpView(), new NetManager.OnSimpleNetListener<CityAreaAllResponse>() {
            @Override
            public void onSuccess(CityAreaAllResponse response) {
                // getMvpView() is read again when the response arrives, not when the request is
                // sent.
                getMvpView().cityListSuccess(response.getData());
            }
        });
    }

    @Override
    public void cityView(int cityId) {
        // cityView and cityAreaView both parse CityAreaViewResponse but report through different
        // callbacks, so the view can tell which request answered.
        NetManager.cityView(cityId, getMvpView(), new NetManager.OnSimpleNetListener<CityAreaViewResponse>() {
            @Override
            public void onSuccess(CityAreaViewResponse response) {
                getMvpView().cityViewSuccess(response.getData());
            }
        });
    }

    @Override
    public void cityAreaAll() {
        NetManager.cityAreaAll(getMvpView(), new NetManager.OnSimpleNetListener<CityAreaAllResponse>() {
            @Override
            public void onSuccess(CityAreaAllResponse response) {
                getMvpView().cityAreaAllSuccess(response.getData());
            }
        });
    }

    @Override
    public void cityAreaCacheVersion() {
        NetManager.cityAreaCacheVersion(getMvpView(), new NetManager.OnSimpleNetListener<CityAreaCacheVersionResponse>() {
            @Override
            public void onSuccess(CityAreaCacheVersionResponse response) {
                // The data arrives as an int, matching the parameter of
                // cityAreaCacheVersionSuccess.
                getMvpView().cityAreaCacheVersionSuccess(response.getData());
            }
        });
    }

    @Override
    public void cityAreaView(int cityId) {
        NetManager.cityAreaView(cityId, getMvpView(), new NetManager.OnSimpleNetListener<CityAreaViewResponse>() {
            @Override
            public void onSuccess(CityAreaViewResponse response) {
                getMvpView().cityAreaViewSuccess(response.getData());
            }
        });
    }
}
