/*
 * Wraps android.util.Log with three fixed tags: d logs at debug level and the other two at info
 * level. String.valueOf makes a null message log as "null" instead of failing.
 */
package com.example.shimaostaff.tools;

import android.util.Log;

/**
 * 日志输出：调试信息、业务信息和网络请求三类，分别用各自的 tag 便于过滤
 */
public class Logs {

    private static final String TAG = "Logs";
    private static final String TAG_INFO = "Logs_info";
    private static final String TAG_REQUEST = "Logs_request";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG_INFO, String.valueOf(msg));
    }

    /**
     * 网络请求的返回或错误
     */
    public static void requestLog(String msg) {
        Log.i(TAG_REQUEST, String.valueOf(msg));
    }
}
