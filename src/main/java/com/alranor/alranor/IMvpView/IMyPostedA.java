/*
 * Provides an abstract product view in which every ProductContract.view callback has an empty
 * body, so a subclass overrides only the product results its screen handles. The IMvpView is
 * passed to BaseView, and no state is kept here.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.mvp.Product.ProductContract;
import com.alranor.alranor.net.response.ProductListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

/**
 * Must be subclassed; any product callback the subclass leaves alone does nothing.
 */
public abstract class IMyPostedA extends BaseView implements ProductContract.view {

    public IMyPostedA(IMvpView view) {
       super(view);
    }

    @Override
    public void productSaveSuccess() {

    }

    @Override
    public void productUpdateSuccess() {

    }

    @Override
    public void productDeleteSuccess() {

    }

    @Override
    public void productListSuccess(ProductListResponse.DataBean dataBean) {

    }

    @Override
    public void productMyListSuccess(ProductListResponse.DataBean dataBean) {

    }

    @Override
    public void productMemberListSuccess(ProductListResponse.DataBean dataBean) {

    }

    @Override
    public void productViewSuccess(ProductBean productBean) {

    }

    /**
     * A failed product view delivers a message string, which is ignored here unless a subclass
     * overrides this.
     */
    @Override
    public void productViewFail(String msg) {

    }

    @Override
    public void productSwitchStatusSuccess() {

    }

    @Override
    public void productLikeSuccess() {

    }

    @Override
    public void productCancelLikeSuccess() {

    }

    @Override
    public void productRecordVisitSuccess() {

    }

    @Override
    public void productRecordShareSuccess() {

    }
}
