// Stand-in for the Aliyun short-video SDK's clip manager (not served by any registry): the recorded parts.
package com.aliyun.recorder.supply;

public interface AliyunIClipManager {
    void deletePart();
}
