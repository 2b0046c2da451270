/*
 * Models the reply to an app version check: it extends BaseResponse with a data object that
 * carries a summary, a force flag, a release string and an apk string. Its string getters return
 * an empty string instead of null, so callers can use them without null checks.
 */
package com.alranor.alranor.net.response;

public class AppVersionCheckResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String summary;
        /**
         * This is a primitive, so it reads false when the value is never set.
         */
        private boolean needForce;
        private String release;
        private String apk;

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public boolean getNeedForce() {
            return needForce;
        }

        public void setNeedForce(boolean needForce) {
            this.needForce = needForce;
        }

        public String getRelease() {
            return release == null ? "" : release;
        }

        public void setRelease(String release) {
            this.release = release;
        }

        public String getApk() {
            return apk == null ? "" : apk;
        }

        public void setApk(String apk) {
            this.apk = apk;
        }

    }
}
