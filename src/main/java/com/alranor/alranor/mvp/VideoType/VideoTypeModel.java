/*
 * Fetches video types through NetManager and passes the unwrapped response data to the current
 * view.
 */
package com.alranor.alranor.mvp.VideoType;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.VideoTypeListResponse;
import com.alranor.alranor.net.response.VideoTypeViewResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class VideoTypeModel extends BaseModel<VideoTypeContract.view> implements VideoTypeContract.presenter {

    @Override
    public void videoTypeList() {
        NetManager.videoTypeList(getMvpView(), new NetManager.OnSimpleNetListener<VideoTypeListResponse>() {
            @Override
            public void onSuccess(VideoTypeListResponse videoTypeListResponse) {
                // The view is re-read and null-checked when the reply arrives, since it may be
                // gone by then; the list's failure path follows the same rule.
                if(getMvpView() != null){
                    getMvpView().videoTypeListSuccess(videoTypeListResponse.getData());
                }

            }

            @Override
            public void onFail(String errorMsg) {
                if(getMvpView() != null){
                    getMvpView().videoTypeListFail();
                }
            }
        });
    }

    @Override
    public void videoTypeView() {
        NetManager.videoTypeView(getMvpView(), new NetManager.OnSimpleNetListener<VideoTypeViewResponse>() {
            @Override
            public void onSuccess(VideoTypeViewResponse responseData) {
                // This callback calls the view directly and leaves failures to the listener's
                // default handling.
                getMvpView().videoTypeViewSuccess(responseData.getData());
            }
        });
    }
}
