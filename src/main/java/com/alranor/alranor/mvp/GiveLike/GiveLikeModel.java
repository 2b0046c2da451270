/*
 * Requests one page of the member give list through NetManager with the current view and, on
 * success, hands response.getData() to that view; only onSuccess is overridden.
 */
package com.alranor.alranor.mvp.GiveLike;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.MemberGiveListResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class GiveLikeModel extends BaseModel<GiveLikeContract.view> implements GiveLikeContract.presenter {
    @Override
    public void memberGiveList(int page, int pageSize) {
        NetManager.memberGiveList(page, pageSize, getMvpView(), new NetManager.OnSimpleNetListener<MemberGiveListResponse>() {
            @Override
            public void onSuccess(MemberGiveListResponse response) {
                getMvpView().memberGiveListSuccess(response.getData());
            }
        });
    }
}
