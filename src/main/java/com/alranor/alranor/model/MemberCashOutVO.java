/*
 * Outgoing cash-out request built only through setters. No getter reads the values back, and any
 * field left unset stays null or 0.
 */
package com.alranor.alranor.model;

public class MemberCashOutVO {

    private String account;
    private double amount;
    private String method;
    private String smsCode;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
