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
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The device's picture gallery as the app's picker (ChoosePhotoActivity) reads it, and a user picking from it. */
final class Gallery {
    private Gallery() {
    }

    /** The device's MediaStore: the pictures written by pictures(n), newest first. */
    public static class FakeMediaStore extends ContentProvider {
        static final List<File> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            if (!uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                return c;
            }
            for (int n = FILES.size() - 1; n >= 0; n--) {
                File f = FILES.get(n);
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    switch (projection[k]) {
                        case MediaStore.MediaColumns._ID: row[k] = n + 1; break;
                        case MediaStore.MediaColumns.DATA: row[k] = f.getPath(); break;
                        case MediaStore.MediaColumns.MIME_TYPE: row[k] = "image/png"; break;
                        case MediaStore.MediaColumns.WIDTH: row[k] = 64; break;
                        case MediaStore.MediaColumns.HEIGHT: row[k] = 48; break;
                        case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row[k] = "Camera"; break;
                        case MediaStore.MediaColumns.DATE_ADDED: row[k] = 1700000000L + n; break;
                        default: row[k] = 0;
                    }
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }

    /** n camera pictures on the device, listed by its MediaStore. */
    static void pictures(int n) throws IOException {
        FakeMediaStore.FILES.clear();
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        for (int k = 0; k < n; k++) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff000000 | (k * 0x203040 + 0x406080));
            File f = new File(dir, "IMG_" + k + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            FakeMediaStore.FILES.add(f);
        }
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Picks the grid items at these positions in the picker the caller opened and hands the result back. */
    static void pick(Activity caller, Intent choose, int... positions) {
        assertEquals(ChoosePhotoActivity.class.getName(), choose.getComponent().getClassName());
        ChoosePhotoActivity picker = Robolectric.buildActivity(ChoosePhotoActivity.class, choose).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv_all_acp);
        AppTest.waitUntil("the pictures", () -> grid.getAdapter().getItemCount() == FakeMediaStore.FILES.size());
        for (int p : positions) {
            ProfileJobsTest.row(grid, p).findViewById(R.id.iv_select_acpal).performClick();
        }
        picker.findViewById(R.id.btn_acp).performClick();
        AppTest.waitUntil("the picker to finish", picker::isFinishing);
        Shadows.shadowOf(caller).receiveResult(choose, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }
}
