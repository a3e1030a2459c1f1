/*
 * The contract every presenter follows: a view is attached when the screen starts and detached
 * when it ends.
 */
package com.ck.internalcontrol.base;

/**
 * 内控模块 MVP 主持者的基础接口，契约类里的 Presenter 接口都继承它。
 */
public interface CkBasePresenter<V extends CkBaseView> {

    void attachView(V view);

    void detachView();
}
