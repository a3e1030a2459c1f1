package com.ck.internalcontrol.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * 懒加载碎片基类：onCreateView 里加载 setContentId() 的布局、绑定视图，依次调用 initViews、initObserver；
 * 视图建好且第一次对用户可见时调用一次 onLazyLoad()。
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context mContext;

    /**
     * 本碎片的视图是否已建好
     */
    private boolean isViewCreated;

    /**
     * onLazyLoad 是否已调用过
     */
    private boolean isLazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setContentId(), container, false);
        ButterKnife.bind(this, view);
        initViews(view);
        initObserver();
        isViewCreated = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewCreated && !isLazyLoaded && getUserVisibleHint()) {
            isLazyLoaded = true;
            onLazyLoad();
        }
    }

    protected abstract int setContentId();

    protected abstract void initViews(View view);

    protected abstract void onLazyLoad();

    protected void initObserver() {

    }

    public void finishRefresh() {

    }
}
