// Stand-in for the com.gjn.easytool network library (not served by any registry): holder of the app's OkHttpClient
// with a blocking GET.
package com.gjn.easytool.easynet;

import com.gjn.easytool.easymvp.MvpLog;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpManager {
    private static OkHttpClient client;
    private static volatile OkHttpManager instance;

    private OkHttpManager() {
    }

    public static void setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) instance = new OkHttpManager();
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    // Synchronous; returns null when the request cannot be made.
    public Response get(String url) {
        try {
            return getClient().newCall(new Request.Builder().url(url).get().build()).execute();
        } catch (IOException | IllegalArgumentException e) {
            MvpLog.e("OkHttpManager", "get " + url, e);
            return null;
        }
    }
}
