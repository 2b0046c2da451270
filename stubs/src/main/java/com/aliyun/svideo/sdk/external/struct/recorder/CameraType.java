// Stand-in for the Aliyun short-video SDK's CameraType (not served by any registry).
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum CameraType {
    BACK, FRONT
}
