// Stand-in for the Aliyun player SDK's ErrorCode (not served by any registry).
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_SERVER_POP_UNKNOWN
}
