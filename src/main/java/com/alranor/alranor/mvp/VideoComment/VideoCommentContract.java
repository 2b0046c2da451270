/*
 * Pairs the requests for adding, deleting and paging a video's comments with the view callbacks
 * that each request's success triggers; the model and the presenter both implement the request
 * side.
 */
package com.alranor.alranor.mvp.VideoComment;

import com.alranor.alranor.model.VideoCommentVO;
import com.alranor.alranor.net.response.MessageListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

public interface VideoCommentContract {

    interface presenter {
        void videoCommentAdd(VideoCommentVO vo);

        void videoCommentDelete(int id);

        void videoCommentList(int videoId, int pageNum, int pageSize);
    }

    interface view extends IMvpView {
        void videoCommentAddSuccess();

        void videoCommentDeleteSuccess();

        /**
         * The view receives the data part of the list response, not the whole response.
         */
        void videoCommentListSuccess(MessageListResponse.DataBean data);
    }

}
