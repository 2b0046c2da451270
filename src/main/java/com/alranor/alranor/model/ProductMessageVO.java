/*
 * Outgoing product message carrying text, an integer grade and the product id, set through setters
 * and not read here; unset ints stay 0.
 */
package com.alranor.alranor.model;

public class ProductMessageVO {

    private String content;
    private int grade;
    private int productId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
