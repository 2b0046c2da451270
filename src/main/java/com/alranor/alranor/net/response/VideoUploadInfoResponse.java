/*
 * Answer envelope whose data carries the same uploadAddress and uploadAuth strings as
 * VideoUploadAuthInfoResponse, but no videoUploadId.
 */
package com.alranor.alranor.net.response;

public class VideoUploadInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String uploadAddress;
        private String uploadAuth;

        public String getUploadAddress() {
            return uploadAddress;
        }

        public String getUploadAuth() {
            return uploadAuth;
        }
    }
}
