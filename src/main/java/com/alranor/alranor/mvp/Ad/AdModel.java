/*
 * Requests the advert list for a position through NetManager and forwards the reply's data list to
 * the view.
 */
package com.alranor.alranor.mvp.Ad;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.AdListResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class AdModel extends BaseModel<AdContract.view> implements AdContract.presenter {
    @Override
    public void adList(String position) {
        // Only onSuccess is overridden, so only a successful reply reaches the view from here.
        NetManager.adList(position, getMvpView(), new NetManager.OnSimpleNetListener<AdListResponse>(){
            @Override
            public void onSuccess(AdListResponse response) {
                getMvpView().adListSuccess(response.getData());
            }
        });
    }
}
