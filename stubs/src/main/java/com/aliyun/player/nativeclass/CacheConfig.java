// Stand-in for the Aliyun player SDK's CacheConfig (not served by any registry): the fields AliPlayerView sets.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
