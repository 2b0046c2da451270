/*
 * Offers an abstract member view that implements each MemberContract.view callback as an empty
 * method, so a subclass overrides only the member callbacks it needs. The constructor passes the
 * IMvpView on to BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.mvp.Member.MemberContract;
import com.alranor.alranor.net.response.FocusListResponse;
import com.alranor.alranor.net.response.MemberEvaluationListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

/**
 * The fans list and the focus list share FocusListResponse.DataBean, and the empty bodies ignore
 * both until a subclass overrides them.
 */
public abstract class IMyEvaluationF extends BaseView implements MemberContract.view {

    public IMyEvaluationF(IMvpView view) {
        super(view);
    }

    @Override
    public void memberInfoSuccess(MemberBean memberBean) {

    }

    @Override
    public void memberEvaluationListSuccess(MemberEvaluationListResponse.DataBean dataBean) {

    }

    @Override
    public void memberFansListSuccess(FocusListResponse.DataBean dataBean) {

    }

    @Override
    public void memberFocusListSuccess(FocusListResponse.DataBean dataBean) {

    }

    @Override
    public void memberFocusSuccess() {

    }

    @Override
    public void memberCancelFocusSuccess() {

    }
}
