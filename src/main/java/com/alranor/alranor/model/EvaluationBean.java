/*
 * One evaluation left by a member: text, creation time, image URLs as plain strings and a
 * favorable flag.
 */
package com.alranor.alranor.model;

import java.util.List;

public class EvaluationBean {

    private String content;
    private long createdDate;
    private MemberBean evaluator;
    private List<String> images;
    private boolean isFavorable;

    public String getContent() {
        return content;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public MemberBean getEvaluator() {
        return evaluator;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * The getter is named getIsFavorable, not isFavorable, and returns false when the flag was
     * never set.
     */
    public boolean getIsFavorable() {
        return isFavorable;
    }
}
