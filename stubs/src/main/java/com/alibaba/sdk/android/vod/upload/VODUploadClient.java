// Stand-in for the Aliyun VOD upload SDK's VODUploadClient (not served by any registry).
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.List;

public interface VODUploadClient {
    /** Upload-auth mode: each file gets its auth and address in onUploadStarted. */
    void init(VODUploadCallback callback);

    /** STS mode. */
    void init(String accessKeyId, String accessKeySecret, String securityToken, String expiration, VODUploadCallback callback);

    void setPartSize(int partSize);

    void addFile(String filePath, VodInfo info);

    List<UploadFileInfo> listFiles();

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);

    void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken, String expiration);

    void start();

    void stop();

    void pause();

    void resume();
}
