/*
 * Requests the districts for an id through NetManager and, on success, passes the response's data
 * list to districtListSuccess; failures are left to OnSimpleNetListener's own onFail.
 */
package com.alranor.alranor.mvp.DistrictList;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.DistrictListResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class DistrictListModel extends BaseModel<DistrictListContract.view> implements DistrictListContract.presenter {
    @Override
    public void districtList(int id) {
        NetManager.districtList(id, getMvpView(), new NetManager.OnSimpleNetListener<DistrictListResponse>() {
            @Override
            public void onSuccess(DistrictListResponse response) {
                getMvpView().districtListSuccess(response.getData());
            }
        });
    }
}
