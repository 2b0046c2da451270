/*
 * Forwards member requests from the view to MemberModel, dropping each one while no view is
 * attached, since isAttached() gates every call. Two overloads fill in a page size of 50 for the
 * focus and fans lists.
 */
package com.alranor.alranor.mvp.Member;

import com.gjn.easytool.easymvp.base.BasePresenter;

import java.util.Map;

public class MemberPresenter extends BasePresenter<MemberContract.view, MemberModel> implements MemberContract.presenter {

    @Override
    public void memberCancelFocus(int memberId) {
        // When detached, nothing is sent and no callback follows, so the caller gets no signal at
        // all.
        if (isAttached()) {
            getModel().memberCancelFocus(memberId);
        }
    }

    @Override
    public void memberFocus(int memberId) {
        if (isAttached()) {
            getModel().memberFocus(memberId);
        }
    }

    //个人信息
    @Override
    public void memberInfo(int memberId) {
        if (isAttached()) {
            getModel().memberInfo(memberId);
        }
    }

    //关注列表
    @Override
    public void memberFocusList(int page, int size) {
        if (isAttached()) {
            getModel().memberFocusList(page, size);
        }
    }

    /**
     * Fixes the page size at 50: memberFocusList(3) becomes memberFocusList(3, 50), which still
     * passes the attach check.
     */
    public void memberFocusList(int page) {
        memberFocusList(page, 50);
    }

    //粉丝列表
    @Override
    public void memberFansList(int page, int size) {
        if (isAttached()) {
            getModel().memberFansList(page, size);
        }
    }

    public void memberFansList(int page) {
        memberFansList(page, 50);
    }
    //会员评价列表
    @Override
    public void memberEvaluationList(int memberId,Map<String, Object> params) {
        if (isAttached()) {
            getModel().memberEvaluationList(memberId,params);
        }
    }
}
