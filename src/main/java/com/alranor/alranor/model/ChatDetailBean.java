/*
 * One conversation entry: the other member, the last message and a count of unread messages, which
 * defaults to 0 when not set.
 */
package com.alranor.alranor.model;

public class ChatDetailBean {

    private MemberBean contact;
    private MsgBean lastMsg;
    private int unreadCount;

    public MemberBean getContact() {
        return contact;
    }

    public MsgBean getLastMsg() {
        return lastMsg;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
