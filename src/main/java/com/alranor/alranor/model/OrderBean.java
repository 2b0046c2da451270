/*
 * Order record as read by the client: money fields, shipping contact, logistics, purchaser and
 * seller members, images, an optional refund and status strings. Every field is read-only except
 * the refund, which setOrderRefund can replace after the order is built. The status, type and
 * refundStatus getters map null to an empty string, so calling equals on them never throws; the
 * other String getters can return null. Because it is Serializable, any nested object it holds
 * must be serializable too, or Java serialization fails once that field is non-null.
 */
package com.alranor.alranor.model;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {

    private String addressMemo;
    /**
     * A stored value; this class never derives it from price, quantity or freight.
     */
    private double amount;
    private String consignee;
    private String content;
    private String coverUrl;
    private long createdDate;
    private DeliveryCorpBean deliveryCorp;
    private long expire;
    private double freight;
    private boolean hasExpired;
    private int id;
    private List<ImagesBean> images;
    private boolean isPendingEvaluation;
    private String logisticSn;
    private long now;
    private OrderRefundBean orderRefund;
    private long paymentDate;
    private String phone;
    private double price;
    private MemberBean purchaser;
    private int quantity;
    private String refundStatus;
    private int relationId;
    private MemberBean seller;
    private String sn;
    private String status;
    private String type;

    public String getAddressMemo() {
        return addressMemo;
    }

    public double getAmount() {
        return amount;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public DeliveryCorpBean getDeliveryCorp() {
        return deliveryCorp;
    }

    public long getExpire() {
        return expire;
    }

    public double getFreight() {
        return freight;
    }

    public boolean getHasExpired() {
        return hasExpired;
    }

    public int getId() {
        return id;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public boolean getIsPendingEvaluation() {
        return isPendingEvaluation;
    }

    public String getLogisticSn() {
        return logisticSn;
    }

    public long getNow() {
        return now;
    }

    public OrderRefundBean getOrderRefund() {
        return orderRefund;
    }

    /**
     * The only setter here. It replaces the refund on this instance, so every holder of this same
     * object sees the change.
     */
    public void setOrderRefund(OrderRefundBean orderRefund) {
        this.orderRefund = orderRefund;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    public String getPhone() {
        return phone;
    }

    public double getPrice() {
        return price;
    }

    public MemberBean getPurchaser() {
        return purchaser;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Returns an empty string when no refund status is set, so isEmpty() or equals checks work on
     * every order.
     */
    public String getRefundStatus() {
        return refundStatus == null ? "" : refundStatus;
    }

    public int getRelationId() {
        return relationId;
    }

    public MemberBean getSeller() {
        return seller;
    }

    public String getSn() {
        return sn;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
