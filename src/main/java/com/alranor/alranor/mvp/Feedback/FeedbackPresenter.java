/*
 * Passes feedbackSave to the model only while a view is attached; otherwise the request is skipped
 * and no callback follows.
 */
package com.alranor.alranor.mvp.Feedback;

import com.alranor.alranor.model.FeedbackVO;
import com.gjn.easytool.easymvp.base.BasePresenter;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.view,FeedbackModel> implements FeedbackContract.presenter {
    @Override
    public void feedbackSave(FeedbackVO feedbackVO) {
        if (isAttached())
            getModel().feedbackSave(feedbackVO);
    }
}
