// Stand-in for the Aliyun short-video SDK's recorder MediaInfo (not served by any registry); the app only passes it through.
package com.aliyun.svideo.sdk.external.struct.recorder;

public class MediaInfo {
}
