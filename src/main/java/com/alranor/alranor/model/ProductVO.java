/*
 * Outgoing product payload built through setters, carrying the seller-provided subset of
 * ProductBean fields. Primitive ints, doubles and the boolean default to 0 or false when unset,
 * while the boxed videoUploadId defaults to null.
 */
package com.alranor.alranor.model;

import java.util.List;

public class ProductVO {

    private String address;
    private String cityName;
    private String content;
    private String countryName;
    private double freight;
    private int id;
    /**
     * Holds ImagesBean objects, the same type ProductBean returns, so a product's images can be
     * handed back without conversion.
     */
    private List<ImagesBean> images;
    /**
     * A primitive boolean, so it is false unless setIsMarketable(true) is called.
     */
    private boolean isMarketable;
    private String lat;
    private String lng;
    private double price;
    private String provinceName;
    private int receiveDays;
    private int stock;
    private String type;
    /**
     * Boxed so null can mean no upload. Passing a primitive long to the setter autoboxes it.
     */
    private Long videoUploadId;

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

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setIsMarketable(boolean isMarketable) {
        this.isMarketable = isMarketable;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReceiveDays(int receiveDays) {
        this.receiveDays = receiveDays;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoUploadId(Long videoUploadId) {
        this.videoUploadId = videoUploadId;
    }
}
