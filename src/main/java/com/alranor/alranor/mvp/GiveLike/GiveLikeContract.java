/*
 * Contract for fetching a paged member give list; on success the view receives the DataBean of
 * MemberGiveListResponse.
 */
package com.alranor.alranor.mvp.GiveLike;

import com.alranor.alranor.net.response.MemberGiveListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

public interface GiveLikeContract {
    interface view extends IMvpView{
        void memberGiveListSuccess(MemberGiveListResponse.DataBean data);
    }
    interface presenter{
        void memberGiveList(int page,int pageSize);
    }
}
