/*
 * Startup task that initializes Umeng for a phone device, passing null as the third argument.
 */
package com.example.shimaostaff.tools.tasks;

import com.donget.tasklibrary.launchstarter.Task;
import com.umeng.commonsdk.UMConfigure;

/**
 * 初始化友盟统计（AppKey取自清单的 UMENG_APPKEY）
 */
public class InitUMTask extends Task {
    @Override
    public void run() {
        UMConfigure.init(mContext, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
