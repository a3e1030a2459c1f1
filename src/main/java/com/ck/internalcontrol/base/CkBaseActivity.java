/*
 * A generic activity base that ties the presenter's lifetime to the screen. The presenter is built
 * by reflection from the subclass's second type argument and attached once the parent's creation
 * hooks have run. It is detached on destroy. Because initView runs after attachment, subclasses
 * can call mPresenter there.
 */
package com.ck.internalcontrol.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ck.internalcontrol.utils.StringUtil;

/**
 * 内控模块 MVP 界面基类：父类 onCreate 跑完各 init 钩子后，按第二个泛型参数创建主持者并绑定本界面，
 * 再调用 initView()；onDestroy 时解除绑定。
 */
public abstract class CkBaseActivity<V extends CkBaseView, T extends CkBasePresenterImpl<V>> extends BaseActivity implements CkBaseView {

    public T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing CkBaseActivity.class makes the lookup stop at the concrete subclass that names
        // the presenter type.
        mPresenter = CkBasePresenterImpl.newInstance(this, CkBaseActivity.class);
        // This unchecked cast only holds if the concrete subclass also implements V.
        mPresenter.attachView((V) this);
        initView();
    }

    protected abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public Context getContext() {
        return this;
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
}
