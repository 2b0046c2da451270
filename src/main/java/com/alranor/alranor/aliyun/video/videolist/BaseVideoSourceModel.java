package com.alranor.alranor.aliyun.video.videolist;

/**
 * Base of the list's video items; subclasses say how the video is played.
 */
public abstract class BaseVideoSourceModel implements IVideoSourceModel {
    protected String title;

    public String getTitle() {
        return title;
    }
}
