/*
 * Defines the recorder operations the recording screen uses. These cover setup (output path,
 * quality, GOP, camera, display view), preview and recording control, effects, clip editing,
 * layout sizing and release. Every method is abstract except setMediaInfo, which has a default
 * body that does nothing.
 */
package com.alranor.alranor.aliyun.shortVideo;

import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;

/**
 * 录制对象的接口类
 * Interface class for recording objects
 */
public interface IAlivcRecorder {

    /**
     * By default this does nothing, so an implementation that does not override it silently
     * ignores media settings.
     */
    default void setMediaInfo(MediaInfo mediaInfo) {};

    AliyunIClipManager getClipManager();

    void setOutputPath(String outputPath);

    void setVideoQuality(VideoQuality videoQuality);

    void setGop(int gop);

    void setCamera(CameraType cameraType);

    int getCameraCount();

    void setDisplayView(SurfaceView mSurfaceView);

    void startPreview();

    void stopPreview();

    void applyFilter(EffectFilter mEffectFilter);

    int switchCamera();

    void setLight(FlashType flashType);

    void setZoom(float zoom);

    void setFocusMode(int mode);

    void setRate(float rate);

    void setFocus(float x, float y);

    void restartMv();

    void startRecording();

    void stopRecording();

    /**
     * Returns the recorder's int result, which this interface does not interpret.
     */
    int finishRecording();

    void setRecordCallback(RecordCallback callback);

    void setRotation(int rotation);

    void setFaceTrackInternalMaxFaceCount(int max);

    void deleteLastPart();

    /**
     * Holds a mode used for computing output dimensions; it does not reconfigure a running
     * recorder by itself.
     */
    void setResolutionMode(int resolutionMode);

    void setRatioMode(int ratioMode);

    void release();

    /**
     * May also resize the preview as a side effect, as the shown implementation does.
     */
    FrameLayout.LayoutParams getLayoutParams();

    /**
     * Output dimensions come from the current resolution and ratio modes, so set those first.
     */
    int getVideoWidth();

    int getVideoHeight();
}
