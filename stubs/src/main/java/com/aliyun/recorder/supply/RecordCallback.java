// Stand-in for the Aliyun short-video SDK's RecordCallback (not served by any registry): what the recorder reports.
package com.aliyun.recorder.supply;

public interface RecordCallback {
    /** A part ended (stopRecording); clipDuration in ms. */
    void onComplete(boolean validClip, long clipDuration);

    /** finishRecording wrote the video to outputPath. */
    void onFinish(String outputPath);

    /** Total recorded ms so far, about every 100 ms while recording. */
    void onProgress(long duration);

    void onError(int errorCode);
}
