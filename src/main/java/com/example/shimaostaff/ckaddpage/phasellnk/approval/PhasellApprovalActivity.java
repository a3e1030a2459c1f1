/*
 * Shows a three-page approval list, with a ViewPager of PhasellApprovalFragment pages linked to a
 * TabLayout and one shared filter panel. The static fields (the filter view, divideName, divideId
 * and tabPositionType) are shared with the fragments. When a tab is selected, its fragment calls
 * updataFilterView to switch the filter type, and the fragment's filter button opens the panel
 * through the static showFilterView. Confirming the filter reads the selected items and passes
 * status and audit type to the page the ViewPager currently shows, through update.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.approval;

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

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

public class PhasellApprovalActivity extends AppCompatActivity {


    @BindView(R.id.approval_tab)
    TabLayout approvalTab;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.approval_viewpager)
    ViewPager approvalViewpager;
    /**
     * The array length sets both the page count and the number of fragments built, and each index
     * becomes that fragment's "tabId".
     */
    private String[] mTitles = {"待审批","已审批","我发起的"};
    private ArrayList<Fragment> fragments;
    /**
     * Set only by updataFilterView; onFilterAction uses it to choose which filter key holds the
     * status.
     */
    private int tabPosition = 0;
    /**
     * Static so that the static showFilterView, called from the fragments, can reach it.
     */
    static SMFilterView m_filterView;

    String m_spStatus;
    static String m_filterAuditType;
    String m_spXL;
    String m_spDL;
    public static int putTypeCBListSP = 27;
    /**
     * The last filter type passed to updataFilterView; showFilterView re-applies it only when it
     * is 28.
     */
    private static int tabPositionType = 0;

    /**
     * 审批列表页 xiangmu id
     */
    public static String divideName = "";
    /**
     * Read together with divideName: requests send this id only when divideName is non-empty.
     */
    public static String divideId = "";
    private String status = "";

    public static void goTo(Context context) {
        Intent intent = new Intent(context, PhasellApprovalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nkapproval);
        ButterKnife.bind(this);

        // These statics outlive any one activity instance, so each launch resets them before the
        // pages load.
        putTypeCBListSP = 27;
        m_filterAuditType = "";
        tabPositionType = 0;
        status = "-1";
        divideName = "";
        divideId = "";
        m_filterView = findViewById(R.id.filter_view);
        //初始化筛选控件
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onItemClicked(SMFilterItem item) {

            }

            @Override
            public void onFilter(Map<String, Object> items) {
                // Reads the panel's current selection from getItemSelected rather than using the
                // map passed to the callback.
                onFilterAction(m_filterView.getItemSelected());
            }
        });
        // 27 is also the type the first page sets in PhasellApprovalFragment.onRefresh, so the
        // panel starts out matching page 0.
        m_filterView.updateType(putTypeCBListSP, "");
        // On Lollipop and later, the layout is drawn behind transparent status and navigation
        // bars.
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

    /**
     * Called by PhasellApprovalFragment.onRefresh, for example (1, 28) when the second tab is
     * selected; it clears the previous status so an old filter value is not kept.
     */
    public void updataFilterView(int position, int type) {
        status = "";
        tabPosition = position;
        tabPositionType = type;
        m_filterView.updateType(type, "");
    }

    /**
     * With tabPosition 1 the status comes from key "115", otherwise from "42"; a missing key gives
     * "" for both status and audit type.
     */
    private void onFilterAction(Map<String, Object> items) {
        //更新当前界面
        m_filterAuditType = items.containsKey("114") ? (String) items.get("114") : "";
        if (tabPosition == 1)
            status = items.containsKey("115") ? (String) items.get("115") : "";
        else
            status = items.containsKey("42") ? (String) items.get("42") : "";
        // The target is the ViewPager's current item, not tabPosition, and the cast assumes every
        // page is a PhasellApprovalFragment.
        PhasellApprovalFragment fragment = (PhasellApprovalFragment) fragments.get(approvalViewpager.getCurrentItem());
        fragment.update(status, m_filterAuditType);
    }

    /**
     * Builds the fragments once, up front, so the adapter, the tab listener and onFilterAction all
     * index the same instances.
     */
    private void initVIew() {
        fragments = new ArrayList<>();
        for (int i=0;i<mTitles.length;i++){
            Bundle bundle = new Bundle();
            bundle.putInt("tabId",i);
            fragments.add(PhasellApprovalFragment.newInstance(bundle));
        }

        // getItem returns the pre-built instances from the list rather than creating new ones.
        approvalViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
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
        // Creates one tab per page, using getPageTitle for the labels.
        approvalTab.setupWithViewPager(approvalViewpager);

        //添加Tab监听
        approvalTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //当Tab选中的时候联动ViewPager显示相应的内容
                approvalViewpager.setCurrentItem(tab.getPosition());
                PhasellApprovalFragment fragment = (PhasellApprovalFragment) fragments.get(tab.getPosition());
                fragment.onRefresh(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points at this instance's view, so a newer instance's
        // panel is left in place.
        if (m_filterView == findViewById(R.id.filter_view)) {
            m_filterView = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Does nothing when no activity has set up the panel.
     */
    public static void showFilterView() {
        if (m_filterView != null) {
            if (tabPositionType == 28) {
                m_filterView.updateType(tabPositionType, ""); // updata typeCBListSP
            }
            m_filterView.animationShowout();
        }
    }
}
