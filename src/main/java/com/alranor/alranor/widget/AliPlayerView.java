/*
 * Wraps an Aliyun AliPlayer in a FrameLayout whose full-size SurfaceView is the render target, so
 * one view can show and control one on-demand video. The constructor builds the surface first and
 * then the player. The surface callback binds the player's display to the surface and unbinds it
 * again. The player listeners log events and pass the prepared, first-frame and expired-credential
 * events on to listeners the caller sets here. Playback begins with initSts, which sets an STS
 * source, turns on autoplay and loop, and prepares the player; start, pause, stop and reset then
 * keep the isPlaying and isStop flags in step, and a single tap switches between play and pause.
 */
package com.alranor.alranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.VidSts;
import com.alranor.alranor.aliyun.video.videolist.OnTimeExpiredErrorListener;
import com.alranor.alranor.utils.Constants;
import com.gjn.easytool.easymvp.MvpLog;

/**
 * 类描述：阿里云播放
 *
 */

public class AliPlayerView extends FrameLayout {

    private SurfaceView mSurfaceView;
    private AliPlayer mAliyunVodPlayer;

    /**
     * Optional overlay that start hides and pause shows; stop and reset leave it as it is.
     */
    private View mPlayIcon;

    private VidSts vidSts;
    private GestureDetector gestureDetector;
    /**
     * Follows only calls made through this view: start sets it, and pause, stop and reset clear
     * it. Player events never change it, so autoplay after prepare leaves it false.
     */
    private boolean isPlaying = false;
    /**
     * True only after stop(); start, pause and reset clear it.
     */
    private boolean isStop = false;
    private OnTimeExpiredErrorListener onTimeExpiredErrorListener;
    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnRenderingStartListener onRenderingStartListener;

    public AliPlayerView(Context context) {
        this(context, null);
    }

    public AliPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The surface callbacks fire only once the surface is created after the view is attached, and
     * by then initAliPlayer has set the player; the null checks still cover an earlier callback.
     */
    private void init() {
        initSurfaceView();
        initAliPlayer();
    }

