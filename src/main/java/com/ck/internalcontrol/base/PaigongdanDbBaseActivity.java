/*
 * Base activity that gives subclasses three shared services: a static helper to start another
 * activity by class, a lazily built container for RxJava disposables that is cleared in onDestroy,
 * and a single reused loading dialog shown and hidden through showLoading and dismissLoading.
 */
package com.ck.internalcontrol.base;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ck.internalcontrol.wedgit.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class PaigongdanDbBaseActivity extends AppCompatActivity {
    private LoadingDialog loadingDialog;

    protected boolean isOnselfBack = false;
    protected CompositeDisposable mCompositeDisposable;

    //启动其他activity
    public static void goTo(Context context, Class tClass) {
        Intent intent = new Intent(context, tClass);
        context.startActivity(intent);
    }

    //解绑
    protected void unSubscribe() {
        // clear() disposes every held subscription but keeps the container usable, so addSubscribe
        // can still add to it afterwards.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }

    }

    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cleared before the superclass tears the activity down.
        unSubscribe();
        super.onDestroy();
    }

    protected void showLoading(boolean cancelBack) {
        createLoading();
        if (loadingDialog != null) {
            // Set on every call because the same dialog instance is reused across calls.
            loadingDialog.setCancelable(cancelBack);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    protected void createLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).create();
        }
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
}
