/*
 * Declares both sides of the purchase demand message screen. The view gets one callback for each
 * finished add, delete or page-list request. The presenter side accepts those same three requests,
 * and each one is also implemented by the model.
 */
package com.alranor.alranor.mvp.PurchaseDemandMessage;

import com.alranor.alranor.model.PurchaseDemandMessageVO;
import com.alranor.alranor.net.response.MessageListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

public interface PurchaseDemandMessageContract {

    interface view extends IMvpView {
        void purchaseDemandMessageAddSuccess();

        void purchaseDemandMessageDeleteSuccess();

        void purchaseDemandMessageListSuccess(MessageListResponse.DataBean data);
    }

    interface presenter {
        void purchaseDemandMessageAdd(PurchaseDemandMessageVO vo);

        void purchaseDemandMessageDelete(int purchaseDemandMessageId);

        void purchaseDemandMessageList(int followMemberId, int pageNumber, int pageSize);
    }
}
