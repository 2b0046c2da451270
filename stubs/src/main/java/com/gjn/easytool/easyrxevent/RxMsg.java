// Stand-in for the com.gjn.easytool RxJava event bus (not served by any registry): one bus message.
package com.gjn.easytool.easyrxevent;

public class RxMsg {
    public final int code;
    public final String msg;

    public RxMsg(int code) {
        this(code, null);
    }

    public RxMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
