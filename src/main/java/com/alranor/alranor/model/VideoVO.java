/*
 * Outgoing video post built through setters: title, text, place names, coordinates as strings, a
 * video type id and an upload id. Here videoUploadId is a primitive int. ProductVO and
 * PurchaseDemandVO use a Long, and ProductBean uses a long, so this field cannot be null and stays
 * 0 when unset.
 */
package com.alranor.alranor.model;

public class VideoVO {

    private String address;
    private String cityName;
    private String content;
    private String countryName;
    private String lat;
    private String lng;
    private String provinceName;
    private String title;
    private int videoTypeId;
    private int videoUploadId;

    public void setAddress(String address) {
        this.address = address;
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

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoTypeId(int videoTypeId) {
        this.videoTypeId = videoTypeId;
    }

    public void setVideoUploadId(int videoUploadId) {
        this.videoUploadId = videoUploadId;
    }
}
