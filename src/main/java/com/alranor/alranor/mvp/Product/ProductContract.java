/*
 * Declares the pair of interfaces that tie product screens to product network calls. Requests go
 * in through presenter methods, and results come back later through view callbacks. Each request
 * has a matching success callback with the same stem, and only the detail request also has a
 * failure callback. List requests deliver a ProductListResponse.DataBean and the detail request
 * delivers a ProductBean. The other requests only signal completion, with no payload.
 */
package com.alranor.alranor.mvp.Product;

import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.model.ProductVO;
import com.alranor.alranor.net.response.ProductListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.Map;

/**
 * Groups the two interfaces so that both ProductModel and ProductPresenter in this package can
 * implement the same request set, which lets the presenter delegate each call one-to-one.
 */
public interface ProductContract {

    /**
     * Request side: every method returns void, so a caller learns the outcome only through the
     * matching view callback, never from a return value.
     */
    interface presenter {

        /**
         * [商品]取消点赞
         */
        void productCancelLike(int id);

        /**
         * [商品]点赞
         */
        void productLike(int id);

        /**
         * [商品]删除
         */
        void productDelete(int id);

        /**
         * [商品]列表,浏览列表
         */
        void productList(Map<String, Object> params);

        /**
         * [商品]列表
         */
        void productMemberList(int id, int pageNumber, int pageSize);

        /**
         * [商品]我的列表，列表
         */
        void productMyList(Map<String, Object> params);

        /**
         * [商品]记录分享事件
         */
        void productRecordShare(int id);

        /**
         * [商品]记录浏览事件
         */
        void productRecordVisit(int id);

        /**
         * [商品]保存
         */
        void productSave(ProductVO product);

        /**
         * 商品-状态切换
         */
        void productSwitchStatus(int id);

        /**
         * 商品-更新
         */
        void productUpdate(ProductVO product);

        /**
         * [商品]详情
         */
        void productView(int id);

    }

    /**
     * Callback side, extending IMvpView; the model passes the current view to NetManager with each
     * request and calls these methods when the response arrives.
     */
    interface view extends IMvpView {
        /**
         * [商品]取消点赞成功回调
         */
        void productCancelLikeSuccess();

        /**
         * [商品]点赞成功回调
         */
        void productLikeSuccess();

        /**
         * [商品]删除成功回调
         */
        void productDeleteSuccess();

        /**
         * [商品]列表,浏览列表成功回调
         */
        void productListSuccess(ProductListResponse.DataBean data);

        /**
         * [商品]列表成功回调
         */
        void productMemberListSuccess(ProductListResponse.DataBean data);

        /**
         * [商品]我的列表，列表成功回调
         */
        void productMyListSuccess(ProductListResponse.DataBean data);

        /**
         * [商品]记录分享事件成功回调
         */
        void productRecordShareSuccess();

        /**
         * [商品]记录浏览事件成功回调
         */
        void productRecordVisitSuccess();

        /**
         * [商品]保存成功回调
         */
        void productSaveSuccess();

        /**
         * 商品-状态切换成功回调
         */
        void productSwitchStatusSuccess();

        /**
         * 商品-更新成功回调
         */
        void productUpdateSuccess();

        /**
         * [商品]详情成功回调
         */
        void productViewSuccess(ProductBean product);

        /**
         * [商品]详情失败回调
         */
        void productViewFail(String msg);
    }

}
