// Stand-in for the Aliyun short-video SDK's EffectFilter (not served by any registry): names the folder of a
// filter to render, or null for none. The stand-in recorder renders nothing, so the path is not kept.
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectFilter {
    public EffectFilter(String path) {
    }
}
