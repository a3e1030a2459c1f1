/*
 * Applies the same thread switch to Observable and Flowable calls: subscription work runs on the
 * io scheduler and emissions are delivered on the Android main thread.
 */
package com.ck.internalcontrol.framehelper.rxjava;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：上游在 io 线程执行，结果在主线程交给下游。
 */
public class RxUtil {

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper2() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the Disposable so the caller can cancel the request; any failure goes to onError
     * instead of being thrown.
     */
    public static <T> Disposable execute(Flowable<T> call, Consumer<T> onNext, Consumer<Throwable> onError) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * An ObservableTransformer only fits Observable.compose, so the Flowable overload applies the
     * same two schedulers directly.
     */
    public static <T> Disposable execute(Observable<T> call, Consumer<T> onNext, Consumer<Throwable> onError) {
        return call.compose(RxUtil.<T>rxSchedulerHelper2()).subscribe(onNext, onError);
    }
}
