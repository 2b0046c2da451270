// Stand-in for the Aliyun short-video SDK's FlashType (not served by any registry).
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum FlashType {
    OFF, ON
}
