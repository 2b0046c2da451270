/*
 * Outgoing refund request filled through setters and never read back in this class. It has both id
 * and orderId, and each is an int that stays 0 unless its setter runs. The primitive amount,
 * quantity and hasReceived fields stay 0 or false rather than null, so an unset value cannot be
 * told apart from a real zero.
 */
package com.alranor.alranor.model;

import java.util.List;

public class OrderRefundVO {

    private double amount;
    private boolean hasReceived;
    private int id;
    private List<String> images;
    private String memo;
    private int orderId;
    private int quantity;
    private String reason;
    private String type;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setHasReceived(boolean hasReceived) {
        this.hasReceived = hasReceived;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setType(String type) {
        this.type = type;
    }
}
