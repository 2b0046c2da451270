// Stand-in for the com.gjn.easytool utils (not served by any registry): sampled decoding and JPEG bytes.
package com.gjn.easytool.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class BitmapUtils {
    // Decodes the file with the largest power-of-two sample size that keeps its longer side >= maxSize
    // (when it is larger than maxSize); null if it is not an image.
    public static Bitmap sample(File file, int maxSize) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        if (o.outWidth <= 0 || o.outHeight <= 0) return null;
        int longer = Math.max(o.outWidth, o.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= maxSize) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), o);
    }

    public static byte[] bitmap2byte(Bitmap bitmap) {
        return bitmap2byte(bitmap, 100);
    }

    public static byte[] bitmap2byte(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
