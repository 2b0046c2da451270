/*
 * Gates every cash request on isAttached() before forwarding it to MemberCashModel, so requests
 * made with no view attached are dropped without any callback.
 */
package com.alranor.alranor.mvp.MemberCash;

import com.alranor.alranor.model.MemberCashOutVO;
import com.gjn.easytool.easymvp.base.BasePresenter;

public class MemberCashPresenter extends BasePresenter<MemberCashContract.view, MemberCashModel> implements MemberCashContract.presenter{

    @Override
    public void memberCashApplyFor(MemberCashOutVO memberCashOut) {
        // This is the only request here that carries a value object, and it reaches the model only
        // while a view is attached.
        if (isAttached()) {
            getModel().memberCashApplyFor(memberCashOut);
        }
    }

    @Override
    public void memberCashOutInfo() {
        if (isAttached()) {
            getModel().memberCashOutInfo();
        }
    }

    @Override
    public void memberCashLogs(int page, int size) {
        if (isAttached()) {
            getModel().memberCashLogs(page, size);
        }
    }

    /**
     * Convenience overload: memberCashLogs(2) calls memberCashLogs(2, 50), keeping the same attach
     * check.
     */
    public void memberCashLogs(int page) {
        memberCashLogs(page, 50);
    }

    @Override
    public void memberCashSendCode() {
        if (isAttached()) {
            getModel().memberCashSendCode();
        }
    }

    @Override
    public void memberCashView(int memberId) {
        if (isAttached()) {
            getModel().memberCashView(memberId);
        }
    }
}
