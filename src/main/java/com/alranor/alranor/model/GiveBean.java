/*
 * A read-only record of a give, with a cover URL, a creation time and the giving member.
 */
package com.alranor.alranor.model;

public class GiveBean {

    private String coverUrl;
    private long createdDate;
    private MemberBean giver;

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public MemberBean getGiver() {
        return giver;
    }
}
