/*
 * Mutable state of one slot in an image or video grid: the url or local path, size, orientation, a
 * video flag and whether the item has been uploaded. The boolean constructor is the only way to
 * set first, since first has no setter; the no-argument constructor leaves it false.
 */
package com.alranor.alranor.model;

// Local tile of the upload grids; url is a remote url once upload is true, else a local path.
public class UploadImageBean {

    private boolean first;
    private int height;
    private int orientation;
    private boolean upload;
    private String url;
    private boolean video;
    private int width;

    public UploadImageBean() {
    }

    public UploadImageBean(boolean first) {
        this.first = first;
    }

    public boolean isFirst() {
        return first;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * orientation has a setter but no getter, so nothing in this class reads it back.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isUpload() {
        return upload;
    }

    /**
     * Change this together with setUrl when a local path is swapped for the remote one, or the
     * tile's url and flag will disagree.
     */
    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
