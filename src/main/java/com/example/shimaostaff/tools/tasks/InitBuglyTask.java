/*
 * Startup task that starts Bugly crash reporting with only the context and no further options.
 */
package com.example.shimaostaff.tools.tasks;

import com.donget.tasklibrary.launchstarter.Task;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 初始化Bugly崩溃上报（AppId取自清单的 BUGLY_APPID）
 */
public class InitBuglyTask extends Task {
    @Override
    public void run() {
        CrashReport.initCrashReport(mContext);
    }
}
