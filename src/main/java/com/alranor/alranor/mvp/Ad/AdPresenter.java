package com.alranor.alranor.mvp.Ad;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class AdPresenter extends BasePresenter<AdContract.view, AdModel> implements AdContract.presenter {
    /**
     * Asks for the "appIndex" position, the one used when no position is given.
     */
    public void adList() {
        adList("appIndex");
    }

    @Override
    public void adList(String position) {
        if (isAttached()) {
            getModel().adList(position);
        }
    }
}
