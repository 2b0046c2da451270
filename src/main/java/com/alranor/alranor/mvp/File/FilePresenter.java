/*
 * Delegates both file requests to FileModel when isAttached() is true. When detached, no request
 * is made and no success or fail callback happens.
 */
package com.alranor.alranor.mvp.File;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class FilePresenter extends BasePresenter<FileContract.view,FileModel> implements FileContract.presenter {
    @Override
    public void fileToken(int type) {
        if (isAttached())
            getModel().fileToken(type);
    }

    @Override
    public void fileVodInfo() {
        if (isAttached())
            getModel().fileVodInfo();
    }
}
