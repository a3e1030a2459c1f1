package com.ck.internalcontrol.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * 碎片基类：onCreateView 里加载 setContentId() 的布局、绑定视图，再调用 initViews。
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setContentId(), container, false);
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    protected abstract int setContentId();

    protected abstract void initViews(View contentView);
}
