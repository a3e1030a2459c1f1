/*
 * The attach and detach pair that every presenter contract extends, binding a presenter to one
 * view type.
 */
package com.example.shimaostaff.mvp;

/**
 * 所有 MVP 主持者的基础接口，契约类里的 Presenter 接口都继承它。
 */
public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
