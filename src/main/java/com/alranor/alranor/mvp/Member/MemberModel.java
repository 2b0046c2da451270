/*
 * Sends each member request through NetManager and, on success, hands the response payload to the
 * matching view callback. Every call passes the current view from getMvpView() along with an
 * OnSimpleNetListener. Only onSuccess is overridden here, so failures take whatever default the
 * listener defines. Calls without a payload, such as focus and cancel focus, notify the view with
 * no arguments.
 */
package com.alranor.alranor.mvp.Member;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.FocusListResponse;
import com.alranor.alranor.net.response.MemberEvaluationListResponse;
import com.alranor.alranor.net.response.MemberInfoResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

import java.util.Map;

public class MemberModel extends BaseModel<MemberContract.view> implements MemberContract.presenter{

    @Override
    public void memberCancelFocus(int memberId) {
        // The BaseResponse body is ignored, because reaching onSuccess is the whole signal.
        NetManager.memberCancelFocus(memberId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().memberCancelFocusSuccess();
            }
        });
    }

    @Override
    public void memberFocus(int memberId) {
        NetManager.memberFocus(memberId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().memberFocusSuccess();
            }
        });
    }

    @Override
    public void memberInfo(int memberId) {
        NetManager.memberInfo(memberId, getMvpView(), new NetManager.OnSimpleNetListener<MemberInfoResponse>() {
            @Override
            public void onSuccess(MemberInfoResponse response) {
                // Only the data part of the response reaches the view, as a MemberBean.
                getMvpView().memberInfoSuccess(response.getData());
            }
        });
    }

    @Override
    public void memberFocusList(int page, int size) {
        NetManager.memberFocusList(page, size, getMvpView(), new NetManager.OnSimpleNetListener<FocusListResponse>() {
            @Override
            public void onSuccess(FocusListResponse response) {
                // Focus and fans lists arrive as the same FocusListResponse type, so each goes to
                // its own callback according to the request that was made.
                getMvpView().memberFocusListSuccess(response.getData());
            }
        });
    }

    @Override
    public void memberFansList(int page, int size) {
        NetManager.memberFansList(page, size, getMvpView(), new NetManager.OnSimpleNetListener<FocusListResponse>() {
            @Override
            public void onSuccess(FocusListResponse response) {
                getMvpView().memberFansListSuccess(response.getData());
            }
        });
    }

    @Override
    public void memberEvaluationList(int memberId,Map<String, Object> params) {
        // The params map is handed to NetManager as given, beside the member id, and its keys are
        // left to the caller.
        NetManager.memberEvaluationList(memberId,params, getMvpView(), new NetManager.OnSimpleNetListener<MemberEvaluationListResponse>() {
            @Override
            public void onSuccess(MemberEvaluationListResponse response) {
                getMvpView().memberEvaluationListSuccess(response.getData());
            }
        });
    }
}
