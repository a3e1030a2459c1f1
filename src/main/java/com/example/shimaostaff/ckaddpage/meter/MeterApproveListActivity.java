/*
 * Hosts three approval-list pages, one per tab title, in a ViewPager linked to a TabLayout, with a
 * filter panel that slides in over them. onCreate binds views, clears the static block selection
 * that the pages read and write, makes the system bars transparent, then builds the pages and only
 * after that registers the filter callback that loops over them. Pages open the filter panel
 * through showFilterView, and the back key closes an open panel before it leaves the screen.
 */
package com.example.shimaostaff.ckaddpage.meter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.example.shimaostaff.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 审批任务
 */
public class MeterApproveListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.approval_tab)
    TabLayout approvalTab;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.filter_view)
    MyFilterView filterView;
    /**
     * The number of titles fixes how many pages initVIew creates and how many getCount reports,
     * and each page receives its index as "tabId".
     */
    private String[] mTitles = {"待审批","已审批","我发起的"};
    /**
     * Filled once in initVIew and read by both the pager adapter and the filter callback.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void goTo(Context context) {
        Intent starter = new Intent(context, MeterApproveListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meter_approve_list);
        ButterKnife.bind(this);
        // The static selection outlives earlier instances, so it is reset here to make each visit
        // start with no block chosen.
        divideName = "";
        divideId = "";
        //5.0以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags are cleared so that the transparent bar colours set below can
            // be drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //内容延伸到状态栏和导航栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //将状态栏设置成透明色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Pages must exist before the filter callback is set, because onFilter iterates over
        // fragments.
        initVIew();
        initFilterViewAndRefresh();
    }
    private String mFilterMeterType,mFilterMeterCategory,mFilterMeterStatus;
    String m_spDL;
    String m_spStatus;
    String m_spXL;
    /**
     * Starts the panel with an empty filter list, then stores the three chosen values each time a
     * filter is applied.
     */
    private void initFilterViewAndRefresh() {
        List<MyFilterBean> filterList = new ArrayList<>();
        filterView.updateData(filterList);
        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                // Keys "9", "10" and "11" select entries from the panel's result map; a missing
                // key gives null, and a non-String value throws ClassCastException at the cast.
                mFilterMeterType = (String) items.get("9");
                mFilterMeterCategory = (String) items.get("10");
                mFilterMeterStatus = (String) items.get("11");
                for (Fragment itemFragment:fragments) {
                    // Null entries are skipped before the type check.
                    if (itemFragment!=null){
                        boolean isReadList = itemFragment instanceof MeterReadListFragment;
                    }
                }
            }
            @Override
            public void onItemClicked(MyFilterBean filterBean) {
            }
        });
    }

    /**
     * Builds one MeterApproveListFragment per title, passing its index (0, 1 or 2), then attaches
     * the pager and tabs.
     */
    private void initVIew() {
        fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            fragments.add(MeterApproveListFragment.newInstance(bundle));
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Returns the prebuilt instance for the position, so position 2 gives the page
                // created with tabId 2.
                return fragments.get(i);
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
        // setupWithViewPager names each tab from getPageTitle, so tab i shows mTitles[i].
        approvalTab.setupWithViewPager(viewPager);
    }
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The block chosen in BlockChooseActivity, shared with every page; an empty name makes the
     * pages show a default label instead.
     */
    public static String divideName = "", divideId = "";

    @Override
    public void onBackPressed() {
        // An open filter panel is hidden first, so one back press closes it without leaving the
        // screen.
        if (filterView.isShown()) {
            filterView.animationHide(true);
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Toggles the panel: it slides in when hidden and slides out when shown.
     */
    public void showFilterView(){
        if (! filterView.isShown()){
            filterView.animationShowout();
        }else {
            filterView.animationHide(true);
        }
    }

}
