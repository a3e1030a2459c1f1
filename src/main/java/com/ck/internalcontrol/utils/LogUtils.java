package com.ck.internalcontrol.utils;

import android.util.Log;

/**
 * 日志输出。
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
