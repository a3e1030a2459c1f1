/*
 * Keeps one static RxJava interval subscription. doTimingTask disposes any running task before
 * storing the new Disposable, and cancelTimingTask disposes it and clears the field. interval
 * builds the subscription that TaskUpUtils also uses. Because the field is static, a task keeps
 * firing until it is cancelled.
 */
package com.example.shimaostaff.tools;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 定时任务：每隔 milliseconds 毫秒在主线程回调一次 onAccept，直到 cancelTimingTask。
 * 同一时刻只保留一个任务，开始新任务会先取消上一个。
 */
public class TaskUtils {

    /**
     * Null when no task has been started or after cancelTimingTask.
     */
    private static Disposable mDisposable;

    public interface OnAcceptListener {
        void onAccept();
    }

    public static void doTimingTask(long milliseconds, OnAcceptListener listener) {
        cancelTimingTask();
        mDisposable = interval(milliseconds, listener);
    }

    public static void cancelTimingTask() {
        cancelDisposable(mDisposable);
        mDisposable = null;
    }

    /**
     * 取消一个订阅，null 或已取消的忽略
     */
    public static void cancelDisposable(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 首次回调在 milliseconds 之后，此后每 milliseconds 一次，回调在主线程
     */
    static Disposable interval(long milliseconds, OnAcceptListener listener) {
        // The first delay equals the period, so 5000 ms gives ticks at 5 s, 10 s, 15 s and so on.
        // The tick counter is ignored.
        return Observable.interval(milliseconds, milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // A null listener leaves a running timer that does nothing.
                    if (listener != null) {
                        listener.onAccept();
                    }
                });
    }
}
