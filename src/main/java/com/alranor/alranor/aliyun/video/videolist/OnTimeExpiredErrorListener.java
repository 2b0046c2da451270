package com.alranor.alranor.aliyun.video.videolist;

/**
 * Called when the player fails because its STS credentials are no longer accepted, so the caller can
 * fetch new ones.
 */
public interface OnTimeExpiredErrorListener {
    void onTimeExpiredError();
}
