/*
 * Declares the category request and callback interfaces. The presenter asks for the root category
 * list or for one category's detail, and the view receives a list of root DataBeans or a single
 * detail DataBean.
 */
package com.alranor.alranor.mvp.ProductCategory;

import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.net.response.ProductCategoryViewResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.List;

public interface ProductCategoryContract {

    interface presenter {

        /**
         * [商品类目]目录
         */
        void productCategoryRoot();

        /**
         * [商品类目]详情
         */
        void productCategoryView(int id);

    }

    interface view extends IMvpView {
        /**
         * [商品类目]目录成功回调
         */
        void productCategoryRootSuccess(List<ProductCategoryRootResponse.DataBean> data);

        /**
         * [商品类目]详情成功回调
         */
        void productCategoryViewSuccess(ProductCategoryViewResponse.DataBean data);
    }

}
