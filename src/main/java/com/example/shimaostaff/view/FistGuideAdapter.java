/*
 * Pages a fixed list of ready-made FrameLayouts through a ViewPager. Each view is both the page
 * and its key object: instantiateItem attaches the view at full size, and destroyItem detaches it
 * again.
 */
package com.example.shimaostaff.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 首次启动引导页的翻页适配器：每页是一张已设好背景图的 FrameLayout。
 */
public class FistGuideAdapter extends PagerAdapter {

    /**
     * The caller's own list is kept, not a copy, so the page count always follows that list's
     * current size.
     */
    private List<FrameLayout> mGuides;

    /**
     * context 未用到，保留与调用处一致的参数
     */
    public FistGuideAdapter(Context context, List<FrameLayout> guides) {
        this.mGuides = guides;
    }

    @Override
    public int getCount() {
        return mGuides.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the view itself, so identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout guide = mGuides.get(position);
        // A view can have only one parent; destroyItem must detach it before this same instance
        // can be added again.
        container.addView(guide, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return guide;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
