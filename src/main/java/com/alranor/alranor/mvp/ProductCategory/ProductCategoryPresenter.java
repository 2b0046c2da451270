/*
 * Forwards the two category requests to ProductCategoryModel only when isAttached() is true;
 * otherwise the call is dropped and no callback follows.
 */
package com.alranor.alranor.mvp.ProductCategory;

import com.gjn.easytool.easymvp.base.BasePresenter;

public class ProductCategoryPresenter
        extends BasePresenter<ProductCategoryContract.view, ProductCategoryModel>
        implements ProductCategoryContract.presenter {
    /**
     * [商品类目]目录
     */
    @Override
    public void productCategoryRoot() {
        if (isAttached()) {
            getModel().productCategoryRoot();
        }
    }

    /**
     * [商品类目]详情
     */
    @Override
    public void productCategoryView(int id) {
        if (isAttached()) {
            getModel().productCategoryView(id);
        }
    }
}
