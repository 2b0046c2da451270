/*
 * Adapts the member cash view contract with empty callbacks, covering both single-record and paged
 * log results, so a subclass overrides only what it uses.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.CashRecordBean;
import com.alranor.alranor.mvp.MemberCash.MemberCashContract;
import com.alranor.alranor.net.response.MemberCashApplyForResponse;
import com.alranor.alranor.net.response.MemberCashLogsResponse;
import com.alranor.alranor.net.response.MemberCashOutInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class ICashRecordA extends BaseView implements MemberCashContract.view {
    public ICashRecordA(IMvpView iMvpView) {
        super(iMvpView);
    }

    @Override
    public void memberCashViewSuccess(CashRecordBean bean) {

    }

    @Override
    public void memberCashOutInfoSuccess(MemberCashOutInfoResponse.DataBean bean) {

    }

    /**
     * No payload comes back for the code request, so overriding this is the only way to learn that
     * it succeeded.
     */
    @Override
    public void memberCashSendCodeSuccess() {

    }

    @Override
    public void memberCashApplyForSuccess(MemberCashApplyForResponse.DataBean bean) {

    }

    @Override
    public void memberCashLogsSuccess(MemberCashLogsResponse.DataBean bean) {

    }
}
