/*
 * Adds one CompositeDisposable to the app's base activity so that every subscription passed to
 * addSubscribe is cancelled together when the activity is destroyed.
 */
package com.example.shimaostaff.activity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 在 com.example.shimaostaff.BaseActivity（透明状态栏、标题栏、加载框）之上，
 * 收集界面发起的订阅，界面销毁时统一取消。
 */
public class BaseActivity extends com.example.shimaostaff.BaseActivity {

    /**
     * Created lazily on the first addSubscribe, so it stays null for screens that never subscribe.
     */
    protected CompositeDisposable mCompositeDisposable;

    // 添加订阅
    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // 先取消订阅，销毁过程中不再回调
        if (mCompositeDisposable != null) {
            // clear() disposes every held subscription but leaves the container usable, unlike
            // dispose(), which would also reject later additions.
            mCompositeDisposable.clear();
        }
        super.onDestroy();
    }
}
