/*
 * Pairs each member request the presenter side can make with the view callback that receives its
 * result: cancel focus, focus, info, focus list, fans list and evaluation list. MemberModel and
 * MemberPresenter both implement the presenter interface, so a call keeps its name from presenter
 * to model.
 */
package com.alranor.alranor.mvp.Member;

import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.net.response.FocusListResponse;
import com.alranor.alranor.net.response.MemberEvaluationListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.Map;

public interface MemberContract {

    interface view extends IMvpView {
        void memberCancelFocusSuccess();

        void memberFocusSuccess();

        void memberInfoSuccess(MemberBean memberBean);

        /**
         * Focus and fans lists share FocusListResponse.DataBean as their payload, so only the
         * callback tells them apart.
         */
        void memberFocusListSuccess(FocusListResponse.DataBean dataBean);

        void memberFansListSuccess(FocusListResponse.DataBean dataBean);

        void memberEvaluationListSuccess(MemberEvaluationListResponse.DataBean bean);
    }

    interface presenter {

        void memberCancelFocus(int memberId);

        void memberFocus(int memberId);

        void memberInfo(int memberId);

        void memberFocusList(int page, int size);

        void memberFansList(int page, int size);

        void memberEvaluationList(int memberId,Map<String, Object> params);

    }

}
