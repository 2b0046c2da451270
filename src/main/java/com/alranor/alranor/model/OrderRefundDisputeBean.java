/*
 * Read-only dispute state of a refund: applicant role, ruling, judgement reason, intervention
 * time, evidence list and status. applicantRole, arbitrationResult and status return an empty
 * string instead of null. judgementReason and the evidence list can still be null, so check them
 * before use.
 */
package com.alranor.alranor.model;

import java.io.Serializable;
import java.util.List;

public class OrderRefundDisputeBean implements Serializable {

    private String applicantRole;
    private String arbitrationResult;
    private long interveneDate;
    private String judgementReason;
    private List<OrderRefundDisputeEvidenceBean> orderRefundDisputeEvidenceList;
    private String status;

    public String getApplicantRole() {
        return applicantRole == null ? "" : applicantRole;
    }

    public String getArbitrationResult() {
        return arbitrationResult == null ? "" : arbitrationResult;
    }

    public long getInterveneDate() {
        return interveneDate;
    }

    public String getJudgementReason() {
        return judgementReason;
    }

    public List<OrderRefundDisputeEvidenceBean> getOrderRefundDisputeEvidenceList() {
        return orderRefundDisputeEvidenceList;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }
}
