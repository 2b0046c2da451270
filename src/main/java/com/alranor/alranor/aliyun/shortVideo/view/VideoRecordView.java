/*
 * Drives a segmented camera recorder from a view. Taps and lifecycle calls move a state field
 * between READY, RECORDING, PAUSE and STOP, and every move goes through setState so the record
 * button's label follows it. Recorder callbacks are posted to a main-thread handler, where they
 * update the list of kept part lengths, the shown progress time and the time bar. Quality,
 * resolution and ratio are pushed to the recorder only in setRecorder, and the record, delete,
 * finish and ratio actions do nothing until a recorder is set. Finishing sets STOP, which blocks
 * recording and a second finish until onFinish returns the state to READY or onError returns it to
 * READY or PAUSE.
 */
package com.alranor.alranor.aliyun.shortVideo.view;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.shortVideo.AlivcRecorder;
import com.alranor.alranor.aliyun.shortVideo.ControlViewListener;
import com.alranor.alranor.aliyun.shortVideo.RecordState;
import com.alranor.alranor.aliyun.utils.OrientationDetector;
import com.alranor.alranor.dialog.FilterDialog;
import com.alranor.alranor.ui.RecorderActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.MediaStorageManager;
import com.gjn.easytool.dialoger.base.BaseDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera recording screen: the preview with a top bar (back, filter, flash, camera, ratio) and a bottom
 * bar (recorded time, local media, delete last part, record/pause, finish). Parts are recorded through an
 * AlivcRecorder; finishing joins them into OUTPUT_PATH_DIR/&lt;millis&gt;-record.mp4 and reports that path
 * with the duration in ms and the ratio mode. Times given to the setters are in seconds.
 */
public class VideoRecordView extends FrameLayout implements ControlViewListener {
    /**
     * Permissions recording needs: camera, microphone and storage for the output file.
     */
    public static final String[] VIDEO_PERMISSION = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Every recorder callback posts here, so parts, progressTime and state are only touched on the
     * main thread; destroyRecorder clears this queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SurfaceView surfaceView;
    private final ProgressBar progressBar;
    private final TextView tvTime;
    private final TextView tvRecord;
    private final TextView tvFlash;
    /**
     * Its orientation changes set the recorder's rotation, between onResume and onPause.
     */
    private final OrientationDetector orientationDetector;
    private AlivcRecorder recorder;
    private RecorderActivity activity;
    private BaseDialogFragment filterDialog;
    private OnBackClickListener backListener;
    private OnFinishListener finishListener;
    private OnOpenListener openListener;
    private VideoQuality videoQuality = Constants.VIDEO_QUALITY;
    private int resolution = Constants.VIDEO_RESOLUTION;
    private int ratioMode = Constants.VIDEO_RATIO_MODE;
    /**
     * Both times are in seconds; they are read on each use (start, progress, finish), so changing
     * them after setRecorder still takes effect.
     */
    private int minRecordTime = Constants.MIN_RECORDTIME;
    private int maxRecordTime = Constants.MAX_RECORDTIME;
    /**
     * READY means nothing is kept, RECORDING a part is running, PAUSE parts are kept but idle,
     * STOP the parts are being joined.
     */
    private int state = RecordState.READY;
    private FlashType flashType = FlashType.OFF;
    /**
     * Position last picked in the filter list, handed back when the list reopens.
     */
    private int filterIndex;
    /**
     * Lengths (ms) of the parts kept so far, and the total including a part being recorded.
     */
    private final List<Long> parts = new ArrayList<>();
    /**
     * Time shown in ms: the recorder's reported total while recording, otherwise the sum of kept
     * parts.
     */
    private long progressTime;

    public VideoRecordView(Context context) {
        this(context, null);
    }

