/*
 * Answer envelope whose data object carries uploadAddress and uploadAuth strings plus a long
 * videoUploadId.
 */
package com.alranor.alranor.net.response;

public class VideoUploadAuthInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String uploadAddress;
        private String uploadAuth;
        /**
         * A long, not an int like the ids in the other answers here; 0 when absent.
         */
        private long videoUploadId;

        public String getUploadAddress() {
            return uploadAddress;
        }

        public String getUploadAuth() {
            return uploadAuth;
        }

        public long getVideoUploadId() {
            return videoUploadId;
        }
    }
}
