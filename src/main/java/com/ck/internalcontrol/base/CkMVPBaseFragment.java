/*
 * A fragment base that builds and attaches its presenter by reflection and gathers Rx
 * subscriptions for disposal. It also turns resumes and ViewPager visibility changes into a single
 * onUserVisible callback. The presenter exists from onCreate until onDestroy. Subclasses override
 * onUserVisible to refresh their data.
 */
package com.ck.internalcontrol.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 内控模块 MVP 碎片基类：onCreate 时按第二个泛型参数创建主持者并绑定本碎片，onDestroy 时解除绑定。
 * 通过 addSubscribe 加入的订阅在 onDestroy 时取消。getContext() 由 Fragment 提供。
 * 碎片再次对用户可见时调用 onUserVisible()，包括 ViewPager 切回本页，以及从别的界面返回时本页正显示；
 * 首次显示不调用。
 */
public abstract class CkMVPBaseFragment<V extends CkBaseView, T extends CkBasePresenterImpl<V>> extends Fragment implements CkBaseView {

    public T mPresenter;

    protected CompositeDisposable mCompositeDisposable;

    /**
     * The first onResume clears this flag, so only later resumes count as becoming visible again.
     */
    private boolean isFirstResume = true;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = CkBasePresenterImpl.newInstance(this, CkMVPBaseFragment.class);
        mPresenter.attachView((V) this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        // The hint defaults to true, so a fragment outside a ViewPager calls onUserVisible on
        // every resume after the first.
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check ignores hint changes made before the fragment is running; those are
        // covered by onResume instead.
        if (isVisibleToUser && isResumed()) {
            onUserVisible();
        }
    }

    /**
     * This is an empty hook, so subclasses that do not override it get no refresh.
     */
    public void onUserVisible() {
    }

    // 添加订阅
    public void addSubscribe(Disposable disposable) {
        // The container is created lazily on the first subscription, so it stays null if the
        // fragment never subscribes.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            // Clearing disposes every pending subscription before teardown, so no emission reaches
            // a fragment that is being destroyed.
            mCompositeDisposable.clear();
        }
        super.onDestroy();
        // The view is detached last, after the fragment's own destruction.
        mPresenter.detachView();
    }
}
