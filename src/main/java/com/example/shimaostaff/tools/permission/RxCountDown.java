/*
 * Runs a countdown with RxJava: an interval that fires at once and then every tick is capped at
 * time+1 emissions, each index is mapped to time minus index, and the values reach the listener on
 * the Android main thread. The listener first gets the Disposable, then each remaining value, then
 * completion. Both methods build the same pipeline and differ only in tick unit.
 */
package com.example.shimaostaff.tools.permission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;

import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : RxJava倒计时封装
 * </pre>
 */

public class RxCountDown {

    /**
     * 按秒倒计时封装
     * @param time 倒计时时间
     * @param listener 倒计时监听器
     */
    public static void countDownSceond(final int time, final onCountDownListener listener) {
        // Because the first tick fires with no delay, time=3 emits 3, 2, 1, 0 over about three
        // seconds, then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)//设置0延迟，每隔1秒一次轮询
            .take(time + 1)//设置loop次数, (0到time)
            .doOnSubscribe(disposable -> {
                if (listener != null) {
                    // Runs on the subscribing thread before the first tick; since the method
                    // returns nothing, keeping this Disposable is the only way to stop the
                    // countdown early.
                    listener.onCountDownStart(disposable);
                }
            })
            .map(aLong -> time - aLong.intValue())//转换为对应的倒计时时间
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResourceObserver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    if (listener != null) {
                        listener.onCountDownNext(integer);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // On error the listener gets neither another value nor onCountDownComplete;
                    // the error is only printed.
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                    if (listener != null) {
                        listener.onCountDownComplete();
                    }
                }
            });
    }

    /**
     * 按毫秒倒计时封装
     * @param time 倒计时时间
     * @param listener 倒计时监听器
     */
    public static void countDownMillisecond(int time, final onCountDownListener listener) {
        // Same pipeline with millisecond ticks: time=500 emits 501 values from 500 down to 0.
        Observable.interval(0, 1, TimeUnit.MILLISECONDS)//设置0延迟，每隔1毫秒一次轮询
            .take(time + 1)
            .doOnSubscribe(disposable -> {
                if (listener != null) {
                    listener.onCountDownStart(disposable);
                }
            })
            .map(aLong -> time - aLong.intValue())//转换为对应的倒计时时间
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResourceObserver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    if (listener != null) {
                        listener.onCountDownNext(integer);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                    if (listener != null) {
                        listener.onCountDownComplete();
                    }
                }
            });
    }

    /**
     * Callbacks arrive in this order: start once, next per value, complete once; a null listener
     * gets none.
     */
    public interface onCountDownListener {
        /**
         * 倒计时准备就绪
         */
        void onCountDownStart(Disposable disposable);

        /**
         * 倒计时中
         */
        void onCountDownNext(int aLong);

        /**
         * 倒计时完成
         */
        void onCountDownComplete();
    }
}
