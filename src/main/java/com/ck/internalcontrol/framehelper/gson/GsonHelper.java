/*
 * Converts objects to JSON text and back through one shared Gson built by AppHttpClient.buildGson,
 * so the results match what the network layer sends and parses.
 */
package com.ck.internalcontrol.framehelper.gson;

import com.ck.internalcontrol.framehelper.retrofit.AppHttpClient;
import com.google.gson.Gson;

/**
 * JSON 与对象互转，使用与网络层相同配置的 Gson。
 */
public class GsonHelper {

    private static final Gson GSON = AppHttpClient.buildGson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }
}
