/*
 * Runs cloud map searches over HTTP and returns each result to one registered CloudListener. A
 * search call stores its request type in field b (10001, 10002 or 10003), builds a signed URL and
 * starts an async GET. When the response arrives, f parses the body into the matching result class
 * and calls the listener. Failures go through a(int,int) with an empty result and a status code.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云检索
 */
public class a implements ICloudCenter {

    /**
     * Every listener call, and every change of the listener, holds this lock, so the listener
     * cannot be swapped in the middle of a call.
     */
    protected final Lock a = new ReentrantLock();
    private CloudListener c;
    /**
     * Controls whether e(String) appends the token; a(String) and b(String) clear it, and
     * c(String) sets it.
     */
    private boolean d = true;
    /**
     * Decides whether e(String) signs the query. Nothing in this class changes it, so every built
     * URL is signed.
     */
    private boolean e = true;
    /**
     * Holds the type of the latest search. The type is copied into each callback when its request
     * starts, so a later search does not reroute a request already sent.
     */
    private int b;
    Handler g = new Handler(Looper.getMainLooper());
    /**
     * Holds the last raw response body, which the callback writes before parsing.
     */
    String h;
    private AsyncHttpClient f = new AsyncHttpClient();

    /**
     * 解析并分发
     */
    final void f(int type, String message) {

        JSONObject json = null;

        // Bad JSON stops here and reports status 1 with an empty result of the requested type.
        try {
            json = new JSONObject(message);
        } catch (JSONException e) {
            e.printStackTrace();
            a(type, 1);
            return;
        }

        // A type other than the three known codes is parsed and then dropped without any listener
        // call.
        switch (type) {
            case 10001:
                CloudSearchResult cloudResult = new CloudSearchResult();
                // A parse failure is only printed, and the listener still gets the partly filled
                // result and whatever status it holds.
                try {
                    cloudResult.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                a.lock();
                try {
                    c.onGetSearchResult(cloudResult, cloudResult.status);
                } finally {
                    a.unlock();
                }
                break;
            case 10003:
                CloudRgcResult cloudRgcResult = new CloudRgcResult();

                try {
                    cloudRgcResult.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                a.lock();
                try {
                    c.onGetCloudRgcResult(cloudRgcResult, cloudRgcResult.status);
                } finally {
                    a.unlock();
                }
                break;
            case 10002:
                DetailSearchResult detailResult = new DetailSearchResult();
                try {
                    detailResult.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                a.lock();
                try {
                    c.onGetDetailSearchResult(detailResult, detailResult.status);
                } finally {
                    a.unlock();
                }
                break;
        }
    }

    /**
     * Reports a failure with an empty result of the type's class and the given status, for example
     * -3 for a network error or -4 for a missing auth token.
     */
    void a(int type, int status) {
        switch (type) {
            case 10001:
                CloudSearchResult cloudResult = new CloudSearchResult();
                a.lock();
                try {
                    c.onGetSearchResult(cloudResult, status);
                } finally {
                    a.unlock();
                }
                break;
            case 10002:
                DetailSearchResult detailResult = new DetailSearchResult();
                a.lock();
                try {
                    c.onGetDetailSearchResult(detailResult, status);
                } finally {
                    a.unlock();
                }
                break;
            case 10003:
                CloudRgcResult cloudRgcResult = new CloudRgcResult();
                a.lock();
                try {
                    c.onGetCloudRgcResult(cloudRgcResult, status);
                } finally {
                    a.unlock();
                }
                break;
        }
    }

    final boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void a(CloudListener cloudListener) {
        a.lock();
        this.c = cloudListener;
        a.unlock();
    }

    /**
     * 建立请求连接
     */
    private boolean d(String url) {
        // e(String) returns null for empty input or a missing token; in that case no request is
        // sent and false is returned.
        if (url == null) {
            return false;
        }

        f.get(url, new b(this, b));
        return true;
    }

    private String e(String url) {
        if (url == null || url.equals("")) {
            return null;
        }

        String authToken = HttpClient.getAuthToken();
        // Without an auth token the search fails at once with status -4, reported synchronously on
        // the caller's thread.
        if (authToken == null) {
            a(b, -4);
            return null;
        }

        // Only the reverse geocode path (10003) adds the token.
        if (d) {
            url += "&token=" + AppMD5.encodeUrlParamsValue(authToken);
        }
        url += HttpClient.getPhoneInfo();

        if (e) {
            // The signature covers the encoded query built so far, including the phone info. The
            // sign parameter is appended afterwards and is not itself signed.
            String sn = AppMD5.getSignMD5String(Uri.parse(url).buildUpon().build().getEncodedQuery());
            url += "&sign=" + sn;
        }

        return url;
    }

    @Override
    public boolean a(String url) {
        b = 10001;

        d = false;

        url = e(url);
        return d(url);
    }

    @Override
    public boolean b(String url) {
        b = 10002;

        d = false;

        url = e(url);
        return d(url);
    }

    @Override
    public boolean c(String url) {
        b = 10003;

        d = true;

        url = e(url);
        return d(url);
    }
}
