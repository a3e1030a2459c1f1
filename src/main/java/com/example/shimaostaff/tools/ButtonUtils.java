/*
 * Click throttling delegates to ButtonClickUtils, and number checking matches the whole string
 * against DOUBLE.
 */
package com.example.shimaostaff.tools;

import com.ck.internalcontrol.wedgit.ButtonClickUtils;

import java.util.regex.Pattern;

/**
 * 按钮防重复点击、金额输入校验
 */
public class ButtonUtils {

    /**
     * 数字：可带正负号，整数或小数（如 "12"、"12.5"、"12."、".5"）
     */
    private static final Pattern DOUBLE = Pattern.compile("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)$");

    /**
     * 距上一次点击不足 1 秒时返回 true（本次点击应忽略），与 {@link ButtonClickUtils} 共用计时
     */
    public static boolean isFastDoubleClick() {
        return ButtonClickUtils.isFastDoubleClick();
    }

    /**
     * 是否为可解析的数字串，null 或空串为 false
     */
    public static boolean isDouble(String str) {
        // Exponents, spaces and a lone sign are rejected: "1e5", " 3", "-" and "." all return
        // false.
        return str != null && DOUBLE.matcher(str).matches();
    }
}
