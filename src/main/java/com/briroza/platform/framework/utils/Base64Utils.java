package com.briroza.platform.framework.utils;

import android.util.Base64;

/**
 * Base64 编码工具
 */
public class Base64Utils {

    /**
     * 标准 Base64 编码，结果不换行
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
