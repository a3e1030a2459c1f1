package com.briroza.platform.framework.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
