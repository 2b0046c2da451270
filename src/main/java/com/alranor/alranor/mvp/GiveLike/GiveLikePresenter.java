/*
 * Forwards list requests to the model only while attached.
 */
package com.alranor.alranor.mvp.GiveLike;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class GiveLikePresenter extends BasePresenter<GiveLikeContract.view,GiveLikeModel> implements GiveLikeContract.presenter {
    @Override
    public void memberGiveList(int page, int pageSize) {
        if (isAttached())
            getModel().memberGiveList(page,pageSize);
    }
    /**
     * Fixes the page size at 50, so memberGiveList(3) asks for page 3 with 50 entries.
     */
    public void memberGiveList(int page) {
        memberGiveList(page,50);
    }
}
