/*
 * canClick returns true only when more than 500 ms have passed since its last true result, using
 * one static timestamp.
 */
package com.briroza.platform.common.utils;

public class IntervalTimeUtil {
    private static long time = 0;

    public static boolean canClick() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - time) > 500) {
            time = currentTime;
            return true;
        } else {
            return false;
        }
    }
}
