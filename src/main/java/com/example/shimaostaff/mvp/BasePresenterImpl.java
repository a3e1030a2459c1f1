package com.example.shimaostaff.mvp;

/**
 * 主持者基类：界面创建时绑定 mView，销毁时解除，解除后 mView 为 null。
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
