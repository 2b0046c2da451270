/*
 * Read-only chat message record. The getters for content, fromAccount and type turn null into an
 * empty string, so callers can compare or display them without null checks. toAccount is returned
 * as is and may be null.
 */
package com.alranor.alranor.model;

public class MsgBean {

    private int chatId;
    private String content;
    private String fromAccount;
    private int id;
    private long sequenceId;
    private String toAccount;
    private String type;

    public int getChatId() {
        return chatId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getFromAccount() {
        return fromAccount == null ? "" : fromAccount;
    }

    public int getId() {
        return id;
    }

    public long getSequenceId() {
        return sequenceId;
    }

    public String getToAccount() {
        return toAccount;
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
