/*
 * Supplies an abstract dynamic view that covers every DynamicContract.view callback with an empty
 * override, so a subclass handles only the dynamic results it uses. The IMvpView is passed to
 * BaseView, and nothing is stored.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.DynamicBean;
import com.alranor.alranor.mvp.Dynamic.DynamicContract;
import com.alranor.alranor.net.response.DynamicCategoryListResponse;
import com.alranor.alranor.net.response.DynamicListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

/**
 * Must be subclassed; every callback the subclass skips does nothing, including the failure
 * callback dynamicViewFail.
 */
public abstract class INewDynamicF extends BaseView implements DynamicContract.view {
    public INewDynamicF(IMvpView view) {
       super(view);
    }

    @Override
    public void dynamicSaveSuccess() {

    }

    @Override
    public void dynamicUpdateSuccess() {

    }

    @Override
    public void dynamicDeleteSuccess() {

    }

    @Override
    public void dynamicViewSuccess(DynamicBean dynamicBean) {

    }

    @Override
    public void dynamicViewFail(String msg) {

    }

    @Override
    public void dynamicCategoryListSuccess(List<DynamicCategoryListResponse.DataBean> categoryBeans) {

    }

    /**
     * The general, own and member list callbacks all receive the same DynamicListResponse.DataBean
     * type, and all three drop it unless overridden.
     */
    @Override
    public void dynamicListSuccess(DynamicListResponse.DataBean dataBean) {

    }

    @Override
    public void dynamicMyListSuccess(DynamicListResponse.DataBean dataBean) {

    }

    @Override
    public void dynamicMemberListSuccess(DynamicListResponse.DataBean dataBean) {

    }

    @Override
    public void dynamicLikeSuccess() {

    }

    @Override
    public void dynamicCancelLikeSuccess() {

    }

    @Override
    public void dynamicRecordVisitSuccess() {

    }

    @Override
    public void dynamicRecordShareSuccess() {

    }
}
