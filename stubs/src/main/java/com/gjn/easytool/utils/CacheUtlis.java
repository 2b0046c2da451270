// Stand-in for the com.gjn.easytool utils (not served by any registry): size and clearing of the app's cache dirs.
package com.gjn.easytool.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class CacheUtlis {
    public static String getCacheSizeStr(Context context) {
        long size = 0;
        for (File dir : dirs(context)) size += size(dir);
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024);
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024 / 1024);
    }

    // Deletes what the cache dirs hold; the dirs themselves stay.
    public static void clearCache(Context context) {
        for (File dir : dirs(context)) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) for (File f : files) FileUtils.deleteFile(f.getPath());
        }
    }

    private static File[] dirs(Context context) {
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long s = 0;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) s += size(c);
        return s;
    }
}
