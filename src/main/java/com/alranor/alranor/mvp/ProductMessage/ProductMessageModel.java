/*
 * Turns each product message request into a NetManager call and, on success, forwards the result
 * to the view obtained from BaseModel. The view is passed along with every call and looked up
 * again inside the success callback rather than held. No listener here overrides onFail, so
 * failures never reach a view method through this class.
 */
package com.alranor.alranor.mvp.ProductMessage;

import com.alranor.alranor.model.ProductMessageVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.MessageListResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class ProductMessageModel extends BaseModel<ProductMessageContract.view> implements ProductMessageContract.presenter {

    @Override
    public void productMessageAdd(ProductMessageVO productMessage) {
        NetManager.productMessageAdd(productMessage, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().productMessageAddSuccess();
            }
        });
    }

    @Override
    public void productMessageDelete(int productMessageId) {
        NetManager.productMessageDelete(productMessageId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().productMessageDeleteSuccess();
            }
        });
    }

    @Override
    public void productMessageList(int productId, int pageNumber, int pageSize) {
        NetManager.productMessageList(productId, pageNumber, pageSize, getMvpView(), new NetManager.OnSimpleNetListener<MessageListResponse>() {
            @Override
            public void onSuccess(MessageListResponse response) {
                // Only the data part of the list response is forwarded; the wrapper itself is
                // dropped.
                getMvpView().productMessageListSuccess(response.getData());
            }
        });
    }
}
