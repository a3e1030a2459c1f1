/*
 * Feeds a fragment pager from a list of FragmentPagerBean entries, each giving one page's fragment
 * and title; the page count is the list size.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ck.internalcontrol.adapter.FragmentPagerBean;

import java.util.List;

public class PhasellFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<FragmentPagerBean> pagerBeanList;

    /**
     * The list is kept by reference, not copied, and must not be null, since getCount reads its
     * size.
     */
    public PhasellFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior,
        List<FragmentPagerBean> pagerBeanList, Context context) {
        super(fm, behavior);
        this.context = context;
        this.pagerBeanList = pagerBeanList;
    }

    @Override
    public int getCount() {
        return pagerBeanList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Valid positions are 0 to size-1. With 3 entries, position 3 skips the lookup and null is
        // returned.
        if (position >= 0 && (position <= pagerBeanList.size() - 1)) {
            return pagerBeanList.get(position).getFragment();
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions fall back to the base class's title.
        if (position >= 0 && (position <= pagerBeanList.size() - 1)) {
            return pagerBeanList.get(position).getTitle();
        }
        return super.getPageTitle(position);
    }
}
