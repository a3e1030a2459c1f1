/*
 * Startup task whose run method does nothing, so scheduling it has no effect.
 */
package com.example.shimaostaff.tools.tasks;

import com.donget.tasklibrary.launchstarter.Task;

/**
 * 音视频通话：本工程不带通话SDK，启动时无需初始化；收到推送的通话邀请时，VedioCallHelper（替身）只记录邀请，不发起通话
 */
public class InitSealRTCTask extends Task {
    @Override
    public void run() {
    }
}
