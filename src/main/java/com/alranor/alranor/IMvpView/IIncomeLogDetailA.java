/*
 * Gives the list and detail callbacks of CashLogContract.view empty bodies, so a subclass
 * overrides only the results it needs. Its members match IIncomLogA exactly.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.CashBean;
import com.alranor.alranor.mvp.CashLog.CashLogContract;
import com.alranor.alranor.net.response.CashLogListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IIncomeLogDetailA extends BaseView implements CashLogContract.view {
    public IIncomeLogDetailA(IMvpView iMvpView) {
        super(iMvpView);
    }

    @Override
    public void cashLogListSuccess(CashLogListResponse.DataBean dataBean) {

    }

    /**
     * The detail comes as a CashBean, and it is ignored unless overridden.
     */
    @Override
    public void cashLogViewSuccess(CashBean cashBean) {

    }

}
