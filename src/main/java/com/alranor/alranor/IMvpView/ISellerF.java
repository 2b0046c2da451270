/*
 * Gives the product-category contract view empty callbacks, so a subclass overrides only the
 * category results it uses; the constructor just forwards the IMvpView to BaseView.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.mvp.ProductCategory.ProductCategoryContract;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.net.response.ProductCategoryViewResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

public abstract class ISellerF extends BaseView implements ProductCategoryContract.view {
    public ISellerF(IMvpView pIMvpView) {
        super(pIMvpView);
    }

    /**
     * Root categories come as a list, which may be empty; nothing here inspects it.
     */
    @Override
    public void productCategoryRootSuccess(List<ProductCategoryRootResponse.DataBean> pData) {

    }

    @Override
    public void productCategoryViewSuccess(ProductCategoryViewResponse.DataBean pData) {

    }
}
