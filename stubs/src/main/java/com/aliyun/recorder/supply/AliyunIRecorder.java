// Stand-in for the Aliyun short-video SDK's recorder interface (not served by any registry).
package com.aliyun.recorder.supply;

import android.view.SurfaceView;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;

public interface AliyunIRecorder {
    void setMediaInfo(MediaInfo mediaInfo);

    AliyunIClipManager getClipManager();

    void setOutputPath(String outputPath);

    void setVideoQuality(VideoQuality quality);

    void setGop(int gop);

    void setCamera(CameraType type);

    int getCameraCount();

    void setDisplayView(SurfaceView view);

    void startPreview();

    void stopPreview();

    void applyFilter(EffectFilter filter);

    /** Returns the camera now in use (0 back, 1 front). */
    int switchCamera();

    void setLight(FlashType type);

    void setZoom(float zoom);

    void setFocusMode(int mode);

    void setRate(float rate);

    void setFocus(float x, float y);

    void restartMv();

    void startRecording();

    void stopRecording();

    /** Returns 0, or a negative code when there is nothing to write. */
    int finishRecording();

    void setRecordCallback(RecordCallback callback);

    void setRotation(int rotation);

    void setFaceTrackInternalMaxFaceCount(int max);

    void resizePreviewSize(int width, int height);

    void destroy();
}
