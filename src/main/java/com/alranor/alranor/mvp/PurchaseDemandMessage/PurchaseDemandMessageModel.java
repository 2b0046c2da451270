/*
 * Turns each purchase demand message request into a NetManager call and forwards the result to the
 * view when the call succeeds. Every request passes getMvpView() to NetManager, and each callback
 * fetches the view again when it runs. Only onSuccess is overridden, so no view method here runs
 * for a request that fails.
 */
package com.alranor.alranor.mvp.PurchaseDemandMessage;

import com.alranor.alranor.model.PurchaseDemandMessageVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.MessageListResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class PurchaseDemandMessageModel extends BaseModel<PurchaseDemandMessageContract.view> implements PurchaseDemandMessageContract.presenter {

    @Override
    public void purchaseDemandMessageAdd(PurchaseDemandMessageVO vo) {
        NetManager.purchaseDemandMessageAdd(vo, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().purchaseDemandMessageAddSuccess();
            }
        });
    }

    @Override
    public void purchaseDemandMessageDelete(int purchaseDemandMessageId) {
        NetManager.purchaseDemandMessageDelete(purchaseDemandMessageId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().purchaseDemandMessageDeleteSuccess();
            }
        });
    }

    @Override
    public void purchaseDemandMessageList(int purchaseId, int pageNumber, int pageSize) {
        // The first argument is named purchaseId here and followMemberId in the contract, and it
        // goes to NetManager unchanged. Only the response's data part, not the whole response,
        // reaches the view.
        NetManager.purchaseDemandMessageList(purchaseId, pageNumber, pageSize, getMvpView(), new NetManager.OnSimpleNetListener<MessageListResponse>() {
            @Override
            public void onSuccess(MessageListResponse response) {
                getMvpView().purchaseDemandMessageListSuccess(response.getData());
            }
        });
    }
}
