// Stand-in for the Aliyun VOD upload SDK's VodInfo (not served by any registry): the file's metadata.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private String title, fileName, desc, coverUrl;
    private int cateId;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
    public void setCateId(int cateId) { this.cateId = cateId; }
}
