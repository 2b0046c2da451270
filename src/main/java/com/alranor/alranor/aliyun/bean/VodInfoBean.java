/*
 * Holds temporary upload credentials together with the storage location they apply to. The fields
 * are only set in the constructor and read back through getters, and the region is derived from
 * the endpoint on each call.
 */
package com.alranor.alranor.aliyun.bean;

/**
 * STS credentials and OSS target handed out by /member/file/token (see DataCacheUtils.saveFileToken).
 */
public class VodInfoBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
    private String endpoint;
    private String bucket;
    private String dir;
    private String domain;

    /**
     * Arguments are stored as given, without checks, so any of them may be null.
     */
    public VodInfoBean(String accessKeyId, String accessKeySecret, String securityToken, String expiration,
                       String endpoint, String bucket, String dir, String domain) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.dir = dir;
        this.domain = domain;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getDir() {
        return dir;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * The region is the endpoint's first host label without "oss-": "https://oss-cn-shanghai.aliyuncs.com"
     * gives "cn-shanghai". Null when there is no endpoint.
     */
    public String getRegion() {
        if (endpoint == null) {
            return null;
        }
        String host = endpoint.replaceFirst("^[a-zA-Z]+://", "");
        int dot = host.indexOf('.');
        // With no dot the whole host counts as the label, so "oss-cn-hangzhou" alone gives
        // "cn-hangzhou".
        String label = dot < 0 ? host : host.substring(0, dot);
        // A first label without the "oss-" prefix is returned unchanged, e.g.
        // "cn-beijing.example.com" gives "cn-beijing".
        return label.startsWith("oss-") ? label.substring(4) : label;
    }
}
