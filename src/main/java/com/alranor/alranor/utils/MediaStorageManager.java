package com.alranor.alranor.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.alranor.alranor.aliyun.utils.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the device's pictures (and videos, unless setFindVideo(false)) from the MediaStore, newest
 * first, grouped into albums by folder, plus one album of everything named by setAllName. Changes to
 * the store are reported while started.
 */
public class MediaStorageManager {
    private static final String[] IMAGE_COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
    private static final String[] VIDEO_COLUMNS = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED};
    private static final String NOT_EMPTY = MediaStore.MediaColumns.SIZE + ">?";

    private final ContentResolver resolver;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String allName = "";
    private boolean findVideo = true;
    private Class<?> otherInfo;
    private OnMediaNotifyListener onMediaNotifyListener;
    private OnMediaChangeListener onMediaChangeListener;
    /**
     * Everything found, newest first, and the same items by folder; only touched on the main thread.
     */
    private final List<MediaInfo> allMedias = new ArrayList<>();
    private final Map<String, List<MediaInfo>> dirMedias = new LinkedHashMap<>();
    private volatile boolean destroyed;
    private boolean observing;

    private final ContentObserver observer = new ContentObserver(handler) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            onStoreChange(selfChange, uri);
        }
    };

    public MediaStorageManager(AppCompatActivity activity) {
        resolver = activity.getContentResolver();
    }

    public MediaStorageManager setAllName(String allName) {
        this.allName = allName;
        return this;
    }

    public MediaStorageManager setFindVideo(boolean findVideo) {
        this.findVideo = findVideo;
        return this;
    }

    /**
     * Each item found gets a new instance of this class (public no-arg constructor) as its getOtherObj.
     */
    public MediaStorageManager setOtherInfo(Class<?> otherInfo) {
        this.otherInfo = otherInfo;
        return this;
    }

    public void setOnMediaNotifyListener(OnMediaNotifyListener onMediaNotifyListener) {
        this.onMediaNotifyListener = onMediaNotifyListener;
    }

    public void setOnMediaChangeListener(OnMediaChangeListener onMediaChangeListener) {
        this.onMediaChangeListener = onMediaChangeListener;
    }

    /**
     * Reports onPreLoad(allName) at once, scans on a background thread, then reports all items and the
     * album list on the main thread, and starts watching the store.
     */
    public void start() {
        if (onMediaNotifyListener != null) {
            onMediaNotifyListener.onPreLoad(allName);
        }
        if (!observing) {
            observing = true;
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
            if (findVideo) {
                resolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer);
            }
        }
        ThreadUtils.runOnSubThread(() -> {
            List<MediaInfo> found = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, NOT_EMPTY, new String[]{"0"});
            if (findVideo) {
                found.addAll(query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, NOT_EMPTY, new String[]{"0"}));
            }
            Collections.sort(found, (a, b) -> Long.compare(b.dateAdded, a.dateAdded));
            handler.post(() -> {
                if (destroyed) {
                    return;
                }
                allMedias.clear();
                dirMedias.clear();
                for (MediaInfo info : found) {
                    put(info, false);
                }
                if (onMediaNotifyListener != null) {
                    onMediaNotifyListener.onUpdataFile(new ArrayList<>(allMedias));
                    onMediaNotifyListener.onCompletion(getAlbums());
                }
            });
        });
    }

    /**
     * The items of one album (allName gives every item), newest first.
     */
    public ArrayList<MediaInfo> getDirMedias(String name) {
        if (allName.equals(name)) {
            return new ArrayList<>(allMedias);
        }
        List<MediaInfo> list = dirMedias.get(name);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void destroy() {
        destroyed = true;
        if (observing) {
            observing = false;
            resolver.unregisterContentObserver(observer);
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    public static String parseTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The video's first frame, or null when the file can't be read.
     */
    public static Bitmap getVideoThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private ArrayList<MediaInfo> getAlbums() {
        ArrayList<MediaInfo> albums = new ArrayList<>();
        if (!allMedias.isEmpty()) {
            albums.add(album(allName, allMedias));
        }
        for (Map.Entry<String, List<MediaInfo>> entry : dirMedias.entrySet()) {
            albums.add(album(entry.getKey(), entry.getValue()));
        }
        return albums;
    }

    private static MediaInfo album(String name, List<MediaInfo> items) {
        MediaInfo cover = items.get(0);
        MediaInfo album = new MediaInfo();
        album.path = cover.path;
        album.mimeType = cover.mimeType;
        album.thumbnailPath = cover.thumbnailPath;
        album.isVideo = cover.isVideo;
        album.parent = name;
        album.dirSize = items.size();
        return album;
    }

    /**
     * Adds an item at the end of its lists, or at the front when it is newer than everything there.
     */
    private void put(MediaInfo info, boolean newest) {
        allMedias.add(newest ? 0 : allMedias.size(), info);
        List<MediaInfo> dir = dirMedias.get(info.parent);
        if (dir == null) {
            dir = new ArrayList<>();
            dirMedias.put(info.parent, dir);
        }
        dir.add(newest ? 0 : dir.size(), info);
    }

    /**
     * Runs on the main thread. A uri without a row (or a whole-table change) is reported as a possible
     * deletion; a new or changed item is read on a background thread and reported to its album and to
     * the all-items album.
     */
    private void onStoreChange(boolean selfChange, Uri uri) {
        if (onMediaChangeListener == null || uri == null || destroyed) {
            return;
        }
        long id = -1;
        try {
            id = ContentUris.parseId(uri);
        } catch (RuntimeException ignored) {
        }
        if (id < 0) {
            onMediaChangeListener.onChange(selfChange, uri, true);
            return;
        }
        // a uri of the generic files table may be either kind
        String text = uri.toString();
        boolean maybeImage = !text.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString());
        boolean maybeVideo = findVideo && !text.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString());
        String[] args = {String.valueOf(id)};
        String byId = MediaStore.MediaColumns._ID + "=?";
        ThreadUtils.runOnSubThread(() -> {
            List<MediaInfo> rows = maybeImage ? query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, byId, args) : new ArrayList<>();
            if (rows.isEmpty() && maybeVideo) {
                rows = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, byId, args);
            }
            List<MediaInfo> found = rows;
            handler.post(() -> {
                if (destroyed || onMediaChangeListener == null) {
                    return;
                }
                onMediaChangeListener.onChange(selfChange, uri, found.isEmpty());
                if (found.isEmpty()) {
                    return;
                }
                MediaInfo info = found.get(0);
                MediaInfo known = findByPath(info.path);
                if (known == null) {
                    put(info, true);
                } else {
                    known.thumbnailPath = info.thumbnailPath;
                }
                onMediaChangeListener.onChangeCursor(info, info.parent);
                onMediaChangeListener.onChangeCursor(info, allName);
            });
        });
    }

    private MediaInfo findByPath(String path) {
        for (MediaInfo info : allMedias) {
            if (info.path.equals(path)) {
                return info;
            }
        }
        return null;
    }

    private List<MediaInfo> query(Uri table, boolean isVideo, String selection, String[] args) {
        List<MediaInfo> list = new ArrayList<>();
        String[] columns = isVideo ? VIDEO_COLUMNS : IMAGE_COLUMNS;
        Map<Long, String> thumbs = isVideo ? queryVideoThumbs() : new HashMap<>();
        try (Cursor c = resolver.query(table, columns, selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                MediaInfo info = new MediaInfo();
                long id = c.getLong(0);
                info.path = c.getString(1);
                if (info.path == null || !new File(info.path).exists()) {
                    continue;
                }
                info.mimeType = c.getString(2);
                if (info.mimeType == null) {
                    info.mimeType = isVideo ? "video/*" : "image/*";
                }
                info.width = c.getInt(3);
                info.height = c.getInt(4);
                if (isVideo) {
                    info.time = c.getInt(5);
                    String thumb = thumbs.get(id);
                    // without a stored thumbnail the video itself is shown (its first frame)
                    info.thumbnailPath = thumb != null && new File(thumb).exists() ? thumb : info.path;
                } else {
                    info.orientation = c.getInt(5);
                }
                info.parent = c.getString(6);
                if (info.parent == null) {
                    info.parent = new File(info.path).getParentFile().getName();
                }
                info.dateAdded = c.getLong(7);
                info.isVideo = isVideo;
                info.otherObj = newOtherInfo();
                list.add(info);
            }
        }
        return list;
    }

    private Map<Long, String> queryVideoThumbs() {
        Map<Long, String> thumbs = new HashMap<>();
        String[] columns = {MediaStore.Video.Thumbnails.VIDEO_ID, MediaStore.Video.Thumbnails.DATA};
        try (Cursor c = resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            while (c != null && c.moveToNext()) {
                thumbs.put(c.getLong(0), c.getString(1));
            }
        } catch (RuntimeException e) {
            // no thumbnail table here: videos show their own first frame
        }
        return thumbs;
    }

    private Object newOtherInfo() {
        if (otherInfo == null) {
            return null;
        }
        try {
            return otherInfo.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no public no-arg constructor in " + otherInfo, e);
        }
    }

    public interface OnMediaNotifyListener {
        /**
         * The scan starts; dirName is the album shown first (the all-items album).
         */
        void onPreLoad(String dirName);

        void onUpdataFile(ArrayList<MediaInfo> allMediaList);

        /**
         * The scan ended; one entry per album, the all-items album first.
         */
        void onCompletion(ArrayList<MediaInfo> albumList);
    }

    public interface OnMediaChangeListener {
        void onChange(boolean selfChange, Uri uri, boolean isDelete);

        /**
         * An item was added or changed; reported once with its album name and once with the all-items
         * album name.
         */
        void onChangeCursor(MediaInfo info, String type);
    }
}
