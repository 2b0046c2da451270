/*
 * Sends each comment request through NetManager, passing the view from getMvpView() together with
 * a listener, and on success reports back to that view. Only onSuccess is overridden, so failures
 * are handled by whatever OnSimpleNetListener does by default.
 */
package com.alranor.alranor.mvp.DynamicComment;

import com.alranor.alranor.model.DynamicCommentVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.MessageListResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class DynamicCommentModel extends BaseModel<DynamicCommentContract.view> implements DynamicCommentContract.presenter {
    @Override
    public void dynamicCommentDelete(int commentId) {
        // The response body is not read; the view only learns that the delete succeeded.
        NetManager.dynamicCommentDelete(commentId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().dynamicCommentDeleteSuccess();
            }
        });
    }

    @Override
    public void dynamicCommentAdd(DynamicCommentVO dynamicCommentVO) {
        NetManager.dynamicCommentAdd(dynamicCommentVO, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().dynamicCommentAddSuccess();
            }
        });
    }

    @Override
    public void dynamicCommentList(int dynamicId, int page, int pageSize) {
        // Page and pageSize are passed through unchanged, and the view receives only the DataBean
        // from response.getData(), not the whole response.
        NetManager.dynamicCommentList(dynamicId, page, pageSize, getMvpView(), new NetManager.OnSimpleNetListener<MessageListResponse>() {
            @Override
            public void onSuccess(MessageListResponse response) {
                getMvpView().dynamicCommentListSuccess(response.getData());
            }
        });
    }
}
