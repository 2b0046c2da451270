/*
 * Forwards comment requests from the screen to VideoCommentModel, but only while a view is
 * attached; calls made after detaching are dropped without any callback.
 */
package com.alranor.alranor.mvp.VideoComment;

import com.alranor.alranor.model.VideoCommentVO;
import com.gjn.easytool.easymvp.base.BasePresenter;

public class VideoCommentPresenter extends BasePresenter<VideoCommentContract.view, VideoCommentModel> implements VideoCommentContract.presenter {

    /**
     * Fixes the page size at 50. For example, videoCommentList(7, 2) asks for page 2 of video 7
     * with 50 comments per page.
     */
    public void videoCommentList(int videoId, int pageNum) {
        videoCommentList(videoId, pageNum, 50);
    }

    @Override
    public void videoCommentAdd(VideoCommentVO vo) {
        if (isAttached()) {
            getModel().videoCommentAdd(vo);
        }
    }

    @Override
    public void videoCommentDelete(int id) {
        if (isAttached()) {
            getModel().videoCommentDelete(id);
        }
    }

    @Override
    public void videoCommentList(int videoId, int pageNum, int pageSize) {
        if (isAttached()) {
            getModel().videoCommentList(videoId, pageNum, pageSize);
        }
    }
}
