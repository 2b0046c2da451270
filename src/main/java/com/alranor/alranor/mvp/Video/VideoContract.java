/*
 * Declares the video screen's contract, pairing each presenter request with one view callback of a
 * matching name. Three list requests return a VideoListResponse.DataBean: a general list driven by
 * a parameter map, a member's list, and a "my" list that takes a search string. videoView returns
 * one VideoBean. The like, cancel-like, share, visit, relevance, save and delete calls only report
 * success.
 */
package com.alranor.alranor.mvp.Video;

import com.alranor.alranor.model.VideoBean;
import com.alranor.alranor.model.VideoVO;
import com.alranor.alranor.net.response.VideoListResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;

import java.util.Map;

public interface VideoContract {

    interface view extends IMvpView {
        void videoCancelLikeSuccess();

        void videoDeleteSuccess();

        void videoLikeSuccess();

        void videoListSuccess(VideoListResponse.DataBean data);

        void videoMemberListSuccess(VideoListResponse.DataBean data);

        void videoMyListSuccess(VideoListResponse.DataBean data);

        void videoRecordShareSuccess();

        void videoRecordVisitSuccess();

        void videoRelevanceProductSuccess();

        void videoSaveSuccess();

        void videoViewSuccess(VideoBean data);
    }

    interface presenter {
        void videoCancelLike(int videoId);

        void videoDelete(int videoId);

        void videoLike(int videoId);

        void videoList(Map<String, Object> paramMap);

        void videoMemberList(int memberId, int pageNumber, int pageSize);

        void videoMyList(String search, int pageNumber, int pageSize);

        void videoRecordShare(int videoId);

        void videoRecordVisit(int videoId);

        void videoRelevanceProduct(int videoId, int productId);

        void videoSave(VideoVO vo);

        void videoView(int videoId);
    }
}
