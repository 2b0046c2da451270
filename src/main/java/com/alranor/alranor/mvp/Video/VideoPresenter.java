/*
 * Presenter for videos that forwards each request to VideoModel only while isAttached() is true,
 * and adds convenience overloads for paged lists. The plain videoList overloads chain down to one
 * that builds a fresh HashMap of filters and paging. That map then goes through the Map version
 * and its attach check.
 */
package com.alranor.alranor.mvp.Video;

import com.alranor.alranor.model.VideoVO;
import com.gjn.easytool.easymvp.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class VideoPresenter extends BasePresenter<VideoContract.view, VideoModel> implements VideoContract.presenter {

    @Override
    public void videoCancelLike(int videoId) {
        if (isAttached()) {
            getModel().videoCancelLike(videoId);
        }
    }

    @Override
    public void videoLike(int videoId) {
        if (isAttached()) {
            getModel().videoLike(videoId);
        }
    }

    @Override
    public void videoDelete(int videoId) {
        if (isAttached()) {
            getModel().videoDelete(videoId);
        }
    }

    @Override
    public void videoList(Map<String, Object> paramMap) {
        if (isAttached()) {
            getModel().videoList(paramMap);
        }
    }

    @Override
    public void videoRecordShare(int videoId) {
        if (isAttached()) {
            getModel().videoRecordShare(videoId);
        }
    }

    @Override
    public void videoRelevanceProduct(int videoId, int productId) {
        if (isAttached()) {
            getModel().videoRelevanceProduct(videoId, productId);
        }
    }

    /**
     * Trace: videoList() becomes videoList(1), then videoList(-1, 1), then a call with empty
     * country, province, city and title, typeId -1, page 1 and size 50.
     */
    public void videoList() {
        videoList(1);
    }

    public void videoList(int pageNumber) {
        videoList(-1, pageNumber);
    }

    public void videoList(int typeId, int pageNumber) {
        videoList("", "", "", "", typeId, pageNumber, 50);
    }

    /**
     * Empty strings are still put into the map, so those four keys are always present; only typeId
     * can be absent.
     */
    public void videoList(String country, String province, String city, String title, int typeId, int pageNumber, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("country", country);
        map.put("province", province);
        map.put("city", city);
        map.put("title", title);
        // -1 means no type filter
        if (typeId != -1) {
            map.put("typeId", typeId);
        }
        // The paging keys are always added, and pageSize is 50 when this method is reached through
        // the shorter overloads.
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        videoList(map);
    }

    @Override
    public void videoMemberList(int memberId, int pageNumber, int pageSize) {
        if (isAttached()) {
            getModel().videoMemberList(memberId, pageNumber, pageSize);
        }
    }

    /**
     * Defaults pageSize to 50, so videoMemberList(3, 2) sends member 3, page 2, size 50.
     */
    public void videoMemberList(int memberId, int pageNumber) {
        videoMemberList(memberId, pageNumber, 50);
    }

    @Override
    public void videoMyList(String action, int pageNumber, int pageSize) {
        if (isAttached()) {
            getModel().videoMyList(action, pageNumber, pageSize);
        }
    }

    /**
     * Uses the same default size of 50 for the my list, and action is passed on as the search
     * argument.
     */
    public void videoMyList(String action, int pageNumber) {
        videoMyList(action, pageNumber, 50);
    }

    @Override
    public void videoRecordVisit(int videoId) {
        if (isAttached()) {
            getModel().videoRecordVisit(videoId);
        }
    }

    @Override
    public void videoSave(VideoVO vo) {
        if (isAttached()) {
            getModel().videoSave(vo);
        }
    }

    @Override
    public void videoView(int videoId) {
        if (isAttached()) {
            getModel().videoView(videoId);
        }
    }
}
