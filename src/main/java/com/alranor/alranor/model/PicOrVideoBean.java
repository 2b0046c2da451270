/*
 * Describes one picked media item and implements Parcelable so it can be passed in Intents and
 * Bundles. The public constructor sets the path and derives the video flag from it; the other
 * fields are set later through setters. writeToParcel and the private Parcel constructor must
 * handle the same fields in the same order. Android uses CREATOR to rebuild instances on the
 * receiving side.
 */
package com.alranor.alranor.model;

import android.os.Parcel;
import android.os.Parcelable;

// Local picked picture or video, passed between screens as a Parcelable.
public class PicOrVideoBean implements Parcelable {

    private boolean add;
    private String cover;
    private int height;
    private int orientation;
    private String path;
    private int time;
    private boolean video;
    private int width;

    public PicOrVideoBean(String path) {
        // Example: "DCIM/clip.MOV" is lowercased to "dcim/clip.mov" and matches, so video is true.
        // "clip.mp4.jpg" ends in .jpg and gives false. A null path gives false because the null
        // check short-circuits before toLowerCase is called.
        this.path = path;
        // Picked items carry no type, so a video is told by its file extension.
        video = path != null && path.toLowerCase().matches(".*\\.(mp4|3gp|mov|mkv|avi|webm|m4v|flv|wmv|ts)$");
    }

    /**
     * Reads in the same order writeToParcel writes: path, cover, width, height, orientation and
     * time, then add and video as bytes. A change on one side must be mirrored on the other, or
     * later fields read the wrong values.
     */
    private PicOrVideoBean(Parcel in) {
        path = in.readString();
        cover = in.readString();
        width = in.readInt();
        height = in.readInt();
        orientation = in.readInt();
        time = in.readInt();
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        add = in.readByte() != 0;
        video = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances; newArray supplies
     * typed arrays for parcelled lists.
     */
    public static final Creator<PicOrVideoBean> CREATOR = new Creator<PicOrVideoBean>() {
        @Override
        public PicOrVideoBean createFromParcel(Parcel in) {
            return new PicOrVideoBean(in);
        }

        @Override
        public PicOrVideoBean[] newArray(int size) {
            return new PicOrVideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(cover);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(orientation);
        dest.writeInt(time);
        dest.writeByte((byte) (add ? 1 : 0));
        dest.writeByte((byte) (video ? 1 : 0));
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getPath() {
        return path;
    }

    /**
     * Changing the path here does not recompute video. There is no setVideo, so the flag stays
     * tied to the path given to the constructor.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isVideo() {
        return video;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