    public VideoRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.addView(button("返回", v -> onBackClick()));
        // A zero-width view with weight 1 takes the free space and pushes the following buttons to
        // the right end.
        top.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(button("滤镜", v -> onFilterEffectClick()));
        tvFlash = button("闪光灯关", v -> onLightSwitch(flashType == FlashType.OFF ? FlashType.ON : FlashType.OFF));
        top.addView(tvFlash);
        top.addView(button("翻转", v -> onCameraSwitch()));
        // (ratioMode + 1) % 3 cycles 0 to 1 to 2 and back to 0; the change is dropped unless the
        // state is READY.
        top.addView(button("比例", v -> onChangeAspectRatioClick((ratioMode + 1) % 3)));
        int titleHeight = getResources().getDimensionPixelSize(R.dimen.alivc_record_title_height);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, titleHeight, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        bottom.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottom.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvTime = button("", null);
        bottom.addView(tvTime);
        LinearLayout controls = new LinearLayout(context);
        controls.setGravity(Gravity.CENTER);
        controls.addView(button("本地", v -> onLocationClick()));
        controls.addView(button("删除", v -> onDeleteClick()));
        // One button both starts and stops: RECORDING stops, any other state tries to start, and
        // onStartRecordClick itself refuses STOP and a full recording.
        tvRecord = button("录制", v -> {
            if (state == RecordState.RECORDING) {
                onStopRecordClick();
            } else {
                onStartRecordClick();
            }
        });
        controls.addView(tvRecord);
        controls.addView(button("完成", v -> onNextClick()));
        bottom.addView(controls);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        orientationDetector = new OrientationDetector(context);
        orientationDetector.setOrientationChangedListener(() -> {
            int orientation = orientationDetector.getOrientation();
            if (recorder != null && orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                // Rounds to the nearest quarter turn: 44 gives 0, 46 gives 90, and 350 gives 360,
                // which % 360 turns into 0.
                recorder.setRotation((orientation + 45) / 90 * 90 % 360);
            }
        });
        // Draws the zero progress against the default maximum before any recording.
        updateTime();
    }

    private TextView button(String text, OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        // 12 dp are converted to pixels, e.g. density 3 gives 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setOnClickListener(listener);
        return tv;
    }

    public VideoRecordView setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public VideoRecordView setResolution(int resolution) {
        this.resolution = resolution;
        return this;
    }

    public VideoRecordView setMinRecordTime(int seconds) {
        this.minRecordTime = seconds;
        return this;
    }

    /**
     * The bar is redrawn at once because its max is derived from this value.
     */
    public VideoRecordView setMaxRecordTime(int seconds) {
        this.maxRecordTime = seconds;
        updateTime();
        return this;
    }

    /**
     * Call after the setters above: they are applied to the recorder here.
     */
    public void setRecorder(AlivcRecorder recorder) {
        this.recorder = recorder;
        recorder.setVideoQuality(videoQuality);
        recorder.setResolutionMode(resolution);
        recorder.setRatioMode(ratioMode);
        recorder.setDisplayView(surfaceView);
        // All four callbacks only post to the handler, so their work runs after the current
        // main-thread task.
        recorder.setRecordCallback(new RecordCallback() {
            @Override
            public void onComplete(boolean validClip, long clipDuration) {
                handler.post(() -> {
                    // A part counts only when the recorder marks it valid with a positive length;
                    // a rejected part leaves parts unchanged.
                    if (validClip && clipDuration > 0) {
                        parts.add(clipDuration);
                    }
                    // Progress snaps back to the sum of kept parts, dropping any reported time of
                    // a rejected part.
                    progressTime = recordedTime();
                    // If the part ended without going through onStopRecordClick, the state still
                    // leaves RECORDING here.
                    if (state == RecordState.RECORDING) {
                        setState(RecordState.PAUSE);
                    }
                    updateTime();
                });
            }

            @Override
            public void onFinish(String outputPath) {
                handler.post(() -> {
                    // The total is read before parts is cleared, so the reported duration is the
                    // sum of all kept parts in ms.
                    int duration = (int) recordedTime();
                    parts.clear();
                    progressTime = 0;
                    setState(RecordState.READY);
                    updateTime();
                    if (finishListener != null) {
                        finishListener.onComplete(outputPath, duration, ratioMode);
                    }
                });
            }

            @Override
            public void onProgress(long duration) {
                handler.post(() -> {
                    // Progress that arrives after a stop or a finish is ignored, so it cannot
                    // overwrite the kept sum.
                    if (state != RecordState.RECORDING) {
                        return;
                    }
                    progressTime = duration;
                    updateTime();
                    // the longest allowed video finishes by itself
                    if (duration >= maxRecordTime * 1000L) {
                        // onNextClick sets STOP first, so later progress posts return early
                        // instead of finishing again.
                        onNextClick();
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                handler.post(() -> {
                    // With no kept part the screen goes back to READY, allowing ratio changes
                    // again; otherwise PAUSE, so parts can still be deleted or finished.
                    setState(parts.isEmpty() ? RecordState.READY : RecordState.PAUSE);
                    if (activity != null) {
                        activity.showToast(getContext().getString(R.string.composeFail) + "\ncode=" + errorCode);
                    }
                });
            }
        });
        // The preview is sized from the recorder after the ratio is set, so it matches the chosen
        // ratio.
        surfaceView.setLayoutParams(recorder.getLayoutParams());
    }

    public void setActivity(RecorderActivity activity) {
        this.activity = activity;
    }

    public void setBackListener(OnBackClickListener backListener) {
        this.backListener = backListener;
    }

    public void setCompleteListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setOpenListener(OnOpenListener openListener) {
        this.openListener = openListener;
    }

    public void startPreview() {
        if (recorder != null) {
            recorder.startPreview();
        }
    }

    public void stopPreview() {
        if (recorder != null) {
            recorder.stopPreview();
        }
    }

    public void onResume() {
        // The detector is enabled only where the device can report orientation.
        if (orientationDetector.canDetectOrientation()) {
            orientationDetector.enable();
        }
    }

    /**
     * Leaving the screen ends the part being recorded; it is kept.
     */
    public void onPause() {
        if (state == RecordState.RECORDING) {
            onStopRecordClick();
        }
        orientationDetector.disable();
    }

    public void onStop() {
        // filterDialog is cleared after dismissing, so a later onStop does not dismiss it a second
        // time.
        if (filterDialog != null && activity != null) {
            activity.dismissDialog(filterDialog);
            filterDialog = null;
        }
    }

    public void destroyRecorder() {
        // Pending posts are dropped before the release, so no queued callback runs on this view
        // afterwards.
        handler.removeCallbacksAndMessages(null);
        orientationDetector.disable();
        if (recorder != null) {
            recorder.release();
            // With the recorder null, every recorder-guarded action and the preview calls do
            // nothing.
            recorder = null;
        }
    }

    /**
     * Sum of kept part lengths in ms; 0 when nothing is kept.
     */
    private long recordedTime() {
        long sum = 0;
        for (long part : parts) {
            sum += part;
        }
        return sum;
    }

    private void setState(int state) {
        this.state = state;
        tvRecord.setText(state == RecordState.RECORDING ? "暂停" : "录制");
    }

    private void updateTime() {
        // Max and progress are both in ms, e.g. a 15 s maximum gives a max of 15000.
        progressBar.setMax(maxRecordTime * 1000);
        progressBar.setProgress((int) progressTime);
        // Progress goes to parseTime as whole seconds by integer division, so 4999 ms passes 4.
        tvTime.setText(MediaStorageManager.parseTime((int) (progressTime / 1000)) + " / "
                + MediaStorageManager.parseTime(maxRecordTime));
    }

    @Override
    public void onStartRecordClick() {
        // Refused while recording, while joining, or when the kept parts already reach the
        // maximum, e.g. 15000 ms kept with a 15 s maximum.
        if (recorder == null || state == RecordState.RECORDING || state == RecordState.STOP
                || recordedTime() >= maxRecordTime * 1000L) {
            return;
        }
        setState(RecordState.RECORDING);
        recorder.startRecording();
    }

    @Override
    public void onStopRecordClick() {
        if (recorder == null || state != RecordState.RECORDING) {
            return;
        }
        // The state changes before stopRecording, so progress posts that follow already see PAUSE.
        setState(RecordState.PAUSE);
        recorder.stopRecording();
    }

    @Override
    public void onDeleteClick() {
        // Only in PAUSE with at least one part, i.e. never while recording or joining.
        if (recorder == null || state != RecordState.PAUSE || parts.isEmpty()) {
            return;
        }
        // The recorder's last part and the last entry of parts are dropped together, keeping both
        // in step.
        recorder.deleteLastPart();
        parts.remove(parts.size() - 1);
        progressTime = recordedTime();
        // Deleting the only part returns to READY.
        if (parts.isEmpty()) {
            setState(RecordState.READY);
        }
        updateTime();
    }

    /**
     * Joins the parts into one file, once at least the minimum time is recorded.
     */
    @Override
    public void onNextClick() {
        if (recorder == null || state == RecordState.STOP) {
            return;
        }
        // Math.max lets a finish during recording count the running part, e.g. a 5 s minimum with
        // 3000 ms kept and 5200 ms reported passes.
        if (Math.max(progressTime, recordedTime()) < minRecordTime * 1000L) {
            if (activity != null) {
                activity.showToast(getContext().getString(R.string.lessThan5s));
            }
            return;
        }
        // STOP is set before joining so start, delete, ratio and a second finish are refused until
        // a callback changes it.
        setState(RecordState.STOP);
        File dir = new File(Constants.OUTPUT_PATH_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is built by plain concatenation, so OUTPUT_PATH_DIR must end with a path
        // separator.
        recorder.setOutputPath(Constants.OUTPUT_PATH_DIR + System.currentTimeMillis() + Constants.RECORD_SUFFIX);
        recorder.finishRecording();
    }

    /**
     * Opens the local pictures and videos instead of recording.
     */
    @Override
    public void onLocationClick() {
        if (state != RecordState.RECORDING && openListener != null) {
            openListener.onOpen();
        }
    }

    @Override
    public void onBackClick() {
        if (backListener != null) {
            backListener.onClick();
        }
    }

    @Override
    public void onCameraSwitch() {
        // Switching is skipped on devices with a single camera.
        if (recorder != null && recorder.getCameraCount() > 1) {
            recorder.switchCamera();
        }
    }

    @Override
    public void onLightSwitch(FlashType type) {
        if (recorder == null) {
            return;
        }
        // flashType changes only when a recorder exists, so the top-bar toggle works from the
        // value actually applied.
        flashType = type;
        recorder.setLight(type);
        tvFlash.setText(type == FlashType.ON ? "闪光灯开" : "闪光灯关");
    }

    /**
     * Lets the user pick a filter: it is applied to the recorder (entry 0 has no effect) and kept for the
     * next time the list opens.
     */
    @Override
    public void onFilterEffectClick() {
        if (activity == null) {
            return;
        }
        // The dialog is kept in a field so onStop can dismiss it.
        filterDialog = FilterDialog.getFilterDialog(getContext(), filterIndex, (pos, filter) -> {
            filterIndex = pos;
            // For other entries the filter path is ALIYUN_FILTER joined with the picked name.
            recorder.applyFilter(new EffectFilter(pos == 0 ? null : Constants.ALIYUN_FILTER + filter));
        });
        activity.showDialog(filterDialog);
    }

    /**
     * 0 is 3:4, 1 is 1:1, 2 is 9:16; only before the first part is recorded.
     */
    @Override
    public void onChangeAspectRatioClick(int ratioMode) {
        // Only in READY, i.e. before any part is kept or after all parts are deleted or a finish
        // completes.
        if (recorder == null || state != RecordState.READY) {
            return;
        }
        this.ratioMode = ratioMode;
        recorder.setRatioMode(ratioMode);
        // The preview is resized to the recorder's layout for the new ratio.
        surfaceView.setLayoutParams(recorder.getLayoutParams());
    }

    public interface OnBackClickListener {
        void onClick();
    }

    /**
     * Called once per finished recording, on the main thread.
     */
    public interface OnFinishListener {
        /**
         * duration is in ms; ratioMode as in onChangeAspectRatioClick.
         */
        void onComplete(String path, int duration, int ratioMode);
    }

    public interface OnOpenListener {
        void onOpen();
    }
}
