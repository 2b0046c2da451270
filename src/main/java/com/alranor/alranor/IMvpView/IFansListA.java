/*
 * Gives a fans or focus list screen a base that implements the member view contract with empty
 * callbacks. The constructor only forwards its IMvpView to BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Member.MemberContract;
import com.alranor.alranor.net.response.FocusListResponse;
import com.alranor.alranor.net.response.MemberEvaluationListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IFansListA extends BaseView implements MemberContract.view {

    public IFansListA(IMvpView v) {
        super(v);
    }


    @Override
    public void memberInfoSuccess(MemberBean data) {

    }

    /**
     * The focus list and the fans list both deliver FocusListResponse.DataBean, so one handler can
     * serve both. Each callback still needs its own override.
     */
    @Override
    public void memberFocusListSuccess(FocusListResponse.DataBean data) {

    }

    @Override
    public void memberFansListSuccess(FocusListResponse.DataBean data) {

    }

    /**
     * Focus and cancel-focus report only completion, so a subclass must update its own list state
     * after either one.
     */
    @Override
    public void memberFocusSuccess() {

    }

    @Override
    public void memberCancelFocusSuccess() {

    }

    @Override
    public void memberEvaluationListSuccess(MemberEvaluationListResponse.DataBean data) {

    }
}
