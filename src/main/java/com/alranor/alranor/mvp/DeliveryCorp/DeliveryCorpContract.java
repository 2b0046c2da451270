/*
 * Declares the delivery-company contract: requests for a cache version, a lookup by code, the full
 * list and a view by id, each paired with a view callback.
 */
package com.alranor.alranor.mvp.DeliveryCorp;

import com.alranor.alranor.model.DeliveryCorpBean;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.List;

public interface DeliveryCorpContract {

    interface view extends IMvpView {

        /**
         * The cache version is a long here, unlike the int used by the city contract.
         */
        void deliveryCorpCacheVersionSuccess(long response);

        void deliveryCorpFindSuccess(DeliveryCorpBean response);

        void deliveryCorpListSuccess(List<DeliveryCorpBean> response);

        void deliveryCorpViewSuccess(DeliveryCorpBean response);
    }

    interface presenter {

        void deliveryCorpCacheVersion();

        void deliveryCorpFind(String code);

        void deliveryCorpList();

        void deliveryCorpView(int id);

    }
}
