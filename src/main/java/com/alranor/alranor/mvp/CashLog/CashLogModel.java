/*
 * Fetches cash-account log pages and single log entries through NetManager, handing each reply's
 * data to the view. Both methods give NetManager the current view along with a listener that
 * overrides only onSuccess.
 */
package com.alranor.alranor.mvp.CashLog;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.CashLogListResponse;
import com.alranor.alranor.net.response.CashLogViewResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class CashLogModel extends BaseModel<CashLogContract.view> implements CashLogContract.presenter {
    @Override
    public void cashLogList(String type, int page, int size) {
        // type, page and size go to NetManager as given; the presenter's shorter overloads fill in
        // size 50 and an empty type.
        NetManager.cashLogList(type, page, size, getMvpView(), new NetManager.OnSimpleNetListener<CashLogListResponse>(){
            @Override
            public void onSuccess(CashLogListResponse response) {
                getMvpView().cashLogListSuccess(response.getData());
            }
        });
    }

    @Override
    public void cashLogView(int id) {
        // The detail reply's data reaches the view as a CashBean.
        NetManager.cashLogView(id, getMvpView(), new NetManager.OnSimpleNetListener<CashLogViewResponse>(){
            @Override
            public void onSuccess(CashLogViewResponse response) {
                getMvpView().cashLogViewSuccess(response.getData());
            }
        });
    }

}
