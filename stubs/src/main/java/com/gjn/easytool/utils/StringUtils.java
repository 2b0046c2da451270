// Stand-in for the com.gjn.easytool utils (not served by any registry): date, time span, money and masking formats.
package com.gjn.easytool.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {
    public static String dataFormat(long millis) {
        return dataFormat(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String dataFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    // How long ago, e.g. "刚刚", "5分钟前", "3小时前", "2天前"; a month or more gives the date.
    public static String systemFormat(long millis) {
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60_000L) return "刚刚";
        if (diff < 3_600_000L) return diff / 60_000L + "分钟前";
        if (diff < 86_400_000L) return diff / 3_600_000L + "小时前";
        if (diff < 30 * 86_400_000L) return diff / 86_400_000L + "天前";
        return dataFormat(millis, "yyyy-MM-dd");
    }

    // A span in milliseconds as HH:mm:ss, e.g. 3723000 -> "01:02:03".
    public static String toSecondFormat(long millis) {
        long s = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    // A span in milliseconds as mm:ss, minutes not wrapped, e.g. 900000 -> "15:00".
    public static String toMinutes(long millis) {
        long s = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    // Masks the middle of an account, e.g. "13812345678" -> "138****5678".
    public static String hideRealPhoneStr(String str) {
        if (str == null || str.length() < 3) return str;
        int keep = str.length() >= 11 ? 3 : str.length() / 3;
        int end = str.length() - (str.length() >= 11 ? 4 : keep);
        StringBuilder sb = new StringBuilder(str.substring(0, keep));
        for (int i = keep; i < end; i++) sb.append('*');
        return sb.append(str.substring(end)).toString();
    }

    // Two decimals, half up, e.g. 12.5 -> "12.50".
    public static String doubleFormat(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String deleteLastStr(String str) {
        return str == null || str.isEmpty() ? str : str.substring(0, str.length() - 1);
    }
}
