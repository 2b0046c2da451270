/*
 * Declares the video type feature: a request for the list of types and one for a single type view,
 * with view callbacks for both results and for a failed list load.
 */
package com.alranor.alranor.mvp.VideoType;

import com.alranor.alranor.net.response.VideoTypeListResponse;
import com.alranor.alranor.net.response.VideoTypeViewResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.List;

public interface VideoTypeContract {

    interface presenter{
        void videoTypeList();
        void videoTypeView();
    }

    interface view extends IMvpView{
        void videoTypeListSuccess(List<VideoTypeListResponse.DataBean> dataBeans);
        void videoTypeViewSuccess(VideoTypeViewResponse.DataBean dataBean);
        /**
         * Only the list request has a failure callback; the type view has none.
         */
        void videoTypeListFail();
    }

}
