// Stand-in for the Baidu map SDK's HttpClient (not served by any registry): the request token, device parameters,
// and the callback type of AsyncHttpClient.
package com.baidu.mapapi.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;

public class HttpClient {

    public enum HttpStateError { NETWORK_ERROR, SERVER_ERROR }

    public abstract static class ProtoResultCallback {
        public abstract void onSuccess(String result);

        public abstract void onFailed(HttpStateError error);
    }

    // The app's key from its manifest meta-data "com.baidu.lbsapi.API_KEY"; null when the SDK is not initialized or no key is set.
    public static String getAuthToken() {
        Context context = SDKInitializer.getContext();
        try {
            Bundle meta = context == null ? null : context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("com.baidu.lbsapi.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPhoneInfo() {
        return "&os=android&osv=" + Build.VERSION.SDK_INT + "&model=" + Uri.encode(Build.MODEL);
    }
}
