/*
 * Answer envelope whose data is one int, which is 0 when the answer omits it.
 */
package com.alranor.alranor.net.response;

public class CityAreaCacheVersionResponse extends BaseResponse {

    private int data;

    public int getData() {
        return data;
    }
}
