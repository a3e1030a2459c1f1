/*
 * A base presenter that holds the attached view, plus a reflective factory that the activity and
 * fragment bases use to build their presenters.
 */
package com.ck.internalcontrol.base;

import android.widget.TextView;

import com.ck.internalcontrol.utils.StringUtil;

import java.lang.reflect.ParameterizedType;

/**
 * 内控模块主持者基类：界面创建时绑定 mView，销毁时解除，解除后 mView 为 null。
 */
public class CkBasePresenterImpl<V extends CkBaseView> implements CkBasePresenter<V> {

    /**
     * This is null before attachView and after detachView, so any callback that arrives after the
     * screen is destroyed sees null here.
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
     * 空控件忽略；null 或空串显示为空
     */
    protected void setText(TextView textView, String msg) {
        if (textView == null) {
            return;
        }
        textView.setText(StringUtil.isEmpty(msg) ? "" : msg);
    }

    /**
     * 按界面类声明的第二个泛型参数（如 CkBaseActivity<XContract.View, XPresenter> 中的 XPresenter）
     * 用无参构造创建主持者。从界面类向上找到 baseClass 的参数化父类为止。
     */
    @SuppressWarnings("unchecked")
    static <P> P newInstance(Object view, Class<?> baseClass) {
        Class<?> clazz = view.getClass();
        // The loop walks up from the concrete view class. It always ends because callers pass
        // their own base class. For FooActivity extends CkBaseActivity<FooContract.View,
        // FooPresenter>, it stops at FooActivity immediately.
        while (clazz.getSuperclass() != baseClass) {
            clazz = clazz.getSuperclass();
        }
        // Index 1 is the presenter argument, and it must be a concrete class for this cast to
        // succeed.
        Class<?> presenterClass = (Class<?>) ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[1];
        try {
            // The presenter needs an accessible no-argument constructor; any reflective failure is
            // rethrown unchecked with the class name.
            return (P) presenterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("无法创建 " + presenterClass.getName(), e);
        }
    }
}
