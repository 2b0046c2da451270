/*
 * Outgoing evidence submission built through setters, pairing an explanation and image strings
 * with a refund id. The id stays 0 if setOrderRefundId is never called.
 */
package com.alranor.alranor.model;

import java.util.List;

public class OrderRefundDisputeEvidenceVO {

    private String explainMemo;
    private List<String> images;
    private int orderRefundId;

    public void setExplainMemo(String explainMemo) {
        this.explainMemo = explainMemo;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setOrderRefundId(int orderRefundId) {
        this.orderRefundId = orderRefundId;
    }
}
