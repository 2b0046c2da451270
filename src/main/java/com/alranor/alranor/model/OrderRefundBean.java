/*
 * Refund or return request tied to an order: amount, quantity, return shipping, proof images, a
 * step log, and optional dispute and refusal details. status, type and interveneStatus map null to
 * an empty string, while the other String getters can return null. It holds an OrderBean, and
 * OrderBean can hold an OrderRefundBean, so the two can reference each other. Java serialization
 * copes with such cycles, but a hand-written recursive walk would not.
 */
package com.alranor.alranor.model;

import java.io.Serializable;
import java.util.List;

public class OrderRefundBean implements Serializable {

    private String addressMemo;
    private double amount;
    private String consignee;
    private long createdDate;
    private DeliveryCorpBean deliveryCorp;
    private long expire;
    private boolean hasReceived;
    private int id;
    /**
     * Plain strings here, unlike OrderBean, which holds ImagesBean objects.
     */
    private List<String> images;
    private String interveneStatus;
    private String logisticSn;
    /**
     * Kept in whatever order the data arrives; nothing here sorts the entries.
     */
    private List<OrderRefundLogBean> logs;
    private String memo;
    private OrderBean order;
    private OrderRefundDisputeBean orderRefundDispute;
    private OrderRefundRefuseBean orderRefundRefuse;
    private String phone;
    private int quantity;
    private String reason;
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

    public long getCreatedDate() {
        return createdDate;
    }

    public DeliveryCorpBean getDeliveryCorp() {
        return deliveryCorp;
    }

    public long getExpire() {
        return expire;
    }

    public boolean isHasReceived() {
        return hasReceived;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Null becomes an empty string, so isEmpty() can test for no intervention without a null
     * check.
     */
    public String getInterveneStatus() {
        return interveneStatus == null ? "" : interveneStatus;
    }

    public String getLogisticSn() {
        return logisticSn;
    }

    public List<OrderRefundLogBean> getLogs() {
        return logs;
    }

    public String getMemo() {
        return memo;
    }

    public OrderBean getOrder() {
        return order;
    }

    public OrderRefundDisputeBean getOrderRefundDispute() {
        return orderRefundDispute;
    }

    public OrderRefundRefuseBean getOrderRefundRefuse() {
        return orderRefundRefuse;
    }

    public String getPhone() {
        return phone;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReason() {
        return reason;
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

    /**
     * Refusal memo and reason. The class is static, so it needs no outer instance. It is
     * Serializable so the enclosing bean can be serialized along with it.
     */
    public static class OrderRefundRefuseBean implements Serializable {

        private String memo;
        private String reason;

        public String getMemo() {
            return memo;
        }

        public String getReason() {
            return reason;
        }
    }
}
