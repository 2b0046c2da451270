/*
 * Each ChatBean is one row of a chat, holding the sender, the content, the type, direction flags,
 * a send state and identifiers; the no-argument constructor builds ordinary rows, and the
 * two-argument one builds system rows. The nested LinkBean carries the price, budget, freight,
 * cover, title and id of a linked item.
 */
package com.alranor.alranor.model;

// Local chat row of ChatRoomListAdapter. sendStatus 0/1 shows the sending progress, 2 is done.
public class ChatBean {

    private MemberBean bean;
    private String content;
    private boolean me;
    private int sendStatus;
    private long sequenceId;
    private boolean system;
    /**
     * The field initializer runs for both constructors, so the timestamp is the local creation
     * time of this object, not a server time.
     */
    private long timestamp = System.currentTimeMillis();
    private String type;
    private String unique;

    /**
     * An ordinary row starts with sendStatus 0, me false and system false, and the caller must set
     * the rest.
     */
    public ChatBean() {
    }

    // A system row (the safety tip) is never sent: it starts as done, so checkUnsent passes over it.
    public ChatBean(boolean system, String content) {
        this.system = system;
        this.content = content;
        this.sendStatus = 2;
    }

    public MemberBean getBean() {
        return bean;
    }

    public void setBean(MemberBean bean) {
        this.bean = bean;
    }

    public String getContent() {
        // Null content reads as "", so the row never shows or sends null.
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }

    public boolean isSystem() {
        return system;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        // Null type reads as "", so a comparison such as equals on the result cannot throw.
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    /**
     * Carries mutable fields with plain getters and setters; no field of ChatBean holds a
     * LinkBean.
     */
    public static class LinkBean {

        private double budget;
        private String coverImg;
        private double freight;
        private int id;
        private double price;
        private String title;

        public double getBudget() {
            return budget;
        }

        public void setBudget(double budget) {
            this.budget = budget;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
