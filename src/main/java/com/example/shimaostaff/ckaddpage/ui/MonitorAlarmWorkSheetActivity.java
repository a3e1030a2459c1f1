/*
 * Hosts the monitoring-alarm work order screen, which has a two-tab pager of
 * MonitorAlarmWorkSheetFragment lists and a slide-in filter panel for event type and level.
 * onCreate resets the static block selection that the fragments read and write, makes the system
 * bars transparent, builds the pager and then the filter. Applying the filter pushes the chosen
 * type and level into every fragment, and selecting a tab refreshes that tab's list. The fragments
 * call showFilterView to toggle the panel, and Back closes an open panel before leaving the
 * screen.
 */
package com.example.shimaostaff.ckaddpage.ui;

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

import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.ck.internalcontrol.wedgit.filterview.MyFilterHelpter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.example.shimaostaff.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 监控告警工单
 */
public class MonitorAlarmWorkSheetActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.filter_view)
    MyFilterView filterView;
    String m_spXL;
    String m_spStatus;
    String m_spDL;
    @BindView(R.id.approval_tab)
    TabLayout approvalTab;
    /**
     * Pager fragments by position: index 0 is the 待跟进 tab and index 1 the 已跟进 tab, matching
     * mTitles.
     */
    private ArrayList<Fragment> fragments;
    private String mTitles[] = new String[]{"待跟进", "已跟进"};
    @BindView(R.id.approval_viewpager)
    ViewPager approvalViewpager;
    /**
     * Last applied filter codes; both are null until the user applies the filter, and the panel is
     * rebuilt from them.
     */
    private String mFilterEventType;
    private String mFilterEventLevel;


    /**
     * Selected block, kept in static fields shared with the fragments, which read it in their
     * queries and set it from the block picker; empty means no block filter.
     */
    public static String divideName="";
    public static String divideId="";

    public static void goTo(Context context)
    {
        Intent starter=new Intent(context,MonitorAlarmWorkSheetActivity.class);
        context.startActivity(starter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_alarm_work_sheet);
        ButterKnife.bind(this);


        // Cleared on every create because static fields outlive the activity, and an old block
        // choice would otherwise still filter the lists.
        divideName="";
        divideId="";

        //沉浸式状态栏和导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags are cleared and the content is laid out behind the status and
            // navigation bars, which are then painted transparent; this runs only on API 21 and
            // up.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏和底部导航栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // initVIew must run first, because the filter callback loops over the fragments list that
        // initVIew creates.
        initVIew();
        initFilterViewAndRefresh();
    }

    private void initFilterViewAndRefresh() {
        List<MyFilterBean> filterList = new ArrayList<>();
        // The panel starts from the current type and level codes, which are null on first open.
        filterList.add(MyFilterHelpter.addEventTypeFilter(mFilterEventType));
        filterList.add(MyFilterHelpter.addEventLevelFilter(mFilterEventLevel));
        filterView.updateData(filterList);
        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {

            @Override
            public void onItemClicked(MyFilterBean filterBean) {

            }

            @Override
            public void onFilter(Map<String, Object> items) {
                // A missing key yields null, and the fragments then send no condition for that
                // field.
                mFilterEventType = (String) items.get("7");
                mFilterEventLevel = (String) items.get("8");
                // Each fragment gets the new codes; a fragment whose view is not created ignores
                // them (see its update).
                for (Fragment itemFragment : fragments) {
                    if (itemFragment != null && itemFragment instanceof MonitorAlarmWorkSheetFragment) {
                        MonitorAlarmWorkSheetFragment monitorAlarmWorkSheetFragment = (MonitorAlarmWorkSheetFragment) itemFragment;
                        monitorAlarmWorkSheetFragment.update(mFilterEventType, mFilterEventLevel);
                    }
                }
            }
        });
    }

    private void initVIew() {
        fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            // The tab index goes in as "tabId", and the fragment uses it to choose which work
            // order status it queries.
            bundle.putInt("tabId", i);
            fragments.add(MonitorAlarmWorkSheetFragment.newInstance(bundle));
        }
        // getItem returns the prebuilt instance for each position, and instantiateItem stores the
        // fragment the pager actually uses, so the list and the pager always refer to the same
        // fragments.
        approvalViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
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
        // Tabs are created from getPageTitle, so the titles come from mTitles.
        approvalTab.setupWithViewPager(approvalViewpager);

        approvalTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast relies on initVIew putting only MonitorAlarmWorkSheetFragment into the
                // list; onRefresh also refreshes the block label.
                approvalViewpager.setCurrentItem(tab.getPosition());
                MonitorAlarmWorkSheetFragment fragment = (MonitorAlarmWorkSheetFragment) fragments.get(tab.getPosition());
                fragment.onRefresh();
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

    @Override
    public void onBackPressed() {
        // An open filter panel takes the Back press, so the first Back only hides it.
        if (filterView.isShown()) {
            filterView.animationHide(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Toggles the panel; the fragments call this from their filter button.
     */
    public void showFilterView() {
        if (!filterView.isShown()) {
            filterView.animationShowout();
        } else {
            filterView.animationHide(true);
        }
    }
}
