package com.example.shimaostaff.tools.tasks;

import com.donget.tasklibrary.launchstarter.Task;

/**
 * 音视频通话：本工程不带通话SDK，通话由 VedioCallHelper 在收到推送时按需发起，启动时无需初始化
 */
public class InitSealRTCTask extends Task {
    @Override
    public void run() {
    }
}
