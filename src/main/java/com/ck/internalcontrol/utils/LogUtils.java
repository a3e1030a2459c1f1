/*
 * Sends every module log message to the host app's Logs.logInfo.
 */
package com.ck.internalcontrol.utils;

import com.example.shimaostaff.tools.Logs;

/**
 * 日志输出，交给 app 的 Logs（业务信息 tag）。
 */
public class LogUtils {

    public static void i(String msg) {
        Logs.logInfo(msg);
    }
}
