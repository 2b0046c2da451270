/*
 * One demand post with its text, budget, location, images, like and view counts, poster and
 * seller, delivery details and review, order and refund states. It is Serializable, so Java
 * serialization of a bean whose member or seller is set succeeds only if MemberBean is
 * Serializable too. Only isLike and likeCount have setters, so a like toggle can update the bean
 * in place.
 */
package com.alranor.alranor.model;

import java.io.Serializable;
import java.util.List;

public class DemandBean implements Serializable {

    private String address;
    private String addressMemo;
    private double budget;
    private String checkStatus;
    private String cityName;
    private String consignee;
    private String content;
    private String countryName;
    private String coverUrl;
    private int id;
    /**
     * May be null when no images are set; the getter returns the list itself, so changes made
     * through it change this bean.
     */
    private List<ImagesBean> images;
    private boolean isLike;
    /**
     * Latitude and longitude are kept as strings, unlike the doubles of AddressBean, so callers
     * must parse them.
     */
    private String lat;
    private int likeCount;
    private String lng;
    private MemberBean member;
    private String phone;
    private String provinceName;
    private int receiveDays;
    private String refundStatus;
    /**
     * member and seller are separate MemberBean references, and either may be null.
     */
    private MemberBean seller;
    private String status;
    private String type;
    private long videoUploadId;
    private int viewCount;
    private String vodVideoId;

    public String getAddress() {
        return address;
    }

    public String getAddressMemo() {
        return addressMemo;
    }

    public double getBudget() {
        return budget;
    }

    /**
     * checkStatus, refundStatus, status and type are the only strings here whose getters turn null
     * into "".
     */
    public String getCheckStatus() {
        return checkStatus == null ? "" : checkStatus;
    }

    public String getCityName() {
        return cityName;
    }

    public String getConsignee() {
        return consignee;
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

    /**
     * The getter is named isIsLike because the field itself is named isLike.
     */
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

    /**
     * Set together with setIsLike when a like is toggled locally, so the count shown stays in step
     * with the flag.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getLng() {
        return lng;
    }

    public MemberBean getMember() {
        return member;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getReceiveDays() {
        return receiveDays;
    }

    public String getRefundStatus() {
        return refundStatus == null ? "" : refundStatus;
    }

    public MemberBean getSeller() {
        return seller;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public long getVideoUploadId() {
        return videoUploadId;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getVodVideoId() {
        return vodVideoId;
    }
}
