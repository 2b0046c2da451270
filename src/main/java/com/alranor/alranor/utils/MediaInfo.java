package com.alranor.alranor.utils;

import android.media.MediaMetadataRetriever;

/**
 * A picture or video found by MediaStorageManager, or (in the album list) a folder represented by its
 * newest item together with the folder's size. Times are in ms.
 */
public class MediaInfo {
    String path;
    String mimeType;
    String parent;
    String thumbnailPath;
    boolean isVideo;
    int width;
    int height;
    int orientation;
    int time;
    int dirSize;
    Object otherObj;
    long dateAdded;
    private Integer rotation;

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Name of the folder (album) holding the item.
     */
    public String getParent() {
        return parent;
    }

    public int getDirSize() {
        return dirSize;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Rotation of a picture, in degrees.
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * "WIDTHxHEIGHT" of a video, read from the file when the media store did not know the size.
     */
    public String getResolution() {
        if (isVideo && (width == 0 || height == 0)) {
            readVideoMeta();
        }
        return width + "x" + height;
    }

    /**
     * Rotation of a video, in degrees, read from the file on first use.
     */
    public int getRotation() {
        if (rotation == null) {
            rotation = 0;
            if (isVideo) {
                readVideoMeta();
            }
        }
        return rotation;
    }

    public Object getOtherObj() {
        return otherObj;
    }

    private void readVideoMeta() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), 0);
            if (width == 0 || height == 0) {
                width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), width);
                height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), height);
            }
        } catch (RuntimeException e) {
            // unreadable file: keep what the media store said
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
