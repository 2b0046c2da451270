/*
 * Outgoing purchase demand payload built through setters: place names and string coordinates, a
 * delivery contact with address memo, budget, receive days, type, images and an optional video.
 * Primitive fields default to 0 when unset, while the boxed videoUploadId defaults to null.
 */
package com.alranor.alranor.model;

import java.util.List;

public class PurchaseDemandVO {

    private String address;
    /**
     * address and addressMemo are separate fields, and each is set on its own.
     */
    private String addressMemo;
    /**
     * A double, so decimal budgets such as 0.1 are approximated.
     */
    private double budget;
    private String cityName;
    private String consignee;
    private String content;
    private String countryName;
    private int id;
    private List<ImagesBean> images;
    private String lat;
    private String lng;
    private String phone;
    private String provinceName;
    private int receiveDays;
    private String type;
    /**
     * Boxed so null can stand for no video; it stays null if setVideoUploadId is never called.
     */
    private Long videoUploadId;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressMemo(String addressMemo) {
        this.addressMemo = addressMemo;
    }

    public void setBudget(double budget) {
        this.budget = budget;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReceiveDays(int receiveDays) {
        this.receiveDays = receiveDays;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoUploadId(Long videoUploadId) {
        this.videoUploadId = videoUploadId;
    }
}
