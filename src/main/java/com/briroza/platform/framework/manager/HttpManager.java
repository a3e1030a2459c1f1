package com.briroza.platform.framework.manager;

import com.briroza.platform.framework.core.okhttp.builder.GetBuilder;
import com.briroza.platform.framework.core.okhttp.builder.PostStringBuilder;
import com.briroza.platform.framework.core.okhttp.callback.Callback;
import com.briroza.platform.framework.core.okhttp.callback.FileCallBack;

import okhttp3.MediaType;

/**
 * 不带令牌的常用请求：登录、换取令牌、下载文件。
 */
public class HttpManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static void getJson(String url, Callback<?> callback) {
        new GetBuilder().url(url).build().execute(callback);
    }

    public static void postJson(String url, String json, Callback<?> callback) {
        new PostStringBuilder().url(url).content(json).mediaType(JSON).build().execute(callback);
    }

    public static void downloadFile(String url, FileCallBack callback) {
        new GetBuilder().url(url).build().execute(callback);
    }
}
