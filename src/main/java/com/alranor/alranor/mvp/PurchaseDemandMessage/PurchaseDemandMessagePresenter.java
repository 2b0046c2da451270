/*
 * Presenter for purchase demand messages that passes each request to its model only while
 * isAttached() is true. Otherwise it drops the request silently. It also adds a shorter list call
 * with a fixed page size.
 */
package com.alranor.alranor.mvp.PurchaseDemandMessage;

import com.alranor.alranor.model.PurchaseDemandMessageVO;
import com.gjn.easytool.easymvp.base.BasePresenter;

public class PurchaseDemandMessagePresenter extends BasePresenter<PurchaseDemandMessageContract.view, PurchaseDemandMessageModel> implements PurchaseDemandMessageContract.presenter {

    @Override
    public void purchaseDemandMessageAdd(PurchaseDemandMessageVO vo) {
        if (isAttached()) {
            getModel().purchaseDemandMessageAdd(vo);
        }
    }

    @Override
    public void purchaseDemandMessageDelete(int purchaseDemandMessageId) {
        if (isAttached()) {
            getModel().purchaseDemandMessageDelete(purchaseDemandMessageId);
        }
    }

    @Override
    public void purchaseDemandMessageList(int purchaseId, int pageNumber, int pageSize) {
        if (isAttached()) {
            getModel().purchaseDemandMessageList(purchaseId, pageNumber, pageSize);
        }
    }

    /**
     * Fills in a page size of 50, so purchaseDemandMessageList(7, 2) becomes
     * purchaseDemandMessageList(7, 2, 50) and still goes through the isAttached() check.
     */
    public void purchaseDemandMessageList(int followMemberId, int pageNumber) {
        purchaseDemandMessageList(followMemberId, pageNumber, 50);
    }
}
