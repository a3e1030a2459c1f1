/*
 * Startup task for push. Debug mode follows Consts.DEBUG and is set before init, so init already
 * runs with it.
 */
package com.example.shimaostaff.tools.tasks;

import com.donget.tasklibrary.launchstarter.Task;
import com.example.shimaostaff.Consts;

import cn.jpush.android.api.JPushInterface;

/**
 * 初始化极光推送
 */
public class InitJPushTask extends Task {
    @Override
    public void run() {
        JPushInterface.setDebugMode(Consts.DEBUG);
        JPushInterface.init(mContext);
    }
}
