/*
 * A write-only request body for creating or editing a post, with setters only; its fields match
 * the readable parts of DynamicBean.
 */
package com.alranor.alranor.model;

import java.util.List;

public class DynamicVO {

    private String address;
    /**
     * A primitive int, so a post with no category set sends 0.
     */
    private int categoryId;
    private String cityName;
    private String content;
    private String countryName;
    private int id;
    private List<ImagesBean> images;
    private String lat;
    private String lng;
    private String provinceName;
    /**
     * Boxed Long, unlike DynamicBean's long, so a post with no video can leave this null instead
     * of 0.
     */
    private Long videoUploadId;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setVideoUploadId(Long videoUploadId) {
        this.videoUploadId = videoUploadId;
    }
}
