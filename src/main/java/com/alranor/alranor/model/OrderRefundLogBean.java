/*
 * Read-only step in a refund history: a creation time, the member involved, a memo and image
 * strings. It is Serializable so an OrderRefundBean holding a list of these can be serialized.
 */
package com.alranor.alranor.model;

import java.io.Serializable;
import java.util.List;

public class OrderRefundLogBean implements Serializable {

    private long createdDate;
    private List<String> images;
    private MemberBean member;
    private String memo;

    public long getCreatedDate() {
        return createdDate;
    }

    public List<String> getImages() {
        return images;
    }

    public MemberBean getMember() {
        return member;
    }

    public String getMemo() {
        return memo;
    }
}
