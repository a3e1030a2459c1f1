/*
 * The same single-slot interval timer as TaskUtils, but with its own Disposable. It reuses
 * TaskUtils.interval and cancelDisposable, and starting or cancelling here never touches the
 * TaskUtils slot.
 */
package com.example.shimaostaff.tools;

import io.reactivex.disposables.Disposable;

/**
 * 提交数据用的定时任务，与 TaskUtils 相同的用法，但单独保存任务，
 * 两边的开始和取消互不影响（如蓝牙搜索计时和提交轮询同时进行）。
 */
public class TaskUpUtils {

    private static Disposable mDisposable;

    /**
     * Extends the TaskUtils listener so that it can be passed straight to TaskUtils.interval.
     */
    public interface OnAcceptListener extends TaskUtils.OnAcceptListener {
    }

    public static void doTimingTask(long milliseconds, OnAcceptListener listener) {
        cancelTimingTask();
        mDisposable = TaskUtils.interval(milliseconds, listener);
    }

    public static void cancelTimingTask() {
        TaskUtils.cancelDisposable(mDisposable);
        mDisposable = null;
    }
}
