/*
 * One published post with content, category, location, images, like and view counts and its
 * author, shaped like DemandBean without the order fields. It does not implement Serializable.
 * isLike and likeCount are the only fields that can be changed after the bean is created.
 */
package com.alranor.alranor.model;

import java.util.List;

public class DynamicBean {

    private String address;
    /**
     * May be null; CategoryBean exposes only an id.
     */
    private CategoryBean category;
    private String cityName;
    private String content;
    private String countryName;
    private String coverUrl;
    private int id;
    private List<ImagesBean> images;
    private boolean isLike;
    /**
     * Coordinates arrive as strings; see DemandBean for the same shape.
     */
    private String lat;
    private int likeCount;
    private String lng;
    private MemberBean member;
    private String provinceName;
    private String status;
    private long videoUploadId;
    private int viewCount;
    private String vodVideoId;

    public String getAddress() {
        return address;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContent() {
        return content;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getId() {
        return id;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public String getLat() {
        return lat;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getLng() {
        return lng;
    }

    public MemberBean getMember() {
        return member;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getStatus() {
        // Only status among the strings is turned from null into "" here.
        return status == null ? "" : status;
    }

    /**
     * A primitive long, so a post without an upload reads as 0, not null.
     */
    public long getVideoUploadId() {
        return videoUploadId;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getVodVideoId() {
        return vodVideoId;
    }

    /**
     * Holds only the category id, with no name or setter.
     */
    public static class CategoryBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
