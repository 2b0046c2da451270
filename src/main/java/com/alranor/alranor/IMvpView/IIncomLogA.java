/*
 * Gives the list and detail callbacks of CashLogContract.view empty bodies, so a subclass
 * overrides only the cash log results it shows. Its members match IIncomeLogDetailA exactly.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.CashBean;
import com.alranor.alranor.mvp.CashLog.CashLogContract;
import com.alranor.alranor.net.response.CashLogListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IIncomLogA extends BaseView implements CashLogContract.view {
    public IIncomLogA(IMvpView iMvpView) {
        super(iMvpView);
    }

    /**
     * The page arrives as one DataBean, and null checks are left to any override.
     */
    @Override
    public void cashLogListSuccess(CashLogListResponse.DataBean dataBean) {

    }

    @Override
    public void cashLogViewSuccess(CashBean cashBean) {

    }
}
