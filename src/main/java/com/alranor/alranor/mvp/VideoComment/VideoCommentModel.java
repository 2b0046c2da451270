/*
 * Runs each comment request through NetManager with the current view and a listener whose success
 * callback forwards the result to that view. The view is fetched again when the reply arrives.
 * Only success is overridden, so failures go to the listener's default handling.
 */
package com.alranor.alranor.mvp.VideoComment;

import com.alranor.alranor.model.VideoCommentVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.MessageListResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class VideoCommentModel extends BaseModel<VideoCommentContract.view> implements VideoCommentContract.presenter {

    @Override
    public void videoCommentAdd(VideoCommentVO vo) {
        NetManager.videoCommentAdd(vo, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // An add carries no payload the view needs, so only a bare success signal is
                // passed on.
                getMvpView().videoCommentAddSuccess();
            }
        });
    }

    @Override
    public void videoCommentDelete(int id) {
        NetManager.videoCommentDelete(id, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Deletion, like adding, reports success without passing on any response content.
                getMvpView().videoCommentDeleteSuccess();
            }
        });
    }

    @Override
    public void videoCommentList(int videoId, int pageNum, int pageSize) {
        NetManager.videoCommentList(videoId, pageNum, pageSize, getMvpView(), new NetManager.OnSimpleNetListener<MessageListResponse>() {
            @Override
            public void onSuccess(MessageListResponse messageListResponse) {
                // Only the response's data is handed on, so the view gets the page of comments
                // rather than the wrapper.
                getMvpView().videoCommentListSuccess(messageListResponse.getData());
            }
        });
    }
}
