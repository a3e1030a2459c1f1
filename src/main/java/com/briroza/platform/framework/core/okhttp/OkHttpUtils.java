/*
 * Provides request builders that share one OkHttpClient, a main-thread Handler for callbacks and
 * an optional debug tag. The static factory methods make a new builder each time and add an
 * Authorization: Bearer header from the matching BaseApplication token. The caller then builds a
 * RequestCall, which reads the client, handler and tag from the single instance when it executes.
 */
package com.briroza.platform.framework.core.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.briroza.platform.common.application.BaseApplication;
import com.briroza.platform.framework.core.okhttp.builder.GetBuilder;
import com.briroza.platform.framework.core.okhttp.builder.OkHttpRequestBuilder;
import com.briroza.platform.framework.core.okhttp.builder.PostFormBuilder;
import com.briroza.platform.framework.core.okhttp.builder.PostStringBuilder;
import com.briroza.platform.framework.utils.StringUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 打卡模块的请求入口：按请求方式返回构建器，构建器 build() 得到 RequestCall 再 execute(callback)。
 * 所有请求共用一个 OkHttpClient。
 * WithToken 的请求带 EOP 登录令牌（BaseApplication.Token），WithToken_WY 的请求带打卡服务令牌
 * （BaseApplication.Token_WY），都放在 Authorization: Bearer 请求头里，令牌为空时不带。
 */
public class OkHttpUtils {

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built object.
     */
    private static volatile OkHttpUtils instance;

    private OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * RequestCall posts every callback after onBefore through this Handler, so they run on the
     * main thread.
     */
    private final Handler delivery = new Handler(Looper.getMainLooper());

    private String debugTag;

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 打开请求日志，每次发送时以 tag 打印请求方法和地址
     */
    public OkHttpUtils debug(String tag) {
        this.debugTag = tag;
        return this;
    }

    public OkHttpUtils setConnectTimeout(long timeout, TimeUnit unit) {
        // Replaces the shared client with a copy; RequestCalls executed from then on use the new
        // timeout.
        okHttpClient = okHttpClient.newBuilder().connectTimeout(timeout, unit).build();
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        return delivery;
    }

    String getDebugTag() {
        return debugTag;
    }

    public static GetBuilder getWithToken() {
        return withToken(new GetBuilder(), BaseApplication.Token);
    }

    public static GetBuilder getWithToken_WY() {
        return withToken(new GetBuilder(), BaseApplication.Token_WY);
    }

    public static PostFormBuilder postWithToken() {
        return withToken(new PostFormBuilder(), BaseApplication.Token);
    }

    public static PostFormBuilder postWithToken_WY() {
        return withToken(new PostFormBuilder(), BaseApplication.Token_WY);
    }

    public static PostStringBuilder postStringWithToken_WY() {
        return withToken(new PostStringBuilder(), BaseApplication.Token_WY);
    }

    /**
     * The token is read when the builder is created. Null and empty tokens add no header, so the
     * request goes out unauthenticated.
     */
    private static <T extends OkHttpRequestBuilder<T>> T withToken(T builder, String token) {
        if (StringUtils.notEmpty(token)) {
            builder.addHeader("Authorization", "Bearer " + token);
        }
        return builder;
    }
}
