/*
 * A read-only withdrawal record; only getMethod guards against null.
 */
package com.alranor.alranor.model;

public class CashRecordBean {

    private String account;
    private double amount;
    private long createdDate;
    private String method;

    public String getAccount() {
        return account;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getMethod() {
        // A missing method becomes "", so callers can compare or display it without a null check.
        return method == null ? "" : method;
    }
}
