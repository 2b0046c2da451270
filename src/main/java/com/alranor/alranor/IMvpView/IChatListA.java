/*
 * Supplies empty member contract callbacks, leaving a subclass to override only the member info,
 * follow and evaluation results it needs.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Member.MemberContract;
import com.alranor.alranor.net.response.FocusListResponse;
import com.alranor.alranor.net.response.MemberEvaluationListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IChatListA extends BaseView implements MemberContract.view {
    /**
     * Passes the view up to BaseView and keeps no state.
     */
    public IChatListA(IMvpView iMvpView) {
        super(iMvpView);
    }

    @Override
    public void memberInfoSuccess(MemberBean bean) {

    }

    @Override
    public void memberFocusSuccess() {

    }

    @Override
    public void memberCancelFocusSuccess() {

    }

    /**
     * The follow list and the fans list both arrive as FocusListResponse.DataBean, and each is
     * ignored here.
     */
    @Override
    public void memberFocusListSuccess(FocusListResponse.DataBean bean) {

    }

    @Override
    public void memberFansListSuccess(FocusListResponse.DataBean bean) {

    }

    @Override
    public void memberEvaluationListSuccess(MemberEvaluationListResponse.DataBean bean) {

    }
}
