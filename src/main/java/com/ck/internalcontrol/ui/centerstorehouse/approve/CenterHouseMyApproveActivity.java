/*
 * Hosts the approval list with one fragment per title, held in a list indexed by tab position. The
 * pager adapter replaces list entries with the instances it actually shows, so later refresh calls
 * reach fragments on screen. Switching tabs resets centerHouseType and rebuilds the filter for the
 * new tab's position. A confirmed filter stores the chosen value and refreshes only the selected
 * tab's fragment.
 */
package com.ck.internalcontrol.ui.centerstorehouse.approve;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.ck.internalcontrol.wedgit.filterview.MyFilterHelpter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHouseContract;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHousePresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 中央仓库我的审批：每个页签一个 CenterHouseMyApproveFragment（参数 tabId 为页签位置），
 * 碎片里的"筛选"调 showFilterView，筛选确定后刷新当前页签。
 */
@Route(path = "/center/apply/myapprove")
public class CenterHouseMyApproveActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter>
        implements CenterHouseContract.View {

    /**
     * The number of titles sets both the page count and how many fragments are created.
     */
    private final String[] mTitles = {"待审批", "已审批"};
    /**
     * Index equals tab position. Entries are replaced in instantiateItem, so they always point to
     * the instances the pager uses.
     */
    private final List<CenterHouseMyApproveFragment> fragments = new ArrayList<>();

    private TabLayout tbl_jihuagongdan;
    private MyFilterView filterView;
    /**
     * The chosen filter value; an empty string means no filter. It is reset on every tab change.
     */
    private String centerHouseType = "";

    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_my_approve;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("我的审批");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        filterView = (MyFilterView) findViewById(R.id.filterView);
        tbl_jihuagongdan = (TabLayout) findViewById(R.id.tbl_jihuagongdan);
        ViewPager vp_jihuagongdan = (ViewPager) findViewById(R.id.vp_jihuagongdan);
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            fragments.add(CenterHouseMyApproveFragment.newInstance(bundle));
        }
        // Keeps every page loaded, so both fragments stay attached and either can be refreshed.
        vp_jihuagongdan.setOffscreenPageLimit(fragments.size());
        vp_jihuagongdan.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public CenterHouseMyApproveFragment getItem(int i) {
                // Used only when the fragment manager has no saved instance for this position.
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After state restore, the parent may return a recreated fragment instead of
                // calling getItem. Storing it keeps fragments.get(i) pointing at the live page.
                Object item = super.instantiateItem(container, position);
                fragments.set(position, (CenterHouseMyApproveFragment) item);
                return item;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        tbl_jihuagongdan.setupWithViewPager(vp_jihuagongdan);
        tbl_jihuagongdan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The filter choice is cleared before rebuilding, so each newly selected tab
                // starts unfiltered.
                centerHouseType = "";
                // The tab position becomes the filter's model type as a string, "0" or "1".
                initFilterView(String.valueOf(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Builds the filter for the first tab directly, since it is selected before the tab
        // listener above is added.
        initFilterView("0");
    }

    private void initFilterView(String modelType) {
        List<MyFilterBean> filterList = new ArrayList<>();
        filterList.add(MyFilterHelpter.addApplyCenterHouse(modelType, centerHouseType));
        filterView.updateData(filterList);
        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                Object value = items.get(MyFilterHelpter.TYPE_EVENT_CENTER_SELECT);
                // A missing or non-string value becomes "", which clears the filter.
                centerHouseType = value instanceof String ? (String) value : "";
                // Only the selected tab's fragment reloads; the other keeps its data until it is
                // refreshed itself.
                fragments.get(tbl_jihuagongdan.getSelectedTabPosition()).onRefresh();
            }

            @Override
            public void onItemClicked(MyFilterBean select) {

            }
        });
    }

    /**
     * Called by the fragments; does nothing if initView has not yet set filterView.
     */
    public void showFilterView() {
        if (filterView != null) {
            filterView.animationShowout();
        }
    }

    @Override
    public void showingLoad() {

    }

    @Override
    public void dismissLoad() {

    }
}
