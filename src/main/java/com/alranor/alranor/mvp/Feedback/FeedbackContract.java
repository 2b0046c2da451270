/*
 * Contract for saving feedback: the presenter side takes a FeedbackVO, and the view is told only
 * of success.
 */
package com.alranor.alranor.mvp.Feedback;

import com.alranor.alranor.model.FeedbackVO;
import com.gjn.easytool.easymvp.Interface.IMvpView;

public interface FeedbackContract {
    interface view extends IMvpView{
        void feedbackSaveSuccess();
    }
    interface presenter{
        void feedbackSave(FeedbackVO feedbackVO);
    }
}
