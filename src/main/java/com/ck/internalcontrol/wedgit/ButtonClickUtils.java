/*
 * Keeps one timestamp shared by every caller, so a tap on any button blocks taps on all buttons
 * for the next second.
 */
package com.ck.internalcontrol.wedgit;

/**
 * 防止按钮连点：距上一次点击不足 1 秒时视为重复点击。
 */
public class ButtonClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // A blocked click does not move lastClickTime, so the window runs from the last accepted
        // click. With clicks at 0, 700 and 1200 ms, only the first and the last pass.
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
