/*
 * Declares the contract for dynamics: category and paged lists, viewing, saving, updating,
 * deleting, liking and unliking, and recording shares and visits, each with a success callback.
 * The single-item view is the only request with a failure callback, and the write actions report
 * success with no payload.
 */
package com.alranor.alranor.mvp.Dynamic;

import com.alranor.alranor.model.DynamicBean;
import com.alranor.alranor.model.DynamicVO;
import com.alranor.alranor.net.response.DynamicCategoryListResponse;
import com.alranor.alranor.net.response.DynamicListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.List;
import java.util.Map;

public interface DynamicContract {

    interface view extends IMvpView {

        /**
         * Receives the failure text that DynamicModel passes on from its listener's onFail.
         */
        void dynamicViewFail(String error);
        void dynamicViewSuccess(DynamicBean data);

        void dynamicMyListSuccess(DynamicListResponse.DataBean data);

        void dynamicListSuccess(DynamicListResponse.DataBean data);

        void dynamicMemberListSuccess(DynamicListResponse.DataBean data);

        void dynamicLikeSuccess();

        void dynamicSaveSuccess();

        void dynamicUpdateSuccess();

        void dynamicDeleteSuccess();

        void dynamicCategoryListSuccess(List<DynamicCategoryListResponse.DataBean> data);

        void dynamicCancelLikeSuccess();

        void dynamicRecordShareSuccess();

        void dynamicRecordVisitSuccess();
    }

    interface presenter {

        void dynamicCategoryList();

        void dynamicMyList(int pageNumber, int pageSize);

        /**
         * The map carries the filter and paging keys as sent; DynamicPresenter builds it from its
         * typed overloads.
         */
        void dynamicList(Map<String, Object> params);

        void dynamicMemberList(int memberId, int pageNumber, int pageSize);

        void dynamicLike(int dynamicId);

        void dynamicSave(DynamicVO dynamicVO);

        void dynamicUpdate(DynamicVO dynamicVO);

        void dynamicDelete(int dynamicId);

        void dynamicCancelLike(int dynamicId);

        void dynamicRecordShare(int dynamicId);

        void dynamicRecordVisit(int dynamicId);

        void dynamicView(int dynamicId);
    }
}
