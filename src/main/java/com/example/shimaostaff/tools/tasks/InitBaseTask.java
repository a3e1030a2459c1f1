/*
 * Startup task that passes the application, the three server addresses from Consts and the debug
 * flag to CoreManage.init.
 */
package com.example.shimaostaff.tools.tasks;

import android.app.Application;

import com.ck.internalcontrol.CoreManage;
import com.donget.tasklibrary.launchstarter.Task;
import com.example.shimaostaff.Consts;

/**
 * 初始化内控模块的全局配置：服务器地址、门禁地址、中央仓库地址
 */
public class InitBaseTask extends Task {
    @Override
    public void run() {
        CoreManage.init((Application) mContext, Consts.baseUrl, Consts.baseEnterGuardUrl, Consts.centerHouseUrl, Consts.DEBUG);
    }
}
