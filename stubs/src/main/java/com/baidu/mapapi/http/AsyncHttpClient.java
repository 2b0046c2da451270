// Stand-in for the Baidu map SDK's AsyncHttpClient (not served by any registry): a GET on a background thread with OkHttp.
package com.baidu.mapapi.http;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AsyncHttpClient {
    private final OkHttpClient client = new OkHttpClient();

    public void get(String url, HttpClient.ProtoResultCallback callback) {
        Thread t = new Thread(() -> {
            String body;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    callback.onFailed(HttpClient.HttpStateError.SERVER_ERROR);
                    return;
                }
                body = response.body().string();
            } catch (IOException e) {
                callback.onFailed(HttpClient.HttpStateError.NETWORK_ERROR);
                return;
            }
            callback.onSuccess(body);
        }, "baidu-http");
        t.setDaemon(true);
        t.start();
    }
}
