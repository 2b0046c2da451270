/*
 * Read-only message entry: text, a creation time and a nested MemberBean, which may be null.
 */
package com.alranor.alranor.model;

public class MessageBean {

    private String content;
    private long createdDate;
    private MemberBean member;

    public String getContent() {
        return content;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public MemberBean getMember() {
        return member;
    }
}
