/*
 * Contract for two file lookups, a token by type and VOD info, where each request has both a
 * success and a failure callback on the view.
 */
package com.alranor.alranor.mvp.File;

import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

public interface FileContract {


    interface view extends  IMvpView{
        void fileTokenSuccess(FileTokenResponse.DataBean data);
        void fileTokenFail();

        void fileVodInfoSuccess(FileVodInfoResponse.DataBean data);
        void fileVodInfoFail();
    }

    interface presenter{
        void fileToken(int type);
        void fileVodInfo();
    }

}
