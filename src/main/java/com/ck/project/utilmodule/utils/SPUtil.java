/*
 * Keeps one static SharedPreferences handle; init must run first, and it uses the application
 * context so no activity is held.
 */
package com.ck.project.utilmodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 模块内的 SharedPreferences 入口；init 在应用启动时打开与 app 共用的 "SP_PEOPLE" 文件。
 */
public class SPUtil {

    private static SharedPreferences sp;

    private SPUtil() {
    }

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
    }
}
