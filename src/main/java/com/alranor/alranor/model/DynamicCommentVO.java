/*
 * A write-only request body for commenting on a post: the text, the post id and an int grade,
 * which stays 0 if not set.
 */
package com.alranor.alranor.model;

public class DynamicCommentVO {

    private String content;
    private int dynamicId;
    private int grade;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
