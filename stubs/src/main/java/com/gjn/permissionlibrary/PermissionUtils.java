// Stand-in for the com.gjn permissionlibrary (not served by any registry): asks runtime permissions through the
// Activity and sorts the answer into the PermissionCallBack outcomes.
package com.gjn.permissionlibrary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    // True when every permission is already granted; otherwise asks for the missing ones and returns false,
    // the answer then arriving in the Activity's onRequestPermissionsResult.
    public static boolean requestPermissions(Activity activity, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                int[] grantResults, PermissionCallBack callBack) {
        if (permissions.length == 0 || grantResults.length == 0) {
            callBack.onRetry(requestCode);
            return;
        }
        boolean denied = false;
        boolean forGood = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                forGood |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (!denied) {
            callBack.onSuccess(requestCode);
        } else if (forGood) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
            callBack.onSetting(requestCode);
        } else {
            callBack.onFail(requestCode);
        }
    }
}
