/*
 * Answer envelope whose data is one long, which is 0 when the answer omits it.
 */
package com.alranor.alranor.net.response;

public class LongResponse extends BaseResponse {

    private long data;

    public long getData() {
        return data;
    }
}
