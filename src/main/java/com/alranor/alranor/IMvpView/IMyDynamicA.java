/*
 * Supplies an abstract dynamic view in which every DynamicContract.view callback is an empty
 * override, so a subclass handles only the dynamic results it cares about. The IMvpView goes
 * straight to BaseView, and nothing else is stored.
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
 * Abstract only so that it must be subclassed; a callback the subclass does not override has no
 * effect.
 */
public abstract class IMyDynamicA extends BaseView implements DynamicContract.view {

    public IMyDynamicA(IMvpView view) {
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

    /**
     * The categories come as a plain List of data beans, not as a single wrapper DataBean like the
     * list callbacks below.
     */
    @Override
    public void dynamicCategoryListSuccess(List<DynamicCategoryListResponse.DataBean> categoryBeans) {

    }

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
