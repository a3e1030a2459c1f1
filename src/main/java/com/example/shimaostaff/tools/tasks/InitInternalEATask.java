/*
 * Startup task that hands the task's context to InternalEA.init with no other configuration.
 */
package com.example.shimaostaff.tools.tasks;

import com.briroza.platform.innerea.InternalEA;
import com.donget.tasklibrary.launchstarter.Task;

/**
 * 初始化打卡模块（网络配置、地图SDK、本地存储）
 */
public class InitInternalEATask extends Task {
    @Override
    public void run() {
        InternalEA.init(mContext);
    }
}
