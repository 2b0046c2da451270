/*
 * Guards each product message request with isAttached() and hands it unchanged to the model, so a
 * request made while no view is attached is silently dropped and produces no callback.
 */
package com.alranor.alranor.mvp.ProductMessage;

import com.alranor.alranor.model.ProductMessageVO;
import com.gjn.easytool.easymvp.base.BasePresenter;

public class ProductMessagePresenter extends BasePresenter<ProductMessageContract.view, ProductMessageModel> implements ProductMessageContract.presenter {

    @Override
    public void productMessageAdd(ProductMessageVO productMessage) {
        if (isAttached()) {
            getModel().productMessageAdd(productMessage);
        }
    }

    @Override
    public void productMessageDelete(int productMessageId) {
        if (isAttached()) {
            getModel().productMessageDelete(productMessageId);
        }
    }

    @Override
    public void productMessageList(int productId, int pageNumber, int pageSize) {
        if (isAttached()) {
            getModel().productMessageList(productId, pageNumber, pageSize);
        }
    }

    /**
     * Overload that fixes the page size at 50; for example, (7, 2) asks for page 2 of product 7
     * with 50 items per page.
     */
    public void productMessageList(int productId, int pageNumber) {
        productMessageList(productId, pageNumber, 50);
    }
}
