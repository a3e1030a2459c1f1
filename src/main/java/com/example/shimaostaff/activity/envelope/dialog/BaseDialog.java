/*
 * Dialog base class that builds its presenter reflectively in every constructor and ties the
 * presenter's view to the dialog's visible lifetime, attaching in onStart and detaching in onStop.
 */
package com.example.shimaostaff.activity.envelope.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.mvp.BaseView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MVP 对话框基类，与 MVPBaseActivity 的做法相同：按子类声明的第二个泛型参数
 * （如 BaseDialog&lt;XContract.View, XPresenter&gt; 中的 XPresenter）用无参构造创建 mPresenter，
 * 对话框显示时绑定本对话框，关闭时解除绑定。
 */
public abstract class BaseDialog<V extends BaseView, T extends BasePresenterImpl<V>> extends Dialog {

    /**
     * Assigned during construction, so it is non-null once any constructor returns, and each
     * dialog gets its own instance.
     */
    public T mPresenter;

    public BaseDialog(Context context) {
        super(context);
        mPresenter = newPresenter();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mPresenter = newPresenter();
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mPresenter = newPresenter();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onStart() {
        super.onStart();
        // The cast is erased and cannot check anything here, so a subclass must itself implement
        // V.
        mPresenter.attachView((V) this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.detachView();
    }

    @SuppressWarnings("unchecked")
    private T newPresenter() {
        Class<?> clazz = getClass();
        while (clazz.getSuperclass() != BaseDialog.class) {
            clazz = clazz.getSuperclass();
        }
        // Index 1 is T. The casts need the direct subclass to extend a parameterized BaseDialog
        // with a concrete class as T, not a raw type or a type variable.
        Type presenterType = ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[1];
        Class<?> presenterClass = (Class<?>) presenterType;
        try {
            // Needs a no-argument constructor; any reflective failure is rethrown as
            // IllegalStateException, so the dialog itself fails to construct.
            return (T) presenterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("无法创建 " + presenterClass.getName(), e);
        }
    }
}
