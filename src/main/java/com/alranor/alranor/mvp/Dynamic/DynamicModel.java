/*
 * Maps each dynamic request onto a NetManager call, passing the current MVP view and a listener.
 * On success it either forwards the response data to the matching view callback or, for actions
 * answered with a plain BaseResponse, calls a no-argument success callback. dynamicView is the
 * only method that overrides onFail, sending the failure text to dynamicViewFail; the rest leave
 * failures to OnSimpleNetListener's own handling. Each callback reads getMvpView() when the
 * response arrives.
 */
package com.alranor.alranor.mvp.Dynamic;

import com.alranor.alranor.model.DynamicVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.DynamicCategoryListResponse;
import com.alranor.alranor.net.response.DynamicListResponse;
import com.alranor.alranor.net.response.DynamicViewResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

import java.util.Map;

public class DynamicModel extends BaseModel<DynamicContract.view> implements DynamicContract.presenter {
    @Override
    public void dynamicCancelLike(int dynamicId) {
        // Cancel-like, delete, like, share, visit, save and update all parse BaseResponse and
        // ignore its content, so the view learns only that the call succeeded.
        NetManager.dynamicCancelLike(dynamicId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().dynamicCancelLikeSuccess();
            }
        });
    }

    @Override
    public void dynamicDelete(int dynamicId) {
        NetManager.dynamicDelete(dynamicId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().dynamicDeleteSuccess();
            }
        });
    }

    @Override
    public void dynamicLike(int dynamicId) {
        NetManager.dynamicLike(dynamicId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().dynamicLikeSuccess();
            }
        });
    }

    @Override
    public void dynamicList(Map<String, Object> params) {
        // The map goes to NetManager unchanged, and this method adds no defaults; DynamicPresenter
        // decides which keys it holds.
        NetManager.dynamicList(params, getMvpView(), new NetManager.OnSimpleNetListener<DynamicListResponse>() {
            @Override
            public void onSuccess(DynamicListResponse response) {
                getMvpView().dynamicListSuccess(response.getData());
            }
        });
    }

    @Override
    public void dynamicMemberList(int memberId, int pageNumber, int pageSize) {
        // The member, own and filtered lists all parse DynamicListResponse and pass its DataBean,
        // but each reports through its own callback so the view can tell the lists apart.
        NetManager.dynamicMemberList(memberId, pageNumber, pageSize, getMvpView(), new NetManager.OnSimpleNetListener<DynamicListResponse>() {
            @Override
            public void onSuccess(DynamicListResponse response) {
                getMvpView().dynamicMemberListSuccess(response.getData());
            }
        });
    }

    @Override
    public void dynamicMyList(int pageNumber, int pageSize) {
        NetManager.dynamicMyList(pageNumber, pageSize, getMvpView(), new NetManager.OnSimpleNetListener<DynamicListResponse>() {
            @Override
            public void onSuccess(DynamicListResponse response) {
                getMvpView().dynamicMyListSuccess(response.getData());
            }
        });
    }

    @Override
    public void dynamicRecordShare(int id) {
        NetManager.dynamicRecordShare(id, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().dynamicRecordShareSuccess();
            }
        });
    }

    @Override
    public void dynamicRecordVisit(int id) {
        NetManager.dynamicRecordVisit(id, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().dynamicRecordVisitSuccess();
            }
        });
    }

    @Override
    public void dynamicSave(DynamicVO dynamicVO) {
        // The DynamicVO is handed to NetManager as the caller built it, with no field checks here;
        // dynamicUpdate takes the same path.
        NetManager.dynamicSave(dynamicVO, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().dynamicSaveSuccess();
            }
        });
    }

    @Override
    public void dynamicUpdate(DynamicVO dynamicVO) {
        NetManager.dynamicUpdate(dynamicVO, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().dynamicUpdateSuccess();
            }
        });
    }

    @Override
    public void dynamicView(int dynamicId) {
        NetManager.dynamicView(dynamicId, getMvpView(), new NetManager.OnSimpleNetListener<DynamicViewResponse>() {
            @Override
            public void onSuccess(DynamicViewResponse response) {
                getMvpView().dynamicViewSuccess(response.getData());
            }

            // Without this override nothing would call dynamicViewFail; the result text is passed
            // on as it is.
            @Override
            public void onFail(String result) {
                getMvpView().dynamicViewFail(result);
            }
        });
    }

    @Override
    public void dynamicCategoryList() {
        // The category data is a list of DynamicCategoryListResponse.DataBean, passed straight to
        // dynamicCategoryListSuccess.
        NetManager.dynamicCategoryList(getMvpView(), new NetManager.OnSimpleNetListener<DynamicCategoryListResponse>() {
            @Override
            public void onSuccess(DynamicCategoryListResponse response) {
                getMvpView().dynamicCategoryListSuccess(response.getData());
            }
        });
    }
}
