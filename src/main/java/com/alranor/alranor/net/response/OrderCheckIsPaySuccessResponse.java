/*
 * Answer envelope whose data is one boolean, which is false when the answer omits it.
 */
package com.alranor.alranor.net.response;

public class OrderCheckIsPaySuccessResponse extends BaseResponse {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
