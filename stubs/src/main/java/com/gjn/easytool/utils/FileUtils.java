// Stand-in for the com.gjn.easytool utils (not served by any registry): deleting, unzipping assets, file URIs and
// opening a file with another app.
package com.gjn.easytool.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.gjn.easytool.easymvp.MvpLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    // Deletes a file, or a directory with everything in it.
    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File f) {
        File[] children = f.isDirectory() ? f.listFiles() : null;
        if (children != null) for (File c : children) delete(c);
        return f.delete();
    }

    // Unpacks the asset zip into outputDir, keeping its folder structure.
    public static void unZip(Context context, String assetName, String outputDir) throws IOException {
        File root = new File(outputDir);
        String rootPath = root.getCanonicalPath() + File.separator;
        byte[] buf = new byte[8192];
        try (ZipInputStream zin = new ZipInputStream(context.getAssets().open(assetName))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                File out = new File(root, e.getName());
                if (!out.getCanonicalPath().startsWith(rootPath)) throw new IOException("bad zip entry " + e.getName());
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = zin.read(buf)) != -1; ) os.write(buf, 0, n);
                }
            }
        }
    }

    // A content URI from the FileProvider "<package>.fileprovider" when the app declares one, else a file URI.
    public static Uri getFileUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (RuntimeException e) {
            return Uri.fromFile(file);
        }
    }

    // The file path behind a picked URI (file:// or a MediaStore content:// URI); null if unknown.
    public static String getFileFromUriPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor c = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        } catch (RuntimeException e) {
            MvpLog.e("FileUtils", "no path for " + uri, e);
        }
        return null;
    }

    public static void openFile(Context context, File file) {
        if (file == null) return;
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if ("apk".equalsIgnoreCase(ext)) type = "application/vnd.android.package-archive";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getFileUri(context, file), type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MvpLog.e("FileUtils", "no app opens " + file, e);
        }
    }
}
