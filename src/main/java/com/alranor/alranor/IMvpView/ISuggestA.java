/*
 * Implements the feedback and file contract views with empty bodies, so a subclass overrides only
 * the results it handles; the constructor just forwards the IMvpView to BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.mvp.Feedback.FeedbackContract;
import com.alranor.alranor.mvp.File.FileContract;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class ISuggestA extends BaseView implements FeedbackContract.view, FileContract.view {
    public ISuggestA(IMvpView pIMvpView) {
        super(pIMvpView);
    }

    @Override
    public void feedbackSaveSuccess() {

    }

    @Override
    public void fileTokenSuccess(FileTokenResponse.DataBean pData) {

    }

    /**
     * Carries no argument, so an override can react to a failed token request but cannot see its
     * cause.
     */
    @Override
    public void fileTokenFail() {

    }

    @Override
    public void fileVodInfoSuccess(FileVodInfoResponse.DataBean pData) {

    }

    @Override
    public void fileVodInfoFail() {

    }
}
