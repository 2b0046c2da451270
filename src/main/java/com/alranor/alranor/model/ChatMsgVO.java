/*
 * A write-only outgoing chat message: setters only, with int ids and msgVersion that stay 0 unless
 * set.
 */
package com.alranor.alranor.model;

public class ChatMsgVO {

    private String content;
    private int id;
    private int msgVersion;
    private int toAccountId;
    private String type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsgVersion(int msgVersion) {
        this.msgVersion = msgVersion;
    }

    public void setToAccountId(int toAccountId) {
        this.toAccountId = toAccountId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
