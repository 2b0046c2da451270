/*
 * A write-only feedback request body: contact, description and image URLs, all of which stay null
 * unless set.
 */
package com.alranor.alranor.model;

import java.util.List;

public class FeedbackVO {

    private String contact;
    private String description;
    private List<String> images;

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
