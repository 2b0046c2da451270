/*
 * Declares a single district request by id and the view callback that receives the resulting list
 * of DistrictBean.
 */
package com.alranor.alranor.mvp.DistrictList;

import com.alranor.alranor.model.DistrictBean;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.List;

public interface DistrictListContract {

    interface view extends IMvpView {
        void districtListSuccess(List<DistrictBean> response);
    }

    interface presenter {
        void districtList(int id);
    }
}
