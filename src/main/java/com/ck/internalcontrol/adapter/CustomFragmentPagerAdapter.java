/*
 * Feeds a ViewPager from a list of FragmentPagerBean entries, each holding a fragment and a tab
 * title. Bounds checks make getItem return null and getPageTitle fall back to the default outside
 * the list. instantiateItem writes back whichever fragment the FragmentManager actually supplied,
 * so each list entry refers to the live instance.
 */
package com.ck.internalcontrol.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    private Context context;

    private List<FragmentPagerBean> pagerBeanList;

    /**
     * Constructor that takes a FragmentManager
     *
     * @param fm Interface to interact with fragments
     */
    public CustomFragmentPagerAdapter(FragmentManager fm, Context context
            , List<FragmentPagerBean> pagerBeanList) {
        super(fm);
        this.context = context;
        this.pagerBeanList = pagerBeanList;
    }

    @Override
    public int getCount() {
        return pagerBeanList.size();
    }

    @Override
    public Fragment getItem(int position) {
        if(position>=0&&position<=pagerBeanList.size()-1){
            return pagerBeanList.get(position).getFragment();
        }else{
            return null;
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass can return a fragment that the FragmentManager restored instead of the
        // one in the list. Replacing the entry keeps the list in step with what is shown, and the
        // title carries over. The list must support set, or this line throws.
        Object item = super.instantiateItem(container, position);
        pagerBeanList.set(position, new FragmentPagerBean((Fragment) item, pagerBeanList.get(position).getTitle()));
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(position>=0&&position<=pagerBeanList.size()-1){
            return pagerBeanList.get(position).getTitle();
        }else{
            return super.getPageTitle(position);
        }
    }
}
