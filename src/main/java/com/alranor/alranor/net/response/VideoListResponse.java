/*
 * Only code and msg are read, since the nested data type declares no fields.
 */
package com.alranor.alranor.net.response;

public class VideoListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
