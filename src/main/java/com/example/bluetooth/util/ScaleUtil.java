/*
 * Stateless static helper for hex parsing.
 */
package com.example.bluetooth.util;

import java.math.BigInteger;

/**
 * 进制转换。
 */
public class ScaleUtil {

    /**
     * 十六进制字符串转十进制，例如 "1A" 得 26，"00C8" 得 200；超过 int 范围时取低 32 位。
     */
    public static int scaleChage(String hex) {
        // Leading and trailing spaces are ignored; empty or non-hex text throws
        // NumberFormatException, and null throws NullPointerException.
        return new BigInteger(hex.trim(), 16).intValue();
    }
}
