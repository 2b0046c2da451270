package com.alranor.alranor.aliyun.shortVideo;

import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;

/**
 * 视频录制过程中的控制回调监听器
 * Control callback listener during video recording
 */
public interface ControlViewListener {

    /**
     * 录制开始回调
     * Recording start callback
     */
    void onStartRecordClick();

    /**
     * 录制结束回调
     * Recording end callback
     */
    void onStopRecordClick();

    /**
     * 删除录制段回调
     * Delete recorded part callback
     */
    void onDeleteClick();

    /**
     * 下一步回调
     * Next step callback
     */
    void onNextClick();

    /**
     * 位置按钮回调
     * Location button callback
     */
    void onLocationClick();

    /**
     * 退出回调
     * Exit callback
     */
    void onBackClick();

    /**
     * 摄像头切换
     * Camera switching
     */
    void onCameraSwitch();

    /**
     * 闪光灯切换
     *
     * @param type 闪光灯类型
     */
    void onLightSwitch(FlashType type);

    /**
     * 滤镜特效回调
     * Filter special effect callback
     */
    void onFilterEffectClick();

    /**
     * 比例回调
     * Ratio callback
     *
     * @param ratioMode 比例形式
     */
    void onChangeAspectRatioClick(int ratioMode);
}
