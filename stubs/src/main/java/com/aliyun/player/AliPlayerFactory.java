// Stand-in for the Aliyun player SDK's AliPlayerFactory (not served by any registry). The player it makes
// is a renderer with nothing to render here: it keeps its state and walks the listeners (posted on the
// main Looper) but draws nothing. States: 0 idle, 1 initialized, 2 prepared, 3 started, 4 paused,
// 5 stopped, 7 error.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.VidSts;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new Player();
    }

    private static class Player implements AliPlayer {
        private static final int IDLE = 0, INITIALIZED = 1, PREPARED = 2, STARTED = 3, PAUSED = 4, STOPPED = 5, ERROR = 7;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private OnErrorListener errorListener;
        private OnInfoListener infoListener;
        private OnPreparedListener preparedListener;
        private OnRenderingStartListener renderingStartListener;
        private OnStateChangedListener stateChangedListener;
        private OnLoadingStatusListener loadingListener;
        private VidSts source;
        private int state = IDLE;
        private boolean autoPlay, rendered;
        private float volume = 1f;

        private void setState(int s) {
            state = s;
            handler.post(() -> {
                if (stateChangedListener != null) stateChangedListener.onStateChanged(s);
            });
        }

        @Override public void setOnCompletionListener(OnCompletionListener l) { } // no media time passes, so nothing completes
        @Override public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
        @Override public void setOnInfoListener(OnInfoListener l) { infoListener = l; }
        @Override public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
        @Override public void setOnRenderingStartListener(OnRenderingStartListener l) { renderingStartListener = l; }
        @Override public void setOnStateChangedListener(OnStateChangedListener l) { stateChangedListener = l; }
        @Override public void setOnLoadingStatusListener(OnLoadingStatusListener l) { loadingListener = l; }
        @Override public void enableLog(boolean enable) { }
        /**
         * The config is dropped, so nothing is cached, whereas the SDK's player caches played
         * media in the configured directory.
         */
        @Override public void setCacheConfig(CacheConfig config) { }
        /**
         * The holder is ignored and nothing is drawn, whereas the SDK's player renders decoded
         * video onto the surface it is given.
         */
        @Override public void setDisplay(SurfaceHolder holder) { }
        @Override public void redraw() { }
        @Override public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
        @Override public void setLoop(boolean loop) { } // no media time passes, so no completion to loop over
        @Override public void setVolume(float volume) { this.volume = volume; }
        @Override public float getVolume() { return volume; }

        @Override
        public void setDataSource(VidSts source) {
            this.source = source;
            rendered = false;
            setState(INITIALIZED);
        }

        @Override
        public void prepare() {
            if (source == null || (state != INITIALIZED && state != STOPPED)) return;
            if (TextUtils.isEmpty(source.getAccessKeyId()) || TextUtils.isEmpty(source.getSecurityToken())) {
                setState(ERROR);
                ErrorInfo info = new ErrorInfo(ErrorCode.ERROR_SERVER_POP_UNKNOWN, "no STS credentials", source.getVid());
                handler.post(() -> {
                    if (errorListener != null) errorListener.onError(info);
                });
                return;
            }
            handler.post(() -> {
                if (loadingListener != null) {
                    loadingListener.onLoadingBegin();
                    loadingListener.onLoadingProgress(100, 0f);
                    loadingListener.onLoadingEnd();
                }
            });
            setState(PREPARED);
            handler.post(() -> {
                if (preparedListener != null) preparedListener.onPrepared();
                if (autoPlay && state == PREPARED) start();
            });
        }

        @Override
        public void start() {
            if (state != PREPARED && state != PAUSED) return;
            setState(STARTED);
            if (!rendered) {
                rendered = true;
                handler.post(() -> {
                    if (renderingStartListener != null) renderingStartListener.onRenderingStart();
                });
            }
        }

        @Override
        public void pause() {
            if (state == STARTED) setState(PAUSED);
        }

        @Override
        public void stop() {
            if (state >= PREPARED && state <= PAUSED) {
                rendered = false;
                setState(STOPPED);
            }
        }

        @Override
        public void reset() {
            source = null;
            rendered = false;
            setState(IDLE);
        }

        @Override
        public void seekTo(long position) {
            if (state < PREPARED || state > PAUSED) return;
            handler.post(() -> {
                if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition));
            });
        }

        @Override
        public void release() {
            handler.removeCallbacksAndMessages(null);
            source = null;
            state = IDLE;
            errorListener = null;
            infoListener = null;
            preparedListener = null;
            renderingStartListener = null;
            stateChangedListener = null;
            loadingListener = null;
        }
    }
}
