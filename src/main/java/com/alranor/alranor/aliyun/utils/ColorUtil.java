/*
 * Produces the color a given fraction of the way from one color to another by interpolating the
 * alpha, red, green and blue channels separately.
 */
package com.alranor.alranor.aliyun.utils;

import android.graphics.Color;

public class ColorUtil {
    public static int computeGradientColor(int startColor, int endColor, float fraction) {
        // The fraction is clamped to 0..1, and each channel becomes start + diff * fraction,
        // rounded; for example red going from 0 to 255 at 0.5 gives round(127.5) = 128.
        if (fraction < 0) {
            fraction = 0;
        }
        if (fraction > 1) {
            fraction = 1;
        }
        final int diffA = Color.alpha(endColor) - Color.alpha(startColor);
        final int diffR = Color.red(endColor) - Color.red(startColor);
        final int diffG = Color.green(endColor) - Color.green(startColor);
        final int diffB = Color.blue(endColor) - Color.blue(startColor);
        int alpha = Math.round(Color.alpha(startColor) + diffA * fraction);
        int red = Math.round(Color.red(startColor) + diffR * fraction);
        int green = Math.round(Color.green(startColor) + diffG * fraction);
        int blue = Math.round(Color.blue(startColor) + diffB * fraction);
        return Color.argb(alpha, red, green, blue);
    }
}
