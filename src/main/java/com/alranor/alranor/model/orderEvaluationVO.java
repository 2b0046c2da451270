/*
 * Outgoing order evaluation with text, image strings, a favourable flag and the order id, set
 * through setters only. isFavorable stays false and orderId stays 0 if their setters are never
 * called.
 */
package com.alranor.alranor.model;

import java.util.List;

public class orderEvaluationVO {

    private String content;
    private List<String> images;
    private boolean isFavorable;
    private int orderId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIsFavorable(boolean isFavorable) {
        this.isFavorable = isFavorable;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
