/*
 * Read-only product listing: place names and coordinates, stock counts, price and freight, images
 * or a video reference, and the seller member. Only the like state and like count have setters, so
 * those two can change in place on a loaded object. status and type return empty strings instead
 * of null, while the other String getters can return null.
 */
package com.alranor.alranor.model;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable {

    private String address;
    /**
     * stock, allocatedStock and availableStock are stored separately; this class never computes
     * one from the others.
     */
    private int allocatedStock;
    private int availableStock;
    private String cityName;
    private String content;
    private String countryName;
    private String coverUrl;
    private double freight;
    private int id;
    private List<ImagesBean> images;
    private boolean isLike;
    private boolean isMarketable;
    /**
     * Coordinates are strings, so they must be parsed before any arithmetic and may be null.
     */
    private String lat;
    private int likeCount;
    private String lng;
    private MemberBean member;
    private double price;
    private String provinceName;
    private int receiveDays;
    private String status;
    private int stock;
    private String type;
    private long videoUploadId;
    private int viewCount;
    private String vodVideoId;

    public String getAddress() {
        return address;
    }

    public int getAllocatedStock() {
        return allocatedStock;
    }

    public int getAvailableStock() {
        return availableStock;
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

    public double getFreight() {
        return freight;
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

    /**
     * setIsLike and setLikeCount are independent. Changing one does not adjust the other, so
     * callers must update both together.
     */
    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isIsMarketable() {
        return isMarketable;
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

    public double getPrice() {
        return price;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getReceiveDays() {
        return receiveDays;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public int getStock() {
        return stock;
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
