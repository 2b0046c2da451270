// Stand-in for the Aliyun short-video SDK's EffectFilter (not served by any registry); the app only passes it through.
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectFilter {
}
