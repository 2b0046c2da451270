/*
 * A read-only account entry with no setters; every getter returns the stored field, and a field
 * never written reads as 0, 0.0 or null.
 */
package com.alranor.alranor.model;

public class CashBean {

    private double amount;
    private long createdDate;
    private double credit;
    private double debit;
    private int id;
    private String memo;
    private String typeName;

    public double getAmount() {
        return amount;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public double getCredit() {
        return credit;
    }

    public double getDebit() {
        return debit;
    }

    public int getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getTypeName() {
        return typeName;
    }
}
