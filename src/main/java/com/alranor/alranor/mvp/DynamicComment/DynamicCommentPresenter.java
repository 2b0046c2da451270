/*
 * Forwards each comment request to DynamicCommentModel only while isAttached() is true; a call
 * made while detached is dropped and no callback follows.
 */
package com.alranor.alranor.mvp.DynamicComment;

import com.alranor.alranor.model.DynamicCommentVO;
import com.gjn.easytool.easymvp.base.BasePresenter;

public class DynamicCommentPresenter extends BasePresenter<DynamicCommentContract.view,DynamicCommentModel> implements DynamicCommentContract.presenter {
    @Override
    public void dynamicCommentDelete(int commentId) {
        if (isAttached())
            getModel().dynamicCommentDelete(commentId);
    }

    @Override
    public void dynamicCommentAdd(DynamicCommentVO dynamicCommentVO) {
        if (isAttached())
            getModel().dynamicCommentAdd(dynamicCommentVO);
    }

    @Override
    public void dynamicCommentList(int dynamicId, int page, int pageSize) {
        if (isAttached())
            getModel().dynamicCommentList(dynamicId, page, pageSize);
    }
    /**
     * Overload with a fixed page size of 50: dynamicCommentList(7, 2) requests page 2 of dynamic 7
     * with 50 comments per page. The attach check still applies.
     */
    public void dynamicCommentList(int dynamicId,int page) {
        dynamicCommentList(dynamicId, page,50);
    }
}
