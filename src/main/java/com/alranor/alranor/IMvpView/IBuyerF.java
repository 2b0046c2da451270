/*
 * Gives do-nothing bodies for the product category view callbacks, leaving a subclass to override
 * the root list and single-category results it wants.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.mvp.ProductCategory.ProductCategoryContract;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.net.response.ProductCategoryViewResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

public abstract class IBuyerF extends BaseView implements ProductCategoryContract.view {
    public IBuyerF(IMvpView iMvpView) {
        super(iMvpView);
    }

    /**
     * The list of root categories is never read here, so a null or empty list has no effect.
     */
    @Override
    public void productCategoryRootSuccess(List<ProductCategoryRootResponse.DataBean> list) {

    }

    @Override
    public void productCategoryViewSuccess(ProductCategoryViewResponse.DataBean bean) {

    }
}
