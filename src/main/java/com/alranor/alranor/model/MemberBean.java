/*
 * Read-only member profile: identity, contact details, chat fields, activity and social counters,
 * a focus flag and a wallet amount. It is nested inside MessageBean, OrderBean, ProductBean,
 * VideoBean and OrderRefundLogBean. Being Serializable lets the Serializable ones among those
 * carry it when they are serialized. There are no setters, so every field keeps its default (0,
 * false or null) unless filled from outside.
 */
package com.alranor.alranor.model;

import java.io.Serializable;

public class MemberBean implements Serializable {

    /**
     * Held as a double, so decimal values such as 0.1 are not stored exactly.
     */
    private double amount;
    private long createdDate;
    private int dynamicCount;
    private int evaluationCount;
    private int fansCount;
    private int focusCount;
    private boolean hasBindingWeChat;
    private String headImgUrl;
    private int id;
    private String imAppId;
    private String imTokenInfo;
    private boolean isFocus;
    private long lastVisitDate;
    private int likeCount;
    private String mobile;
    private String nickname;
    private int productCount;
    private int purchaseCount;
    private int purchaseDemandCount;
    private int saleCount;
    private String username;

    public double getAmount() {
        return amount;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public int getEvaluationCount() {
        return evaluationCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    /**
     * Named getHasBindingWeChat rather than isHasBindingWeChat, so lookups that expect the
     * is-prefix for booleans will not find it.
     */
    public boolean getHasBindingWeChat() {
        return hasBindingWeChat;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getId() {
        return id;
    }

    public String getImAppId() {
        return imAppId;
    }

    public String getImTokenInfo() {
        return imTokenInfo;
    }

    /**
     * The field itself is called isFocus, which doubles the prefix in the getter name. With no
     * setter, a follow toggle cannot be written back to this object.
     */
    public boolean isIsFocus() {
        return isFocus;
    }

    public long getLastVisitDate() {
        return lastVisitDate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public int getPurchaseDemandCount() {
        return purchaseDemandCount;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public String getUsername() {
        return username;
    }
}
