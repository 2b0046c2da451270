// Stand-in for the Aliyun VOD upload SDK's VODUploadCallback (not served by any registry). All callbacks
// come on the main Looper.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

public abstract class VODUploadCallback {
    /** The place to call VODUploadClient.setUploadAuthAndAddress for this file. */
    public void onUploadStarted(UploadFileInfo info) {
    }

    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
    }

    public void onUploadSucceed(UploadFileInfo info) {
    }

    public void onUploadFinished(UploadFileInfo info, VodUploadResult result) {
    }

    public void onUploadFailed(UploadFileInfo info, String code, String message) {
    }

    /** The upload waits; VODUploadClient.resumeWithToken continues it. */
    public void onUploadTokenExpired() {
    }

    public void onUploadRetry(String code, String message) {
    }
}
