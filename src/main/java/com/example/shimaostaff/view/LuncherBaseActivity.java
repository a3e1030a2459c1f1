/*
 * Base Activity that fixes the order of setup for subclasses and ties RxJava subscriptions, view
 * bindings and analytics to the lifecycle. onCreate makes the CompositeDisposable first, so
 * disposables added during setup are kept. It then runs onCreateView, initHeader, initView and
 * initData in that order. onDestroy clears the disposables and releases mUnbinder.
 */
package com.example.shimaostaff.view;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 *  Activity基类
 */

public abstract class LuncherBaseActivity extends AppCompatActivity {

    protected CompositeDisposable mCompositeDisposable;
    /**
     * Set by subclasses when they bind views, and unbound in onDestroy only if it is non-null.
     */
    protected Unbinder mUnbinder;

    protected Fragment mCurrentReplaceFragment;

    /**
     * 设置安卓系统原生状态栏浅色模式
     *
     * @param lightStatusBar 是否设置浅色模式.
     */
    private void setAndroidNativeLightStatusBar(boolean lightStatusBar) {
        View decor = this.getWindow().getDecorView();
        if (lightStatusBar) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the subclass hooks run, so addDisposable works inside them.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        onCommonCreateView(savedInstanceState);

    }

    private void onCommonCreateView(Bundle savedInstanceState) {
        onCreateView(savedInstanceState);
        initHeader();
        initView();
        // Any exception from initData is caught and dropped, so a failing data load leaves the
        // Activity open with whatever initView produced.
        try {
            initData(savedInstanceState);
        } catch (Exception e) {
        }
    }

    protected abstract void onCreateView(@Nullable Bundle savedInstanceState);

    protected abstract void initHeader();

    protected abstract void initView();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        if (mCompositeDisposable != null) {
            // clear() disposes every held subscription but leaves the container able to accept new
            // ones, unlike dispose().
            mCompositeDisposable.clear();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    public void addDisposable(Disposable disposable) {
        // Before onCreate the container is null, and the disposable is silently not tracked.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        onCommonCreateView(savedInstanceState);
    }


    public void loadFragment(Fragment fragment, int fragmentLayoutId, Bundle bundle) {
        replaceFragment(fragment, fragmentLayoutId, bundle);
    }

    public void loadFragment(Fragment fragment, int fragmentLayoutId) {
        replaceFragment(fragment, fragmentLayoutId, null);
    }

    private void replaceFragment(Fragment fragment, int LayoutId, Bundle bundle) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so Umeng records each period the screen spends in the foreground.
        MobclickAgent.onResume(this);//友盟统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟统计
    }
}
