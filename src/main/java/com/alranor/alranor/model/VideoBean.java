/*
 * Read-only summary of a video post: text, like, comment and share counts, the like state, the
 * posting member and a linked product id. It has no setters, so it cannot be updated in place.
 */
package com.alranor.alranor.model;

public class VideoBean {

    private int commentCount;
    private String content;
    private boolean isLike;
    private int likeCount;
    private MemberBean member;
    private int productId;
    private int shareCount;

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public boolean getIsLike() {
        return isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public MemberBean getMember() {
        return member;
    }

    public int getProductId() {
        return productId;
    }

    public int getShareCount() {
        return shareCount;
    }
}
