// Stand-in for the com.gjn.easytool network library (not served by any registry): downloads a URL to a file.
// start and loading are called on the download thread; success and fail on the activity's UI thread.
package com.gjn.easytool.easynet;

import android.app.Activity;

import com.gjn.easytool.easymvp.MvpLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownLoadManager {
    private static final String TAG = "DownLoadManager";
    private static volatile DownLoadManager instance;

    private DownLoadManager() {
    }

    public static DownLoadManager getInstance() {
        if (instance == null) {
            synchronized (DownLoadManager.class) {
                if (instance == null) instance = new DownLoadManager();
            }
        }
        return instance;
    }

    public Call downloadOnUI(Activity activity, String url, String dirPath, String fileName, OnDownLoadListener listener) {
        Call call = OkHttpManager.getInstance().getClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                MvpLog.e(TAG, "download " + url, e);
                activity.runOnUiThread(() -> listener.fail(c));
            }

            @Override
            public void onResponse(Call c, Response response) {
                File file = new File(dirPath, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    int sum = (int) body.contentLength();
                    listener.start(c, file, fileName, sum);
                    int done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            listener.loading(c, done, sum);
                        }
                    }
                    activity.runOnUiThread(() -> listener.success(c, file));
                } catch (IOException e) {
                    MvpLog.e(TAG, "download " + url, e);
                    file.delete();
                    activity.runOnUiThread(() -> listener.fail(c));
                }
            }
        });
        return call;
    }

    public static class OnDownLoadListener {
        public void start(Call call, File file, String fileName, int sumLength) {
        }

        public void loading(Call call, int downLoadLength, int sumLength) {
        }

        public void success(Call call, File file) {
            MvpLog.i(TAG, "downloaded " + file);
        }

        public void fail(Call call) {
            MvpLog.e(TAG, "download failed " + call.request().url());
        }
    }
}
