/*
 * Checks isAttached() before passing each dynamic request to DynamicModel, dropping requests made
 * with no view. Its dynamicList overloads build the filter map. The eight-argument form adds each
 * text filter only when it is non-empty and the category only when it is not -1, always adds
 * paging, then calls the map form. The shorter forms fill in Constants.SELECT_CITY as the city and
 * 50 as the default page size.
 */
package com.alranor.alranor.mvp.Dynamic;

import android.text.TextUtils;

import com.alranor.alranor.model.DynamicVO;
import com.alranor.alranor.utils.Constants;
import com.gjn.easytool.easymvp.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class DynamicPresenter extends BasePresenter<DynamicContract.view, DynamicModel> implements DynamicContract.presenter {

    @Override
    public void dynamicCancelLike(int dynamicId) {
        if (isAttached()) {
            getModel().dynamicCancelLike(dynamicId);
        }
    }

    @Override
    public void dynamicDelete(int dynamicId) {
        if (isAttached()) {
            getModel().dynamicDelete(dynamicId);
        }
    }

    @Override
    public void dynamicLike(int dynamicId) {
        if (isAttached()) {
            getModel().dynamicLike(dynamicId);
        }
    }

    @Override
    public void dynamicList(Map<String, Object> params) {
        if (isAttached()) {
            getModel().dynamicList(params);
        }
    }

    /**
     * Traced: dynamicList(null, "X", null, null, "tea", 4, 2, 20) yields {city="X", keyword="tea",
     * categoryId=4, pageNumber=2, pageSize=20}. Null and empty strings are both skipped, because
     * TextUtils.isEmpty is true for either.
     */
    public void dynamicList(String country, String city, String district, String title, String keyword, int categoryId, int pageNumber, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(country)) {
            params.put("country", country);
        }
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        // The district argument is stored under the "province" key, not "district".
        if (!TextUtils.isEmpty(district)) {
            params.put("province", district);
        }
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // -1 marks no category; any other value, 0 included, is sent.
        if (-1 != categoryId) {
            params.put("categoryId", categoryId);
        }
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        // The map is built even when no view is attached, because the attach check happens inside
        // the map overload.
        dynamicList(params);
    }

    public void dynamicList(int category, int pageNumber, int pageSize) {
        // The city is Constants.SELECT_CITY, left out if that value is empty; country, district,
        // title and keyword are left out.
        dynamicList(null, Constants.SELECT_CITY, null, null, null, category, pageNumber, pageSize);
    }

    public void dynamicList(String keyword, int pageNumber, int pageSize) {
        // Passing -1 keeps categoryId out of the map, so only the city, keyword and paging are
        // sent.
        dynamicList(null, Constants.SELECT_CITY, null, null, keyword, -1, pageNumber, pageSize);
    }

    public void dynamicList(int category, int pageNumber) {
        // dynamicList(3, 2) becomes dynamicList(3, 2, 50): category 3, page 2, 50 per page.
        dynamicList(category, pageNumber, 50);
    }

    @Override
    public void dynamicMemberList(int memberId, int pageNumber, int pageSize) {
        if (isAttached()) {
            getModel().dynamicMemberList(memberId, pageNumber, pageSize);
        }
    }

    public void dynamicMemberList(int memberId, int pageNumber) {
        // dynamicMemberList(7, 1) becomes dynamicMemberList(7, 1, 50), the same default page size
        // used by the list overloads.
        dynamicMemberList(memberId, pageNumber, 50);
    }

    @Override
    public void dynamicMyList(int pageNumber, int pageSize) {
        if (isAttached()) {
            getModel().dynamicMyList(pageNumber, pageSize);
        }
    }

    public void dynamicMyList(int pageNumber) {
        dynamicMyList(pageNumber, 50);
    }

    @Override
    public void dynamicRecordShare(int id) {
        if (isAttached()) {
            getModel().dynamicRecordShare(id);
        }
    }

    @Override
    public void dynamicRecordVisit(int id) {
        if (isAttached()) {
            getModel().dynamicRecordVisit(id);
        }
    }

    @Override
    public void dynamicSave(DynamicVO dynamicVO) {
        if (isAttached()) {
            getModel().dynamicSave(dynamicVO);
        }
    }

    @Override
    public void dynamicUpdate(DynamicVO dynamicVO) {
        if (isAttached()) {
            getModel().dynamicUpdate(dynamicVO);
        }
    }

    @Override
    public void dynamicView(int dynamicId) {
        if (isAttached()) {
            getModel().dynamicView(dynamicId);
        }
    }

    @Override
    public void dynamicCategoryList() {
        if (isAttached()) {
            getModel().dynamicCategoryList();
        }
    }
}
