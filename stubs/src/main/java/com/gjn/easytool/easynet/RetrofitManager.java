// Stand-in for the com.gjn.easytool network library (not served by any registry): Retrofit services (RxJava2 call
// adapter, Gson converter) over the app's OkHttpClient, one Retrofit per base URL.
package com.gjn.easytool.easynet;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static OkHttpClient client;
    private static volatile RetrofitManager instance;
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    private RetrofitManager() {
    }

    public static void setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
        if (instance != null) {
            synchronized (instance.retrofits) {
                instance.retrofits.clear();
            }
        }
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) instance = new RetrofitManager();
            }
        }
        return instance;
    }

    private Retrofit retrofit(String baseUrl) {
        // Retrofit needs a base URL ending in "/".
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        synchronized (retrofits) {
            Retrofit r = retrofits.get(url);
            if (r == null) {
                r = new Retrofit.Builder()
                        .baseUrl(url)
                        .client(client != null ? client : new OkHttpClient())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                retrofits.put(url, r);
            }
            return r;
        }
    }

    public static <T> T create(String baseUrl, Class<T> service) {
        return getInstance().retrofit(baseUrl).create(service);
    }

    // Runs the request on the IO scheduler and delivers the result or the error on the main thread.
    public static <T> Disposable linkOnMainThread(Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
}
