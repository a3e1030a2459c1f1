/*
 * Eagerly created singleton whose showToast ignores the context and passes only the message to
 * ToastUtil.show.
 */
package com.ck.project.utilmodule.utils;

import android.content.Context;

import com.example.shimaostaff.tools.ToastUtil;

/**
 * 模块内的 Toast 入口，交给 app 的 ToastUtil 显示（同一个 Toast，任意线程可调用）。
 */
public class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, String message) {
        ToastUtil.show(message);
    }
}
