package com.alranor.alranor.aliyun.video.videolist;

/**
 * How a list item's video is played: TYPE_STS plays a VOD id with STS credentials.
 */
public enum VideoSourceType {
    TYPE_STS
}
