/*
 * Declares the MVP link for product messages: the view gets one success callback for each request
 * the presenter side sends.
 */
package com.alranor.alranor.mvp.ProductMessage;

import com.alranor.alranor.model.ProductMessageVO;
import com.alranor.alranor.net.response.MessageListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

public interface ProductMessageContract {

    interface view extends IMvpView {

        void productMessageListSuccess(MessageListResponse.DataBean data);

        void productMessageDeleteSuccess();

        void productMessageAddSuccess();
    }

    /**
     * Implemented by both the presenter and the model, so each request has the same signature at
     * both layers.
     */
    interface presenter {

        void productMessageList(int productId, int pageNumber, int pageSize);

        void productMessageDelete(int productMessageId);

        void productMessageAdd(ProductMessageVO productMessage);
    }
}
