package com.briroza.platform.framework.utils;

/**
 * 字符串判空工具
 */
public class StringUtils {

    /**
     * null、空串或只含空白字符时为 true
     */
    public static boolean empty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean notEmpty(String str) {
        return !empty(str);
    }
}
