/*
 * Declares the callbacks a comment screen receives and the requests it can make for a dynamic's
 * comments: delete, add and paged listing. The model and the presenter both implement the
 * presenter interface.
 */
package com.alranor.alranor.mvp.DynamicComment;

import com.alranor.alranor.model.DynamicCommentVO;
import com.alranor.alranor.net.response.MessageListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

public interface DynamicCommentContract {
    interface view extends IMvpView{
        void dynamicCommentDeleteSuccess();
        void dynamicCommentAddSuccess();
        void dynamicCommentListSuccess(MessageListResponse.DataBean data);
    }
    interface presenter{
        void dynamicCommentDelete(int commentId);
        void dynamicCommentAdd(DynamicCommentVO dynamicCommentVO);
        void dynamicCommentList(int dynamicId,int page,int pageSize);
    }
}
