/*
 * Lets one view take video type, product category and ad results by implementing three contract
 * views and giving each of the callbacks below an empty body. A subclass overrides the ones it
 * wants, and the rest drop their results.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.mvp.Ad.AdContract;
import com.alranor.alranor.mvp.ProductCategory.ProductCategoryContract;
import com.alranor.alranor.mvp.VideoType.VideoTypeContract;
import com.alranor.alranor.net.response.AdListResponse;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.net.response.ProductCategoryViewResponse;
import com.alranor.alranor.net.response.VideoTypeListResponse;
import com.alranor.alranor.net.response.VideoTypeViewResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

public abstract class IHomeF extends BaseView implements
        VideoTypeContract.view, ProductCategoryContract.view,
        AdContract.view
{
    /**
     * The IMvpView is handed to BaseView, and no other state is set up.
     */
    public IHomeF(IMvpView iMvpView) {
        super(iMvpView);
    }

    /**
     * Root categories and ads arrive as lists, and nothing here checks them for null or emptiness,
     * so an override must.
     */
    @Override
    public void productCategoryRootSuccess(List<ProductCategoryRootResponse.DataBean> list) {

    }

    @Override
    public void productCategoryViewSuccess(ProductCategoryViewResponse.DataBean dataBean) {

    }

    @Override
    public void adListSuccess(List<AdListResponse.DataBean> list) {

    }

    @Override
    public void videoTypeListSuccess(List<VideoTypeListResponse.DataBean> list) {

    }

    /**
     * videoTypeListFail is the only failure callback in this class, and it carries no reason.
     */
    @Override
    public void videoTypeListFail() {

    }

    @Override
    public void videoTypeViewSuccess(VideoTypeViewResponse.DataBean dataBean) {

    }
}
