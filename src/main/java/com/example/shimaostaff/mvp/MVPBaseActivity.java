/*
 * Gives every MVP activity its presenter without a hand-written factory. The class that directly
 * extends this one must supply both type arguments, because the presenter class is read from that
 * declaration. The activity itself serves as the BaseView and returns itself as the Context. Small
 * helpers set text and start other activities.
 */
package com.example.shimaostaff.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.shimaostaff.activity.BaseActivity;

/**
 * MVP 界面基类：onCreate 时按第二个泛型参数创建主持者并绑定本界面，onDestroy 时解除绑定。
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseActivity implements BaseView {

    /**
     * Null until onCreate reaches the assignment below, so nothing that runs earlier, including
     * BaseActivity's onCreate, can use it.
     */
    public T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BasePresenterImpl.newInstance(this, MVPBaseActivity.class);
        // This unchecked cast relies on the concrete activity implementing V.
        mPresenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, requests still in flight find mView null and return without touching the
        // destroyed activity.
        mPresenter.detachView();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 空控件忽略；null 或空串显示为空，避免残留旧内容
     */
    protected void setText(TextView textView, String msg) {
        if (textView == null) {
            return;
        }
        textView.setText(TextUtils.isEmpty(msg) ? "" : msg);
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * bundle 为 null 时不带参数
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
