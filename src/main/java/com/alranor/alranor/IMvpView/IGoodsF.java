/*
 * Adapts ProductContract.view by giving each product callback below an empty body. A subclass
 * overrides only what it uses, and list, detail, edit, like, share and visit results it does not
 * override are ignored. Unlike IMarketListF, this class gives no productViewFail body.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.mvp.Product.ProductContract;
import com.alranor.alranor.net.response.ProductListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class IGoodsF extends BaseView implements ProductContract.view {
    /**
     * The IMvpView is passed on to BaseView unchanged.
     */
    public IGoodsF(IMvpView iMvpView) {
        super(iMvpView);
    }

    @Override
    public void productMyListSuccess(ProductListResponse.DataBean dataBean) {

    }

    @Override
    public void productMemberListSuccess(ProductListResponse.DataBean dataBean) {

    }

    @Override
    public void productListSuccess(ProductListResponse.DataBean dataBean) {

    }

    /**
     * The single product arrives as a ProductBean, and nothing here checks it for null, so that
     * check falls to any override.
     */
    @Override
    public void productViewSuccess(ProductBean productBean) {

    }

    /**
     * Update, save, delete, status switch, like, share and visit results have no payload and only
     * signal that the call succeeded.
     */
    @Override
    public void productUpdateSuccess() {

    }

    @Override
    public void productSaveSuccess() {

    }

    @Override
    public void productDeleteSuccess() {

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
    public void productRecordShareSuccess() {

    }

    @Override
    public void productRecordVisitSuccess() {

    }
}
