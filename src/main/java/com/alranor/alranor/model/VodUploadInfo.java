/*
 * Write-only description of a video file to upload: its file name, a title and a cover URL, each
 * null until its setter runs.
 */
package com.alranor.alranor.model;

public class VodUploadInfo {

    private String coverUrl;
    private String fileName;
    private String title;

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
