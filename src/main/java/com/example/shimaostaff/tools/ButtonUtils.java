package com.example.shimaostaff.tools;

import android.os.SystemClock;

import java.util.regex.Pattern;

/**
 * 按钮防重复点击、金额输入校验
 */
public class ButtonUtils {

    /**
     * 两次点击的最短间隔，毫秒
     */
    private static final long DIFF = 1000;
    private static long lastClickTime;

    /**
     * 数字：可带正负号，整数或小数（如 "12"、"12.5"、"12."、".5"）
     */
    private static final Pattern DOUBLE = Pattern.compile("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)$");

    /**
     * 距上一次被接受的点击不足 DIFF 毫秒时返回 true（本次点击应忽略）；
     * 否则记下本次点击时间并返回 false。
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time - lastClickTime < DIFF) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 是否为可解析的数字串，null 或空串为 false
     */
    public static boolean isDouble(String str) {
        return str != null && DOUBLE.matcher(str).matches();
    }
}
