/*
 * One static, mutable flag shared by the whole process, with no synchronization.
 */
package com.ck.project.utilmodule.utils;

/**
 * 调试开关，由 AppConfig.initialize 设置；为 true 时各处打印异常堆栈。
 */
public class ULog {
    public static boolean DEBUG = false;
}
