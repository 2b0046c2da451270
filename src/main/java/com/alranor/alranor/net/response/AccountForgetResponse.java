/*
 * Answer envelope whose data member is one plain string.
 */
package com.alranor.alranor.net.response;

public class AccountForgetResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
