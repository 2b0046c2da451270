/*
 * Answer envelope whose data member is a single string.
 */
package com.alranor.alranor.net.response;

public class OrderTracesResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
