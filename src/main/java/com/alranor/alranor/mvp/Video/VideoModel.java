/*
 * Maps each video request onto the NetManager method of the same name and, on success, calls the
 * view callback named after it. Requests that fetch data pass on only response.getData(), and
 * every other request just signals completion. Each call hands getMvpView() to NetManager and
 * looks the view up again inside onSuccess. So the callback reaches whatever view the base model
 * holds when the response arrives.
 */
package com.alranor.alranor.mvp.Video;

import com.alranor.alranor.model.VideoVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.VideoListResponse;
import com.alranor.alranor.net.response.VideoViewResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

import java.util.Map;

public class VideoModel extends BaseModel<VideoContract.view> implements VideoContract.presenter {

    @Override
    public void videoCancelLike(int videoId) {
        // Cancel-like and like are separate calls, and nothing here tracks whether a video is
        // currently liked, so the caller picks which one to send.
        NetManager.videoCancelLike(videoId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().videoCancelLikeSuccess();
            }
        });
    }

    @Override
    public void videoLike(int videoId) {
        NetManager.videoLike(videoId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().videoLikeSuccess();
            }
        });
    }

    @Override
    public void videoDelete(int videoId) {
        NetManager.videoDelete(videoId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().videoDeleteSuccess();
            }
        });
    }

    @Override
    public void videoList(Map<String, Object> paramMap) {
        // The map goes to NetManager as the caller built it. VideoPresenter fills in keys such as
        // pageNumber and pageSize, and typeId when a type is chosen.
        NetManager.videoList(paramMap, getMvpView(), new NetManager.OnSimpleNetListener<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse response) {
                getMvpView().videoListSuccess(response.getData());
            }
        });
    }

    @Override
    public void videoRecordShare(int videoId) {
        // Share and visit recording only confirm success through their own callbacks, and their
        // response body is not read.
        NetManager.videoRecordShare(videoId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().videoRecordShareSuccess();
            }
        });
    }

    @Override
    public void videoRelevanceProduct(int videoId, int productId) {
        // Links one video to one product by id, and both ids go to NetManager in that order.
        NetManager.videoRelevanceProduct(videoId, productId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().videoRelevanceProductSuccess();
            }
        });
    }

    @Override
    public void videoMemberList(int memberId, int pageNumber, int pageSize) {
        // The member list and the my list share the VideoListResponse type with videoList but
        // report through their own callbacks, so a view can tell which list a page belongs to.
        NetManager.videoMemberList(memberId, pageNumber, pageSize, getMvpView(), new NetManager.OnSimpleNetListener<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse response) {
                getMvpView().videoMemberListSuccess(response.getData());
            }
        });
    }

    @Override
    public void videoMyList(String search, int pageNumber, int pageSize) {
        // The search string is passed through unchanged.
        NetManager.videoMyList(search, pageNumber, pageSize, getMvpView(), new NetManager.OnSimpleNetListener<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse response) {
                getMvpView().videoMyListSuccess(response.getData());
            }
        });
    }

    @Override
    public void videoRecordVisit(int videoId) {
        NetManager.videoRecordVisit(videoId, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().videoRecordVisitSuccess();
            }
        });
    }

    @Override
    public void videoSave(VideoVO vo) {
        // Save takes a whole VideoVO and gives the view only the success signal; videoView is the
        // call that returns a single VideoBean.
        NetManager.videoSave(vo, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().videoSaveSuccess();
            }
        });
    }

    @Override
    public void videoView(int videoId) {
        NetManager.videoView(videoId, getMvpView(), new NetManager.OnSimpleNetListener<VideoViewResponse>() {
            @Override
            public void onSuccess(VideoViewResponse response) {
                getMvpView().videoViewSuccess(response.getData());
            }
        });
    }
}
