/*
 * Offers an abstract base that implements the single GiveLikeContract.view callback as an empty
 * method, so a subclass overrides it to use the given-like list; the IMvpView is passed to
 * BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.mvp.GiveLike.GiveLikeContract;
import com.alranor.alranor.net.response.MemberGiveListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IPraiseListA extends BaseView implements GiveLikeContract.view {

    public IPraiseListA(IMvpView view) {
        super(view);
    }

    @Override
    public void memberGiveListSuccess(MemberGiveListResponse.DataBean dataBean) {

    }
}
