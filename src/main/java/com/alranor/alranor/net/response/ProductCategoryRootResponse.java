/*
 * Answer envelope whose data is an unpaged list of entries, each with an int iconId and name, type
 * and url strings, all with setters.
 */
package com.alranor.alranor.net.response;

import java.util.List;

public class ProductCategoryRootResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int iconId;
        private String name;
        private String type;
        private String url;

        public int getIconId() {
            return iconId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns an empty string in place of null, so callers can call equals or length on it
         * without a null check, while the stored field stays null.
         */
        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
