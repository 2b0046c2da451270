// Stand-in for the com.gjn.easytool network library (not served by any registry): OkHttp interceptor that lets
// the app add request headers per URL, shows it the response headers, and logs the exchange when isDebug is on.
package com.gjn.easytool.easynet;

import com.gjn.easytool.easymvp.MvpLog;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultInterceptor implements Interceptor {
    private static final String TAG = "DefaultInterceptor";
    public static boolean isDebug = true;
    private final OnHttpHeadersListener listener;

    public interface OnHttpHeadersListener {
        Map<String, String> addRequestHeaders(String url, Map<String, String> headers);

        void getResponseHeader(String url, Headers headers);
    }

    public DefaultInterceptor(OnHttpHeadersListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        if (listener != null) {
            Map<String, String> headers = listener.addRequestHeaders(url, new LinkedHashMap<>());
            if (headers != null) {
                Request.Builder builder = request.newBuilder();
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    // A header without a value is left out.
                    if (e.getKey() != null && e.getValue() != null) builder.header(e.getKey(), e.getValue());
                }
                request = builder.build();
            }
        }
        long start = System.currentTimeMillis();
        if (isDebug) MvpLog.d(TAG, "--> " + request.method() + " " + url + "\n" + request.headers());
        Response response = chain.proceed(request);
        if (listener != null) listener.getResponseHeader(url, response.headers());
        if (isDebug) {
            MvpLog.d(TAG, "<-- " + response.code() + " " + url + " (" + (System.currentTimeMillis() - start) + "ms)\n"
                    + response.peekBody(64 * 1024).string());
        }
        return response;
    }
}
