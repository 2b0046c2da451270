/*
 * Passes both video type requests to VideoTypeModel and does nothing when no view is attached.
 */
package com.alranor.alranor.mvp.VideoType;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class VideoTypePresenter extends BasePresenter<VideoTypeContract.view,VideoTypeModel>implements VideoTypeContract.presenter {


    @Override
    public void videoTypeList() {
        if(isAttached()){
            getModel().videoTypeList();
        }

    }

    @Override
    public void videoTypeView() {
        if(isAttached()){
            getModel().videoTypeView();
        }
    }
}
