/*
 * Defines the advert-list exchange: the presenter side asks for adverts by a position string, and
 * the view side receives the resulting list of AdListResponse.DataBean entries.
 */
package com.alranor.alranor.mvp.Ad;

import com.alranor.alranor.net.response.AdListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.List;

public interface AdContract {
    interface view extends IMvpView {
        /**
         * 广告列表请求成功
         * @param data
         */
        void adListSuccess(List<AdListResponse.DataBean> data);
    }

    interface presenter {
        /**
         * 广告列表
         * @param position
         */
        void adList(String position);
    }
}
