/*
 * Outgoing message on a purchase demand, with text, an integer grade and the demand id set through
 * setters; nothing in this class reads them back.
 */
package com.alranor.alranor.model;

public class PurchaseDemandMessageVO {

    private String content;
    private int grade;
    private int purchaseDemandId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setPurchaseDemandId(int purchaseDemandId) {
        this.purchaseDemandId = purchaseDemandId;
    }
}
