/*
 * Hands out a new builder for each request. The static CLIENT and MAIN_HANDLER are package-visible
 * so that RequestCall sends every request through one client and posts every result to the main
 * looper.
 */
package com.example.shimaostaff.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.example.shimaostaff.net.okhttp.builder.GetBuilder;
import com.example.shimaostaff.net.okhttp.builder.PostStringBuilder;
import com.example.shimaostaff.net.okhttp.builder.PutBuilder;

import okhttp3.OkHttpClient;

/**
 * 请求入口：按请求方式返回构建器，构建器 build() 得到 RequestCall 再 execute(callback)。
 * 所有请求共用一个 OkHttpClient，回调都在主线程执行。
 */
public class OkHttpUtils {

    /**
     * One client for the whole process, so all requests share OkHttp's connection pool and
     * dispatcher.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * 不设置 content 时发送空的请求体
     */
    public static PostStringBuilder post() {
        return new PostStringBuilder();
    }

    /**
     * Same as post(): both return a fresh PostStringBuilder.
     */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PutBuilder put() {
        return new PutBuilder();
    }
}
