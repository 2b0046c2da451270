/*
 * A Serializable image reference, holding a URL and pixel size, that is shared by DemandBean,
 * DynamicBean and DynamicVO.
 */
package com.alranor.alranor.model;

import java.io.Serializable;

public class ImagesBean implements Serializable {

    /**
     * width and height default to 0 when unknown, so any aspect ratio taken from them must guard
     * against dividing by zero.
     */
    private int height;
    private String url;
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
