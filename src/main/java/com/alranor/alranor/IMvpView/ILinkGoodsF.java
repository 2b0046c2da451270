/*
 * Adapts ProductContract.view by giving each product callback below an empty body, so a subclass
 * overrides only the results it uses and the rest are ignored. Its members match IGoodsF, and it
 * has no productViewFail body, unlike IMarketListF.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.mvp.Product.ProductContract;
import com.alranor.alranor.net.response.ProductListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

public abstract class ILinkGoodsF extends BaseView implements ProductContract.view {
    /**
     * The IMvpView is passed on to BaseView unchanged.
     */
    public ILinkGoodsF(IMvpView iMvpView) {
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
     * A null ProductBean is not guarded against here, so any override must check it.
     */
    @Override
    public void productViewSuccess(ProductBean productBean) {

    }

    /**
     * The edit, like, share and visit results below have no payload and only signal that the call
     * succeeded.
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