    private void initSurfaceView() {
        mSurfaceView = new SurfaceView(getContext());
        addSubView(mSurfaceView);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // A newly created surface has to be handed to the player each time, and redraw
                // paints the current frame onto it.
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.setDisplay(holder);
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mAliyunVodPlayer != null) {
                    // Detaching the display stops the player from drawing to a surface that no
                    // longer exists.
                    mAliyunVodPlayer.setDisplay(null);
                }
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap while this view or an ancestor is hidden is ignored, but it is still
                // reported as handled.
                if (isShown()) {
                    onPauseClick();
                }
                return true;
            }


            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector keep the gesture and go on to
                // report the tap; otherwise it would stop at the first event.
                return true;
            }
        });

        // The detector's result is returned, so touches are consumed here and the whole view acts
        // as a play/pause switch.
        setOnTouchListener((view, event) -> gestureDetector.onTouchEvent(event));

    }

    private void initAliPlayer() {
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        mAliyunVodPlayer.enableLog(false);
        mAliyunVodPlayer.setOnCompletionListener(() -> {
            MvpLog.d("播放完成事件");
        });

        mAliyunVodPlayer.setOnErrorListener(info -> {
            MvpLog.e(info.getCode() + " " + info.getMsg() + " " + info.getExtra());
            // Only this one error code is treated as expired STS credentials and passed on; every
            // other error is only logged.
            if (info.getCode() == ErrorCode.ERROR_SERVER_POP_UNKNOWN) {
                if (onTimeExpiredErrorListener != null) {
                    onTimeExpiredErrorListener.onTimeExpiredError();
                }
            }
        });
        // The outer listener fields are read when each event fires, so the setters below may be
        // called after construction; with none set, the event is only logged.
        mAliyunVodPlayer.setOnPreparedListener(() -> {
            MvpLog.d("准备成功事件");
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });

        mAliyunVodPlayer.setOnRenderingStartListener(() -> {
            MvpLog.d("首帧渲染显示事件");
            if (onRenderingStartListener != null) {
                onRenderingStartListener.onRenderingStart();
            }

        });


        mAliyunVodPlayer.setOnInfoListener(bean -> {
            MvpLog.d("其他信息 " + bean.getCode().name());
        });

        mAliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                MvpLog.d("缓冲开始");
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                MvpLog.d("缓冲进度 " + i + "/" + v);
            }

            @Override
            public void onLoadingEnd() {
                MvpLog.d("缓冲结束");
            }
        });

        mAliyunVodPlayer.setOnStateChangedListener(i -> {
            MvpLog.d("播放器状态改变事件 " + i);
        });

        // Cache settings are applied at construction, before any source is given to the player.
        initCacheConfig();
        initPlayerConfig();//初始化播放器配置
    }


    private void addSubView(View view) {
        addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initPlayerConfig() {
    }

    private void initCacheConfig() {
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长
        cacheConfig.mMaxDurationS = 100;
        //缓存保存的文件夹位置
        cacheConfig.mDir = Constants.CACHE_PATH_DIR;
        //缓存的最大容量（MB）
        cacheConfig.mMaxSizeMB = 200;
        mAliyunVodPlayer.setCacheConfig(cacheConfig);
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener onRenderingStartListener) {
        this.onRenderingStartListener = onRenderingStartListener;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener onTimeExpiredErrorListener) {
        this.onTimeExpiredErrorListener = onTimeExpiredErrorListener;
    }

    /**
     * Takes the credentials from the shared bean. When the bean is null nothing happens, no source
     * is set, and start stays a no-op.
     */
    public void initSts(String videoId) {
        if (Constants.ALIYUN_BEAN != null) {
            initSts(videoId
                    , Constants.ALIYUN_BEAN.getAccessKeyId()
                    , Constants.ALIYUN_BEAN.getAccessKeySecret()
                    , Constants.ALIYUN_BEAN.getSecurityToken()
                    , Constants.ALIYUN_BEAN.getRegion());
        }

    }

    /**
     * Each call replaces the source. With autoplay on, prepare leads to playback without a call to
     * start, and the prepared listener fires when the player is ready. Loop makes the video
     * restart at its end.
     */
    public void initSts(String videoId, String accessKeyId, String accessKeySecret, String securityToken, String region) {
        vidSts = new VidSts();
        vidSts.setVid(videoId);
        vidSts.setAccessKeyId(accessKeyId);
        vidSts.setAccessKeySecret(accessKeySecret);
        vidSts.setSecurityToken(securityToken);
        vidSts.setRegion(region);
        mAliyunVodPlayer.setDataSource(vidSts);
        mAliyunVodPlayer.setAutoPlay(true);
        mAliyunVodPlayer.setLoop(true);
        mAliyunVodPlayer.prepare();
    }


    /**
     * Chooses by the local flag, not by the player's state: while isPlaying is false, a tap calls
     * start.
     */
    private void onPauseClick() {
        if (isPlaying) {
            pause();
        } else {
            start();
        }
    }


    public void setVolume(float volume) {
        mAliyunVodPlayer.setVolume(volume);
    }

    public float getVolume() {
        return mAliyunVodPlayer.getVolume();
    }

    public void setPlayIcon(View playIcon) {
        this.mPlayIcon = playIcon;
    }

    public void start() {
        // Does nothing before initSts or while already flagged as playing, so repeated calls don't
        // start the player again.
        if (!isPlaying && vidSts != null) {
            isPlaying = true;
            isStop = false;
            if (mPlayIcon != null) {
                mPlayIcon.setVisibility(GONE);
            }
            mAliyunVodPlayer.start();
        }

    }

    public void pause() {
        // The player is paused only when flagged as playing, but the icon is shown and both flags
        // are cleared in every case.
        if (isPlaying) {
            mAliyunVodPlayer.pause();
        }
        if (mPlayIcon != null) {
            mPlayIcon.setVisibility(VISIBLE);
        }

        isPlaying = false;
        isStop = false;

    }

    /**
     * Sets isStop so callers can tell a stop from a pause; the play icon is left unchanged.
     */
    public void stop() {
        isPlaying = false;
        isStop = true;
        mAliyunVodPlayer.stop();
    }

    public void reset() {
        isPlaying = false;
        isStop = false;
        mAliyunVodPlayer.reset();
    }

    public void seekTo(long seekTo) {
        mAliyunVodPlayer.seekTo(seekTo);
    }

    /**
     * The player field is kept after release and is never recreated, so this must be the last call
     * made on the view.
     */
    public void release() {
        mAliyunVodPlayer.release();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isStop() {
        return isStop;
    }

}
