/*
 * One piece of dispute evidence: a memo, image strings, the submitting role and a creation time.
 * Only getRole maps null to an empty string; the memo and images can be null.
 */
package com.alranor.alranor.model;

import java.io.Serializable;
import java.util.List;

public class OrderRefundDisputeEvidenceBean implements Serializable {

    private long createdDate;
    private String explainMemo;
    private List<String> images;
    private String role;

    public long getCreatedDate() {
        return createdDate;
    }

    public String getExplainMemo() {
        return explainMemo;
    }

    public List<String> getImages() {
        return images;
    }

    public String getRole() {
        return role == null ? "" : role;
    }
}
