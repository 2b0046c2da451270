/*
 * Declares the cash requests the presenter side can make and the view callbacks that answer them,
 * one callback per request: apply for cash out, cash-out info, paged logs, sending a code and
 * viewing a record. MemberCashModel and MemberCashPresenter both implement the presenter
 * interface.
 */
package com.alranor.alranor.mvp.MemberCash;

import com.alranor.alranor.model.CashRecordBean;
import com.alranor.alranor.model.MemberCashOutVO;
import com.alranor.alranor.net.response.MemberCashApplyForResponse;
import com.alranor.alranor.net.response.MemberCashLogsResponse;
import com.alranor.alranor.net.response.MemberCashOutInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

public interface MemberCashContract {

    interface view extends IMvpView {
        void memberCashApplyForSuccess(MemberCashApplyForResponse.DataBean dataBean);

        void memberCashOutInfoSuccess(MemberCashOutInfoResponse.DataBean dataBean);

        void memberCashLogsSuccess(MemberCashLogsResponse.DataBean dataBean);

        /**
         * Sending a code yields no payload, only a signal that the request succeeded.
         */
        void memberCashSendCodeSuccess();

        void memberCashViewSuccess(CashRecordBean bean);
    }

    interface presenter {

        void memberCashApplyFor(MemberCashOutVO memberCashOut);

        void memberCashOutInfo();

        void memberCashLogs(int page, int size);

        void memberCashSendCode();

        void memberCashView(int memberId);
    }

}
