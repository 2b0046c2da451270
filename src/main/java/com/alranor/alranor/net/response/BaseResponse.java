package com.alranor.alranor.net.response;

// Envelope of every answer: {"code":0,"msg":"..","data":..}. code 0 is success, 20001 an invalid token.
public class BaseResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
