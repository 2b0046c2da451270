/*
 * Posts the feedback through NetManager with the current view and notifies that view when the call
 * succeeds. The BaseResponse content is not read, and there is no onFail override here.
 */
package com.alranor.alranor.mvp.Feedback;

import com.alranor.alranor.model.FeedbackVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class FeedbackModel extends BaseModel<FeedbackContract.view> implements FeedbackContract.presenter {
    @Override
    public void feedbackSave(FeedbackVO feedbackVO) {
        NetManager.feedbackSave(feedbackVO, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().feedbackSaveSuccess();
            }
        });
    }
}
