/*
 * Answer envelope whose data member is a list of entries, each holding image, path and title
 * strings.
 */
package com.alranor.alranor.net.response;

import java.util.List;

public class AdListResponse extends BaseResponse {

    /**
     * Stays null, not empty, when the answer has no data member, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike most nested entry types here it has setters, so entries can also be built or edited
     * in code.
     */
    public static class DataBean {

        private String image;
        private String path;
        private String title;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
