/*
 * Shares one OkHttpClient, with 30-second connect, read and write timeouts, and one Gson across
 * code that calls HTTP directly, such as the file download helper. toModel returns null for null
 * JSON and throws on malformed JSON.
 */
package com.ck.internalcontrol.utils;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 直接发 OkHttp 请求的页面共用的客户端与 Gson。
 */
public class HttpUtilApp {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private static final Gson GSON = new Gson();

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toModel(Class<T> clazz, String json) {
        return GSON.fromJson(json, clazz);
    }
}
