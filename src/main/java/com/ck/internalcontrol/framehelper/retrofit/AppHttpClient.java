/*
 * Hands out Retrofit service proxies through a lazily created singleton that owns one OkHttp
 * client, so every request passes the bearer-header interceptor. The three getters differ only in
 * the base address they pass to create. create caches one Retrofit per address and builds each
 * proxy from it.
 */
package com.ck.internalcontrol.framehelper.retrofit;

import android.content.Context;

import com.ck.internalcontrol.CoreManage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 服务的来源。每个请求带上 SP_PEOPLE 里保存的 UserToken（"Authorization: Bearer ..."），
 * 与 net.RequestData 的做法相同，每次请求时重新读取。
 * getService 用 CoreManage 的 baseUrl，getMenJinService 用门禁地址，getCenterHouseService 用中央仓库地址；
 * 地址在取服务时读取，所以 CoreManage.setBaseUrl 之后新取的服务走新地址；同一地址共用一个 Retrofit。
 */
public class AppHttpClient {

    /**
     * Marked volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile AppHttpClient instance;

    private final OkHttpClient okHttpClient;

    /**
     * Keyed by the base URL string; it is only read and written inside the synchronized create,
     * because HashMap is not thread-safe.
     */
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    private AppHttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // When no token is saved the default is the empty string, so the header
                    // becomes "Bearer " with nothing after it.
                    String userToken = CoreManage.getContext()
                            .getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE)
                            .getString("UserToken", "");
                    Request request = chain.request().newBuilder()
                            .addHeader("Authorization", "Bearer " + userToken)
                            .build();
                    return chain.proceed(request);
                })
                .build();
    }

    public static AppHttpClient getInstance() {
        // The first check skips the lock once the instance exists; the second check, under the
        // lock, keeps two threads from both constructing it.
        if (instance == null) {
            synchronized (AppHttpClient.class) {
                if (instance == null) {
                    instance = new AppHttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * 调用方传入的 interceptor 取值不改变客户端，两种取值得到同一个实例。
     */
    public static AppHttpClient getInstance(boolean interceptor) {
        return getInstance();
    }

    /**
     * Builds a new Gson with default settings on each call; GsonHelper and every Retrofit
     * converter call it.
     */
    public static Gson buildGson() {
        return new GsonBuilder().create();
    }

    public <T> T getService(Class<T> service) {
        return create(CoreManage.getBaseUrl(), service);
    }

    public <T> T getMenJinService(Class<T> service) {
        return create(CoreManage.getMenJinUrl(), service);
    }

    public <T> T getCenterHouseService(Class<T> service) {
        return create(CoreManage.getmCenterHouseUrl(), service);
    }

    private synchronized <T> T create(String baseUrl, Class<T> service) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(buildGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        // Each call returns a new proxy from the cached Retrofit.
        return retrofit.create(service);
    }
}
