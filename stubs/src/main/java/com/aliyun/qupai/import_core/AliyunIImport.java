// Stand-in for the Aliyun short-video SDK's import interface (not served by any registry).
package com.aliyun.qupai.import_core;

import com.aliyun.svideo.sdk.external.struct.common.AliyunImageClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

public interface AliyunIImport {
    void setVideoParam(AliyunVideoParam param);

    void addMediaClip(AliyunVideoClip clip);

    void addMediaClip(AliyunImageClip clip);

    /** Writes the project file and returns its path. */
    String generateProjectConfigure();

    void release();
}
