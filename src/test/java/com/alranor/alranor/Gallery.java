/*
 * Fakes the device's media library for the app's pickers and writes the files that its rows point
 * to. FakeMediaStore serves a static row list as the content provider for MediaStore.AUTHORITY.
 * pictures and add write files and append rows through list, which registers the provider again
 * each time. The static pick then drives ChoosePhotoActivity over those rows and hands its result
 * to the calling activity. Since ROWS is static, callers clear it between tests.
 */
package com.alranor.alranor;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.alranor.alranor.ui.ChoosePhotoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;

/** The device's pictures and videos as the app's pickers read them, a user picking from them, and picture files. */
final class Gallery {
    private Gallery() {
    }

    /** The device's MediaStore (content://media): the pictures and videos put on the device here, newest first. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Each row maps column names to values, plus a kind key holding the URI segment the row
         * answers to, images or video.
         */
        static final List<Map<String, Object>> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has exactly the requested columns; a column that a row lacks is filled
            // with null.
            MatrixCursor c = new MatrixCursor(projection);
            List<String> seg = uri.getPathSegments();
            // Rows are walked from the end, so the one added last comes first.
            for (int n = ROWS.size() - 1; n >= 0; n--) {
                Map<String, Object> r = ROWS.get(n);
                if (seg.size() > 2 && "media".equals(seg.get(2)) && r.get("kind").equals(seg.get(1))) {
                    Object[] v = new Object[projection.length];
                    for (int k = 0; k < v.length; k++) {
                        v[k] = r.get(projection[k]);
                    }
                    c.addRow(v);
                }
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** n camera pictures on the device (and nothing else), listed by its MediaStore. */
    static void pictures(int n) throws IOException {
        // Clearing first leaves exactly n rows, whatever was listed before.
        FakeMediaStore.ROWS.clear();
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        for (int k = 0; k < n; k++) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            // The alpha is forced opaque and each index gets its own colour: k=0 gives 0xff406080,
            // k=1 gives 0xff6090c0.
            bitmap.eraseColor(0xff000000 | (k * 0x203040 + 0x406080));
            File f = new File(dir, "IMG_" + k + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Camera pictures are listed at their real 64x48 size.
            list(f, false, 64, 48);
        }
    }

    /** A picture (png) or video (mp4) with these bytes on the device, listed by its MediaStore after those there. */
    static File add(boolean video, String ext, byte[] bytes) throws IOException {
        // The name carries the row count, so the first file added is DCIM0.<ext> and names do not
        // clash within a test.
        File f = file("DCIM" + FakeMediaStore.ROWS.size() + "." + ext, bytes);
        list(f, video, 640, 480);
        return f;
    }

    private static void list(File f, boolean video, int width, int height) {
        List<Map<String, Object>> rows = FakeMediaStore.ROWS;
        Map<String, Object> r = new HashMap<>();
        r.put("kind", video ? "video" : "images");
        // Ids count from 1 in the order rows are added.
        r.put(MediaStore.MediaColumns._ID, rows.size() + 1);
        r.put(MediaStore.MediaColumns.DATA, f.getPath());
        r.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/png");
        r.put(MediaStore.MediaColumns.WIDTH, width);
        r.put(MediaStore.MediaColumns.HEIGHT, height);
        // Duration and orientation are set on every row, pictures included, so any projection the
        // pickers ask for finds a value.
        r.put(MediaStore.Video.VideoColumns.DURATION, 15000);
        r.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        r.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera");
        // The added date grows by one per row, so a later row is newer.
        r.put(MediaStore.MediaColumns.DATE_ADDED, 1700000000L + rows.size());
        rows.add(r);
        // Registering after each add keeps the provider installed under MediaStore.AUTHORITY; it
        // reads the shared ROWS, so earlier rows stay visible.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** A blank 40x30 PNG picture in the app's cache folder. */
    static File png(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    static File file(String name, byte[] data) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f;
    }

    /** Picks the grid items at these positions in the picker the caller opened and hands the result back. */
    static void pick(Activity caller, Intent choose, int... positions) {
        assertEquals(ChoosePhotoActivity.class.getName(), choose.getComponent().getClassName());
        ChoosePhotoActivity picker = Robolectric.buildActivity(ChoosePhotoActivity.class, choose).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv_all_acp);
        // The picker must list every row before positions are used, so positions index the full
        // list.
        AppTest.waitUntil("the pictures", () -> grid.getAdapter().getItemCount() == FakeMediaStore.ROWS.size());
        for (int p : positions) {
            Screens.row(grid, p).findViewById(R.id.iv_select_acpal).performClick();
        }
        picker.findViewById(R.id.btn_acp).performClick();
        AppTest.waitUntil("the picker to finish", picker::isFinishing);
        // The picker's result code and intent go back to the caller by hand, since the picker was
        // built apart from the caller.
        Shadows.shadowOf(caller).receiveResult(choose, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }
}
