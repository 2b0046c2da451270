// Stand-in for the Aliyun VOD upload SDK's ResumableVODUploadCallback (not served by any registry).
package com.alibaba.sdk.android.vod.upload;

public abstract class ResumableVODUploadCallback extends VODUploadCallback {
}
