// Stand-in for the Aliyun short-video SDK's AliyunRecorderCreator (not served by any registry). The recorder
// is a camera device that records nothing: it times the parts (SystemClock.uptimeMillis), walks the
// RecordCallback on the main Looper and, on finishRecording, writes a small placeholder file at the output path.
package com.aliyun.recorder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AliyunRecorderCreator {
    public static AliyunIRecorder getRecorderInstance(Context context) {
        return new Recorder();
    }

    private static class Recorder implements AliyunIRecorder, AliyunIClipManager {
        private static final int ERROR_NO_OUTPUT = -1, ERROR_IO = -2;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<Long> parts = new ArrayList<>();
        private RecordCallback callback;
        private String outputPath;
        private CameraType camera = CameraType.BACK;
        private boolean recording;
        private long startedAt;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (!recording) return;
                if (callback != null) callback.onProgress(total() + SystemClock.uptimeMillis() - startedAt);
                handler.postDelayed(this, 100);
            }
        };

        private long total() {
            long sum = 0;
            for (long p : parts) sum += p;
            return sum;
        }

        private void post(Runnable r) {
            handler.post(() -> {
                if (callback != null) r.run();
            });
        }

        @Override public void setMediaInfo(MediaInfo mediaInfo) { }
        @Override public AliyunIClipManager getClipManager() { return this; }
        @Override public void setOutputPath(String outputPath) { this.outputPath = outputPath; }
        @Override public void setVideoQuality(VideoQuality quality) { }
        @Override public void setGop(int gop) { }
        @Override public void setCamera(CameraType type) { camera = type; }
        /**
         * This stub always reports 2, whatever the device has, whereas the SDK reports the
         * device's actual camera count.
         */
        @Override public int getCameraCount() { return 2; }
        @Override public void setDisplayView(SurfaceView view) { }
        /**
         * No camera is opened, so the display view stays blank, whereas the SDK's recorder shows
         * the live camera preview here.
         */
        @Override public void startPreview() { }
        @Override public void stopPreview() { }
        @Override public void applyFilter(EffectFilter filter) { }
        @Override public void setLight(FlashType type) { }
        @Override public void setZoom(float zoom) { }
        @Override public void setFocusMode(int mode) { }
        @Override public void setRate(float rate) { }
        @Override public void setFocus(float x, float y) { }
        @Override public void restartMv() { }
        @Override public void setRecordCallback(RecordCallback callback) { this.callback = callback; }
        @Override public void setRotation(int rotation) { }
        @Override public void setFaceTrackInternalMaxFaceCount(int max) { }
        @Override public void resizePreviewSize(int width, int height) { }

        @Override
        public int switchCamera() {
            camera = camera == CameraType.BACK ? CameraType.FRONT : CameraType.BACK;
            return camera.ordinal();
        }

        @Override
        public void startRecording() {
            if (recording) return;
            recording = true;
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(tick, 100);
        }

        @Override
        public void stopRecording() {
            if (!recording) return;
            recording = false;
            handler.removeCallbacks(tick);
            long part = SystemClock.uptimeMillis() - startedAt;
            if (part > 0) parts.add(part);
            post(() -> callback.onComplete(part > 0, part));
        }

        @Override
        public void deletePart() {
            if (!parts.isEmpty()) parts.remove(parts.size() - 1);
        }

        @Override
        public int finishRecording() {
            stopRecording();
            if (outputPath == null || parts.isEmpty()) {
                post(() -> callback.onError(ERROR_NO_OUTPUT));
                return ERROR_NO_OUTPUT;
            }
            File out = new File(outputPath);
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                os.write(("placeholder video, " + total() + " ms").getBytes("UTF-8"));
            } catch (IOException e) {
                post(() -> callback.onError(ERROR_IO));
                return ERROR_IO;
            }
            parts.clear();
            String path = outputPath;
            post(() -> callback.onFinish(path));
            return 0;
        }

        @Override
        public void destroy() {
            recording = false;
            handler.removeCallbacksAndMessages(null);
            callback = null;
        }
    }
}
