// Stand-in for the Aliyun player SDK's VidSts source (not served by any registry).
package com.aliyun.player.source;

public class VidSts {
    private String vid, accessKeyId, accessKeySecret, securityToken, region, title;

    public String getVid() { return vid; }
    public void setVid(String vid) { this.vid = vid; }
    public String getAccessKeyId() { return accessKeyId; }
    public void setAccessKeyId(String accessKeyId) { this.accessKeyId = accessKeyId; }
    public void setAccessKeySecret(String accessKeySecret) { this.accessKeySecret = accessKeySecret; }
    public String getSecurityToken() { return securityToken; }
    public void setSecurityToken(String securityToken) { this.securityToken = securityToken; }
    public void setRegion(String region) { this.region = region; }
    public void setTitle(String title) { this.title = title; }
}
