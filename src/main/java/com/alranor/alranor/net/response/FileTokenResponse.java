/*
 * Answer envelope whose data object bundles the strings for reaching a storage bucket: key id and
 * secret, security token, bucket, dir, domain, endpoint and expiration.
 */
package com.alranor.alranor.net.response;

public class FileTokenResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Getters only; nothing in this class alters or checks these values.
         */
        private String accessKeyId;
        private String accessKeySecret;
        private String bucket;
        private String dir;
        private String domain;
        private String endpoint;
        /**
         * Kept as the raw string from the answer; nothing here parses it into a time or compares
         * it with the clock.
         */
        private String expiration;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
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

        public String getEndpoint() {
            return endpoint;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
