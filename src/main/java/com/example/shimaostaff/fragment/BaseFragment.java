/*
 * Calls onUserVisible when the fragment becomes visible again: either it resumes while its visible
 * hint is set, or the hint turns on while it is resumed. The very first resume is skipped so the
 * initial load is not repeated.
 */
package com.example.shimaostaff.fragment;

import androidx.fragment.app.Fragment;

/**
 * 碎片基类：碎片再次对用户可见时调用 onUserVisible()，
 * 包括 ViewPager 切回本页，以及从别的界面返回时本页正显示。首次显示不调用。
 */
public class BaseFragment extends Fragment {

    private boolean isFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onUserVisible();
        }
    }

    public void onUserVisible() {
    }
}
