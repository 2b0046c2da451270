/*
 * Declares the city and area contract: requests for city lists, a single city, all areas, an area
 * cache version and an area view, each paired with a view callback that receives its result.
 */
package com.alranor.alranor.mvp.City;

import com.alranor.alranor.model.CityBean;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.List;

public interface CityContract {

    interface view extends IMvpView {

        void cityListSuccess(List<CityBean> cityBeanList);

        void cityViewSuccess(CityBean cityBean);

        void cityAreaAllSuccess(List<CityBean> cityBeanList);

        void cityAreaCacheVersionSuccess(int version);

        void cityAreaViewSuccess(CityBean cityBean);
    }

    interface presenter {

        void cityList(int cityId, String keyword);

        void cityView(int cityId);

        void cityAreaAll();

        void cityAreaCacheVersion();

        void cityAreaView(int cityId);

    }
}
