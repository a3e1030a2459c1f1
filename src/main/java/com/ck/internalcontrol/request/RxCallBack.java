/*
 * Base callback with a required success hook and an optional failure hook whose default does
 * nothing.
 */
package com.ck.internalcontrol.request;

/**
 * RxRequestCenter 请求的回调，在主线程调用：成功时 onSuccess，失败时 onFailed（参数为异常信息，可能为 null）。
 * 不关心失败的调用方可以不重写 onFailed。
 */
public abstract class RxCallBack<T> {

    public abstract void onSuccess(T t);

    public void onFailed(String msg) {

    }
}
