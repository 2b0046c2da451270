package com.alranor.alranor.aliyun.shortVideo;

/**
 * 录制状态
 * Recording status
 */
public class RecordState {
    /**
     * 准备好
     * Ready
     */
    public static final int READY = 0;
    /**
     * 录制中
     * Recording
     */
    public static final int RECORDING = 1 ;
    /**
     * 暂停
     * Paused
     */
    public static final int PAUSE = 2;

    /**
     * 录制结束
     * Record end
     */
    public static final int STOP = 3;

    /**
     * 倒计时
     * Countdown
     */
    public static final int COUNT_DOWN_RECORDING = 4;
}
