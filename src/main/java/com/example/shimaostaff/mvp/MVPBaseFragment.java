/*
 * Fragment counterpart of the activity base. The presenter is created in onCreate, not with the
 * views, so it exists before the views are built and stays attached until onDestroy, even across
 * onDestroyView. The navigation helpers start activities through the host activity.
 */
package com.example.shimaostaff.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.shimaostaff.fragment.BaseFragment;

/**
 * MVP 碎片基类：onCreate 时按第二个泛型参数创建主持者并绑定本碎片，onDestroy 时解除绑定。
 * getContext() 由 Fragment 提供。
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseFragment implements BaseView {

    /**
     * Null until onCreate runs, so it must not be used from earlier lifecycle calls.
     */
    public T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BasePresenterImpl.newInstance(this, MVPBaseFragment.class);
        mPresenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests that finish later find mView null and are dropped.
        mPresenter.detachView();
    }

    /**
     * 空控件忽略
     */
    protected void setText(TextView textView, int count) {
        if (textView == null) {
            return;
        }
        textView.setText(String.valueOf(count));
    }

    protected void readyGo(Class<?> clazz) {
        // Call this only while the fragment is attached, because the context comes from
        // getActivity().
        readyGo(getActivity(), clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        readyGo(getActivity(), clazz, bundle);
    }

    /**
     * bundle 为 null 时不带参数
     */
    protected void readyGo(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starts the activity from the given context, so this overload also works with a context
        // other than the host activity.
        context.startActivity(intent);
    }
}
