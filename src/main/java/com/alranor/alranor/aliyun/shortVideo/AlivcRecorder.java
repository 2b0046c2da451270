/*
 * Implements the recorder interface by holding one AliyunIRecorder, obtained in the constructor,
 * and passing most calls straight to it. It also keeps a resolution mode and a ratio mode of its
 * own. getLayoutParams reads the ratio mode to size the preview and resizes the recorder's preview
 * to match. getVideoWidth and getVideoHeight turn the two modes into output dimensions through
 * AliyunUtils. release destroys the wrapped recorder, after which the forwarding methods should
 * not be called.
 */
package com.alranor.alranor.aliyun.shortVideo;

import android.content.Context;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.aliyun.recorder.AliyunRecorderCreator;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;
import com.alranor.alranor.R;
import com.alranor.alranor.aliyun.utils.AliyunUtils;
import com.gjn.easytool.utils.ViewUtils;

/**
 * 视频录制的实现类
 * The implementation class of video recording
 */
public class AlivcRecorder implements IAlivcRecorder {

    /**
     * Created once in the constructor and used by every forwarding method; it is not recreated
     * after release.
     */
    private AliyunIRecorder mRecorder;
    private Context mContext;
    /**
     * Passed to AliyunUtils to pick the output size; it starts at 2 until setResolutionMode
     * changes it.
     */
    private int mResolutionMode = 2;
    /**
     * Selects the preview branch in getLayoutParams and feeds the output height; the default 0
     * takes the 3:4 branch.
     */
    private int mRatioMode = 0;

    public AlivcRecorder(Context context) {
        this.mContext = context;
        initRecorder();
    }

    private void initRecorder() {
        mRecorder = AliyunRecorderCreator.getRecorderInstance(mContext);
    }

    @Override
    public void setMediaInfo(MediaInfo mediaInfo) {
        mRecorder.setMediaInfo(mediaInfo);
    }

    @Override
    public AliyunIClipManager getClipManager() {
        return mRecorder.getClipManager();
    }

    @Override
    public void setOutputPath(String outputPath) {
        mRecorder.setOutputPath(outputPath);
    }

    @Override
    public void setVideoQuality(VideoQuality videoQuality) {
        mRecorder.setVideoQuality(videoQuality);
    }

    @Override
    public void setGop(int gop) {
        mRecorder.setGop(gop);
    }

    @Override
    public void setCamera(CameraType cameraType) {
        mRecorder.setCamera(cameraType);
    }

    @Override
    public int getCameraCount() {
        return mRecorder.getCameraCount();
    }

    @Override
    public void setDisplayView(SurfaceView mSurfaceView) {
        mRecorder.setDisplayView(mSurfaceView);
    }

    @Override
    public void startPreview() {
        mRecorder.startPreview();
    }

    @Override
    public void stopPreview() {
        mRecorder.stopPreview();
    }

    @Override
    public void applyFilter(EffectFilter mEffectFilter) {
        mRecorder.applyFilter(mEffectFilter);//渲染滤镜
    }

    @Override
    public int switchCamera() {
        return  mRecorder.switchCamera();//切换摄像头

    }

    @Override
    public void setLight(FlashType flashType) {
        mRecorder.setLight(flashType);//闪光灯
    }

    @Override
    public void setZoom(float zoom) {
        mRecorder.setZoom(zoom);//缩放
    }

    @Override
    public void setFocusMode(int mode) {
        mRecorder.setFocusMode(mode);
    }

    @Override
    public void setRate(float rate) {
        mRecorder.setRate(rate); //录制速率
    }

    @Override
    public void setFocus(float x, float y) {
        mRecorder.setFocus(x, y);
    }

    @Override
    public void restartMv() {
        mRecorder.restartMv(); //重置Mv
    }

    @Override
    public void startRecording() {
        mRecorder.startRecording();
    }

    @Override
    public void stopRecording() {
        mRecorder.stopRecording();
    }

    @Override
    public int finishRecording() {
        return mRecorder.finishRecording();
    }

    @Override
    public void setRecordCallback(RecordCallback callback) {
        mRecorder.setRecordCallback(callback);
    }

    @Override
    public void setRotation(int rotation) {
        mRecorder.setRotation(rotation);
    }

    @Override
    public void setFaceTrackInternalMaxFaceCount(int max) {
        mRecorder.setFaceTrackInternalMaxFaceCount(max);
    }

    /**
     * Goes through the clip manager instead of the recorder, so the recorded segment list loses a
     * part.
     */
    @Override
    public void deleteLastPart() {
        getClipManager().deletePart();
    }

    /**
     * Only stores the value; it takes effect the next time getVideoWidth or getVideoHeight is
     * called.
     */
    @Override
    public void setResolutionMode(int resolutionMode) {
        this.mResolutionMode = resolutionMode;
    }

    /**
     * Only stores the value; the preview is not resized until getLayoutParams is called again.
     */
    @Override
    public void setRatioMode(int ratioMode) {
        this.mRatioMode = ratioMode;
    }

    @Override
    public void release() {
        mRecorder.destroy();
    }

    public AliyunIRecorder getRecorder() {
        return mRecorder;
    }

    /**
     * Sizes the preview from the screen width and the ratio mode, then resizes the recorder's
     * preview to the same size, so calling it changes recorder state. For example, mode 0 on a
     * 1080-wide screen gives 1080x1440, placed below a top margin of the title height.
     */
    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        int screenWidth = ViewUtils.getScreenWidth(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, 0);
        int viewHeight;

        switch (mRatioMode) {
            case 0:
                // 3:4
                int titleHeight = mContext.getResources().getDimensionPixelSize(R.dimen.alivc_record_title_height);
                layoutParams.setMargins(0, titleHeight, 0, 0);
                viewHeight = 4 * screenWidth / 3;
                break;
            case 1:
                // 1:1
                layoutParams.setMargins(0, mContext.getResources().getDimensionPixelSize(R.dimen.alivc_record_title_height), 0, 0);
                viewHeight = screenWidth;
                break;
            // Fits a 9:16 frame to the screen and centres it. On a 1080x1920 screen the ratio is
            // 0.5625, so the frame is 1080x1920. On a 1080x2400 screen the ratio is 0.45, below
            // 0.5625, so the height stays 2400 and the width becomes 2400*9/16 = 1350, wider than
            // the screen.
            case 2:
                // 9:16
                int h = ViewUtils.getScreenHeight(mContext);
                float textureRatio = 9.0f / 16;
                float wRatio = screenWidth * 1.0f / h;
                if (wRatio >= textureRatio) {
                    layoutParams.width = screenWidth;
                    viewHeight = 16 * screenWidth / 9;
                } else {
                    viewHeight = h;
                    layoutParams.width = viewHeight * 9 / 16;
                }
                layoutParams.gravity = Gravity.CENTER;
                break;
            // Any other mode uses a 9:16 height from the screen width, with no margin and no
            // gravity.
            default:
                // 全屏
                viewHeight = 16 * screenWidth / 9;
                break;
        }
        layoutParams.height = viewHeight;
        // Keeps the recorder's preview buffer the same size as the view that will hold it.
        mRecorder.resizePreviewSize(layoutParams.width, layoutParams.height);
        return layoutParams;
    }

    @Override
    public int getVideoWidth() {
        // Output width depends only on the resolution mode.
        int width = AliyunUtils.getVideoWidth(mResolutionMode);
        return width;
    }

    @Override
    public int getVideoHeight() {
        // Output height depends on both the resolution mode and the ratio mode.
        int height = AliyunUtils.getVideoHeight(mResolutionMode, mRatioMode);
        return height;
    }
}
