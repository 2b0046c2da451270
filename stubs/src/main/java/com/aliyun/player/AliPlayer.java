// Stand-in for the Aliyun player SDK's AliPlayer (not served by any registry): the calls AliPlayerView makes.
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.VidSts;

public interface AliPlayer extends IPlayer {
    void enableLog(boolean enable);

    void setCacheConfig(CacheConfig config);

    void setDataSource(VidSts source);

    void setDisplay(SurfaceHolder holder);

    void redraw();

    void setAutoPlay(boolean autoPlay);

    void setLoop(boolean loop);

    void setVolume(float volume);

    float getVolume();

    void prepare();

    void start();

    void pause();

    void stop();

    void reset();

    void seekTo(long position);

    void release();
}
