/*
 * Answer envelope carrying a single string as its data member.
 */
package com.alranor.alranor.net.response;

public class RefreshTokenResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
