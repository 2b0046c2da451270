/*
 * Turns each cash request into a NetManager call, passing the current view and a listener whose
 * onSuccess forwards the response data to the matching view callback. Only the success path is
 * handled here, and none of these listeners overrides onFail. Results that carry no data, such as
 * the code request, notify the view without arguments.
 */
package com.alranor.alranor.mvp.MemberCash;

import com.alranor.alranor.model.MemberCashOutVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.MemberCashApplyForResponse;
import com.alranor.alranor.net.response.MemberCashLogsResponse;
import com.alranor.alranor.net.response.MemberCashOutInfoResponse;
import com.alranor.alranor.net.response.MemberCashViewResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class MemberCashModel extends BaseModel<MemberCashContract.view> implements MemberCashContract.presenter{


    @Override
    public void memberCashApplyFor(MemberCashOutVO memberCashOut) {
        // The MemberCashOutVO is handed to NetManager as given, and its fields are not checked
        // here.
        NetManager.memberCashApplyFor(memberCashOut, getMvpView(), new NetManager.OnSimpleNetListener<MemberCashApplyForResponse>() {
            @Override
            public void onSuccess(MemberCashApplyForResponse response) {
                getMvpView().memberCashApplyForSuccess(response.getData());
            }
        });
    }

    @Override
    public void memberCashOutInfo() {
        NetManager.memberCashOutInfo(getMvpView(), new NetManager.OnSimpleNetListener<MemberCashOutInfoResponse>() {
            @Override
            public void onSuccess(MemberCashOutInfoResponse response) {
                getMvpView().memberCashOutInfoSuccess(response.getData());
            }
        });
    }

    @Override
    public void memberCashLogs(int page, int size) {
        // page and size go straight to NetManager, and MemberCashPresenter supplies 50 as the size
        // when called with a page only.
        NetManager.memberCashLogs(page, size, getMvpView(), new NetManager.OnSimpleNetListener<MemberCashLogsResponse>() {
            @Override
            public void onSuccess(MemberCashLogsResponse response) {
                getMvpView().memberCashLogsSuccess(response.getData());
            }
        });
    }

    @Override
    public void memberCashSendCode() {
        NetManager.memberCashSendCode(getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().memberCashSendCodeSuccess();
            }
        });
    }

    @Override
    public void memberCashView(int memberId) {
        // The member id selects what NetManager fetches, and the view receives the response data
        // as a CashRecordBean.
        NetManager.memberCashView(memberId, getMvpView(), new NetManager.OnSimpleNetListener<MemberCashViewResponse>() {
            @Override
            public void onSuccess(MemberCashViewResponse response) {
                getMvpView().memberCashViewSuccess(response.getData());
            }
        });
    }
}
