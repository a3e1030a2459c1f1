/*
 * Holds the view reference that all presenters share, and creates presenters by reflection for the
 * MVP base screens.
 */
package com.example.shimaostaff.mvp;

import com.example.shimaostaff.net.Constants;

import java.lang.reflect.ParameterizedType;

/**
 * 主持者基类：界面创建时绑定 mView，销毁时解除，解除后 mView 为 null。
 * 实现 Constants，子类可直接写接口地址常量名。
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V>, Constants {

    /**
     * Not null only between attachView and detachView, which is why every callback checks it
     * before use.
     */
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * 按界面类声明的第二个泛型参数（如 MVPBaseActivity<XContract.View, XPresenter> 中的 XPresenter）
     * 用无参构造创建主持者。从界面类向上找到 baseClass 的参数化父类为止。
     */
    @SuppressWarnings("unchecked")
    static <P> P newInstance(Object view, Class<?> baseClass) {
        Class<?> clazz = view.getClass();
        // view must extend baseClass. Otherwise the climb passes Object, clazz becomes null, and
        // the next getSuperclass call throws a NullPointerException.
        while (clazz.getSuperclass() != baseClass) {
            clazz = clazz.getSuperclass();
        }
        // The class found must declare baseClass with concrete type arguments, as in
        // MVPBaseActivity<A, B>, or this cast fails. Index 1 selects B, the presenter.
        Class<?> presenterClass = (Class<?>) ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[1];
        try {
            // The presenter needs an accessible no-argument constructor. Any reflective failure is
            // rethrown as IllegalStateException with the class name.
            return (P) presenterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("无法创建 " + presenterClass.getName(), e);
        }
    }
}
