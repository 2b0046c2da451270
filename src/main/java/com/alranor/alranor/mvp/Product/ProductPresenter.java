/*
 * Screen-facing entry point for product requests; each interface method forwards to ProductModel
 * only when isAttached() is true, so other calls are dropped with no callback. Convenience
 * overloads build the parameter maps for the list and my-list queries, leaving out empty strings
 * and a category of -1. They default the page size to 50 and then feed the map into the guarded
 * interface method. Results reach the view through the model's callbacks, not through return
 * values.
 */
package com.alranor.alranor.mvp.Product;

import android.text.TextUtils;

import com.alranor.alranor.model.ProductVO;
import com.alranor.alranor.utils.Constants;
import com.gjn.easytool.easymvp.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ProductPresenter
        extends BasePresenter<ProductContract.view, ProductModel>
        implements ProductContract.presenter {
    /**
     * [商品]取消点赞
     */
    @Override
    public void productCancelLike(int id) {
        // When not attached nothing is queued or retried; the request is simply never sent.
        if (isAttached()) {
            getModel().productCancelLike(id);
        }
    }

    /**
     * [商品]点赞
     */
    @Override
    public void productLike(int id) {
        if (isAttached()) {
            getModel().productLike(id);
        }
    }

    /**
     * [商品]删除
     */
    @Override
    public void productDelete(int id) {
        if (isAttached()) {
            getModel().productDelete(id);
        }
    }

    /**
     * [商品]列表,浏览列表
     */
    @Override
    public void productList(Map<String, Object> params) {
        if (isAttached()) {
            getModel().productList(params);
        }
    }

    /**
     * Keyword search in the city from Constants.SELECT_CITY; country, province, title and type are
     * passed as empty strings and so are left out of the map.
     */
    public void productList(String keyword, int pageNumber, int pageSize) {
        productList("", "", Constants.SELECT_CITY, keyword, "", "", pageNumber, pageSize);
    }
    /**
     * Example: productList(2) becomes productList("", 2), then the eight-argument form with an
     * empty type, sending pageNumber 2, pageSize 50 and the city only if SELECT_CITY is non-empty.
     */
    public void productList(int pageNumber) {
        productList("", pageNumber);
    }
    /**
     * Filters by type within the selected city, with the page size fixed at 50.
     */
    public void productList(String type, int pageNumber) {
        productList("", "", Constants.SELECT_CITY, "", "", type, pageNumber, 50);
    }

    /**
     * Each string filter enters the map only when TextUtils.isEmpty finds it neither null nor
     * empty, so blank keys are never sent; the two paging values are always added as boxed
     * Integers.
     */
    public void productList(String country, String province, String city, String keyword, String title, String type, int pageNumber, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(country)) {
            map.put("country", country);
        }
        if (!TextUtils.isEmpty(province)) {
            map.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);

        // Routed through the guarded overload, so the map is built even when detached but is not
        // sent.
        productList(map);
    }

    /**
     * [商品]列表
     */
    @Override
    public void productMemberList(int id, int pageNumber, int pageSize) {
        if (isAttached()) {
            getModel().productMemberList(id, pageNumber, pageSize);
        }
    }

    /**
     * Default page size of 50 for member lists.
     */
    public void productMemberList(int id, int pageNumber) {
        productMemberList(id, pageNumber, 50);
    }

    /**
     * [商品]我的列表，列表
     */
    @Override
    public void productMyList(Map<String, Object> params) {
        if (isAttached()) {
            getModel().productMyList(params);
        }
    }

    /**
     * isMarketable is always sent as a Boolean; a categoryId of -1 means no category filter and
     * drops productCategoryId from the map.
     */
    public void productMyList(boolean isMarketable, int categoryId, int pageNumber, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("isMarketable", isMarketable);
        if (categoryId != -1) {
            map.put("productCategoryId", categoryId);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);

        productMyList(map);
    }

    public void productMyList(boolean isMarketable, int categoryId, int pageNumber) {
        productMyList(isMarketable, categoryId, pageNumber, 50);
    }

    /**
     * Example: productMyList(true, 1) becomes (true, -1, 1) and then (true, -1, 1, 50), sending
     * isMarketable true, pageNumber 1 and pageSize 50.
     */
    public void productMyList(boolean isMarketable, int pageNumber) {
        productMyList(isMarketable, -1, pageNumber);
    }

    /**
     * Same map as the isMarketable variant, except that no isMarketable key is added at all.
     */
    public void productMyList(int categoryId, int pageNumber, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        if (categoryId != -1) {
            map.put("productCategoryId", categoryId);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);

        productMyList(map);
    }
    public void productMyList(int categoryId, int pageNumber) {
        productMyList(categoryId, pageNumber, 50);
    }
    /**
     * Example: productMyList(3) becomes (-1, 3) and then (-1, 3, 50), sending only pageNumber 3
     * and pageSize 50.
     */
    public void productMyList(int pageNumber) {
        productMyList(-1, pageNumber);
    }

    /**
     * [商品]记录浏览事件
     */
    @Override
    public void productRecordVisit(int id) {
        if (isAttached()) {
            getModel().productRecordVisit(id);
        }
    }

    /**
     * [商品]记录分享事件
     */
    @Override
    public void productRecordShare(int id) {
        if (isAttached()) {
            getModel().productRecordShare(id);
        }
    }

    /**
     * [商品]保存
     */
    @Override
    public void productSave(ProductVO product) {
        if (isAttached()) {
            getModel().productSave(product);
        }
    }

    /**
     * 商品-状态切换
     */
    @Override
    public void productSwitchStatus(int id) {
        if (isAttached()) {
            getModel().productSwitchStatus(id);
        }
    }

    /**
     * 商品-更新
     */
    @Override
    public void productUpdate(ProductVO product) {
        if (isAttached()) {
            getModel().productUpdate(product);
        }
    }

    /**
     * [商品]详情
     */
    @Override
    public void productView(int id) {
        if (isAttached()) {
            getModel().productView(id);
        }
    }
}
