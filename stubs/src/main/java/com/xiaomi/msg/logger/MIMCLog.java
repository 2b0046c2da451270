// Stand-in for the Xiaomi MIMC SDK's MIMCLog (not served by any registry): logs through android.util.Log; a message
// is printed when its android.util.Log priority is at least the print level. Nothing is saved to files here.
package com.xiaomi.msg.logger;

import android.util.Log;

public class MIMCLog {
    private static int printLevel = Log.INFO;

    public static void setLogPrintLevel(int level) {
        printLevel = level;
    }

    // The stand-in keeps no log files, so the save level changes nothing.
    public static void setLogSaveLevel(int level) {
    }

    public static void w(String tag, String msg) {
        if (Log.WARN >= printLevel) {
            Log.w(tag, msg);
        }
    }
}
