/*
 * Hosts two tabs of OutTimeApprovalFragment, titled from mTitles, in a ViewPager linked to a
 * TabLayout, plus a filter view whose selections go to the fragments. A filter action reads three
 * values from the filter view into m_type, m_jd and m_jb and hands them to the fragment on screen.
 * Selecting a tab hands the same stored values to that tab's fragment. The filter view sits in a
 * static field so the static showFilterView can open it, and onDestroy releases it. The divideName
 * and divideId getters turn null into an empty string.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.fragment.OutTimeApprovalFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

/**
 * 类名称：OutTimeApprovalActivity
 * 类描述：审批订单
 */

public class OutTimeApprovalActivity extends AppCompatActivity
{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.approval_tab)
    TabLayout approvalTab;
    @BindView(R.id.approval_viewpager)
    ViewPager approvalViewpager;
    private ArrayList<Fragment> fragments;
    private String[] mTitles = {"待审批", "已审批"};

    public String divideName = "";
    public String divideId = "";

    /**
     * Replaces a null name with "" and stores it, so callers of either getter never receive null.
     */
    public String getDivideName() {
        if (divideName == null){
            divideName = "";
        }
        return divideName;
    }

    public String getDivideId() {
        if (divideId == null){
            divideId = "";
        }
        return divideId;
    }

    public void setDivideName(String divideName) {
        this.divideName = divideName;
    }

    public void setDivideId(String divideId) {
        this.divideId = divideId;
    }




    //筛选框
    static SMFilterView m_filterView;
    /**
     * Last values taken from the filter; they stay null until the first filter action, so a tab
     * selected before that passes nulls to update.
     */
    String m_type;
    String m_jd;
    String m_jb;
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, OutTimeApprovalActivity.class);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        //绑定控件
        ButterKnife.bind(this);
        divideName = "";
        divideId = "";
        m_filterView = (SMFilterView)findViewById(R.id.filter_view);
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> values) {
                // The values map passed in is not used; the selection is read from the filter view
                // itself.
                onFilterAction(m_filterView.getItemSelected());
            }
            @Override
            public void onItemClicked(SMFilterItem item) {

                // Clicking an item repeats the same updateType call as the initial setup below.
                m_filterView.updateType(23, "");
            }
        });
        //初始化条件
        m_filterView.updateType(23, "");

        // From API 21 the window draws behind transparent status and navigation bars, so the
        // layout extends under them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        initVIew();
    }

    //筛选框事件回调
    private void onFilterAction(Map<String,Object> filter){
        // An absent key yields ""; each value is cast to String, so a value of another type throws
        // ClassCastException.
        m_type = filter.containsKey("116")? (String)filter.get("116") :"";
        m_jd = filter.containsKey("117")? (String)filter.get("117") : "";
        m_jb = filter.containsKey("118")? (String)filter.get("118") : "";
        // Only the visible tab is updated here; the other tab gets the stored values when it is
        // selected.
        OutTimeApprovalFragment fragment = (OutTimeApprovalFragment) fragments.get(approvalViewpager.getCurrentItem());
        fragment.update(m_type, m_jd, m_jb);
    }
    private void initVIew() {
        fragments = new ArrayList<>();
        // Each fragment receives its index as "tabId": 0 for the first title and 1 for the second.
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId",i);
            OutTimeApprovalFragment orderAllFragment = OutTimeApprovalFragment.newInstance(bundle);
            fragments.add(orderAllFragment);
        }
        approvalViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Returns the prebuilt instances, and instantiateItem stores the fragment the pager
                // actually uses, so the list and the pager refer to the same fragments.
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                fragments.set(position, (Fragment) item);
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
        approvalTab.setupWithViewPager(approvalViewpager);
        approvalTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing the stored filter on selection makes the newly shown tab use the filter
                // last applied on the other tab.
                approvalViewpager.setCurrentItem(tab.getPosition());
                OutTimeApprovalFragment fragment = (OutTimeApprovalFragment) fragments.get(tab.getPosition());
                fragment.update(m_type, m_jd, m_jb);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Callable without an activity reference; does nothing while no instance holds the filter
     * view.
     */
    public static void showFilterView() {
        if (m_filterView != null)
            m_filterView.animationShowout();
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points to this instance's view, so a newer instance
        // that has already replaced it keeps its reference. Clearing it also stops the static
        // field from holding this activity's views after destruction.
        if (m_filterView == findViewById(R.id.filter_view)) {
            m_filterView = null;
        }
        super.onDestroy();
    }
}
