/*
 * Runs the two category requests through NetManager, passing the current view and a listener whose
 * onSuccess hands the response's data field to the matching view callback. Neither listener
 * overrides onFail, so a failed request never reaches these callbacks.
 */
package com.alranor.alranor.mvp.ProductCategory;

import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.net.response.ProductCategoryViewResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

public class ProductCategoryModel
        extends BaseModel<ProductCategoryContract.view>
        implements ProductCategoryContract.presenter {
    @Override
    public void productCategoryRoot() {
        NetManager.productCategoryRoot(getMvpView(), new NetManager.OnSimpleNetListener<ProductCategoryRootResponse>() {
            @Override
            public void onSuccess(ProductCategoryRootResponse response) {
                // The whole root list is passed on as received, with no null check on the view or
                // the data.
                getMvpView().productCategoryRootSuccess(response.getData());
            }
        });
    }

    @Override
    public void productCategoryView(int id) {
        NetManager.productCategoryView(id, getMvpView(), new NetManager.OnSimpleNetListener<ProductCategoryViewResponse>() {
            @Override
            public void onSuccess(ProductCategoryViewResponse response) {
                getMvpView().productCategoryViewSuccess(response.getData());
            }
        });
    }
}
