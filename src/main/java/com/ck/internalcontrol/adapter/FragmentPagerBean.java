package com.ck.internalcontrol.adapter;

import androidx.fragment.app.Fragment;

/**
 * ViewPager 的一页：页面 Fragment 和标签标题。
 */
public class FragmentPagerBean {
    private Fragment fragment;
    private String title;

    public FragmentPagerBean(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
