package com.briroza.platform.framework.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 打卡模块的本地键值存储。使用前须调用 initialize。
 * 未存过的键：字符串返回 ""，长整型返回 -1，整型返回 0。
 */
public class MFSPHelper {

    private static final String SP_NAME = "mf_sp";

    private static SharedPreferences sp;

    public static void initialize(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static long getLong(String key) {
        return sp.getLong(key, -1);
    }

    public static void setLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static int getInteger(String key) {
        return sp.getInt(key, 0);
    }

    public static void setInteger(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
