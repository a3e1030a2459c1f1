/*
 * Hosts the three approval tabs: a ViewPager of CBApprovalFragment pages, one per title, each
 * given its index as the tabId argument and linked to a TabLayout whose selection refreshes the
 * chosen page. The activity also holds the selected divide name and id, which every page reads
 * through its getters and writes after a block is picked, so one choice is shared by all tabs. A
 * filter view kept in a static field lets pages open it through showFilterView, and confirming a
 * filter sends the chosen status to whichever page is current.
 */
package com.example.shimaostaff.ckaddpage.approval;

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
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

public class CBApprovalActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.approval_viewpager)
    ViewPager approvalViewpager;
    @BindView(R.id.approval_tab)
    TabLayout approvalTab;

    /**
     * Its length sets both the number of pages built in initVIew and the adapter count; index 0, 1
     * or 2 becomes each page's tabId.
     */
    private String[] mTitles = new String[]{"待审批", "已审批", "我发起的"};
    /**
     * Page instances by position; the adapter swaps in the fragments it actually attaches, so a
     * lookup by position reaches the live page.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Static so pages can open it without a reference to this activity; set in onCreate and
     * cleared in onDestroy.
     */
    static SMFilterView m_filterView;
    String m_spStatus; // 查询状态
    String m_spXL; // 查询细类
    String m_spDL; // 查询大类
    String m_filterAuditType; // 查询的是哪个审核类型，暂时不用

    public String divideName = "";
    public String divideId = "";
    /**
     * A null is turned into an empty string and stored, so callers can test length without a null
     * check.
     */
    public String getDivideName() {
        if (divideName == null) divideName = "";
        return divideName;
    }

    public String getDivideId() {
        if (divideId == null) divideId = "";
        return divideId;
    }

    public void setDivideName(String divideName) {
        this.divideName = divideName;
    }

    public void setDivideId(String divideId) {
        this.divideId = divideId;
    }

    public static void goTo(Context context) {
        Intent starter = new Intent(context, CBApprovalActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cbapproval);
        ButterKnife.bind(this);

        // Starts with no divide chosen each time the activity is created, so pages send an empty
        // divideId until one is picked.
        divideName = "";
        divideId = "";

        // 筛选
        m_filterView = findViewById(R.id.filter_view);
        // onFilter ignores the map it is handed and reads the current selection from the view
        // itself; clicking an item repeats the same updateType call made below.
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String,Object> mapFilterResult) {
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem item) {
                m_filterView.updateType(25, "");
            }
        });
        m_filterView.updateType(25, "");

        // On API 21 and later, lays the content out behind transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 透明状态栏和导航栏
            window.clearFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }


        initVIew();
    }

    private void onFilterAction(Map<String,Object> mapFilterResult) {
        // A missing key gives an empty status, which tab 2 treats as no status filter and queries
        // by user instead.
        m_spStatus = mapFilterResult.containsKey("42") ?
                (String) mapFilterResult.get("42") :
                "";

        // Goes by the pager's current position, so only the visible page receives the status; the
        // other pages keep whatever status they had.
        CBApprovalFragment fragment = (CBApprovalFragment) fragments.get(approvalViewpager.getCurrentItem());
        fragment.update(m_spStatus);
    }

    private void initVIew() {
        //关联viewpager
        fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            fragments.add(CBApprovalFragment.newInstance(bundle));
        }
        approvalViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem may return a fragment the manager restored rather than the
                // one from getItem; storing it keeps the list pointing at the page on screen.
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
        approvalTab.setupWithViewPager(approvalViewpager);
        // Selecting a tab moves the pager and refreshes that page, which also updates its divide
        // label from the shared selection.
        approvalTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                approvalViewpager.setCurrentItem(tab.getPosition());

                CBApprovalFragment fragment = (CBApprovalFragment) fragments.get(tab.getPosition());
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

    public static void showFilterView() {
        if (m_filterView != null)
            m_filterView.animationShowout();
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only while it still holds this activity's filter view, so a
        // newer instance that already replaced it keeps its own.
        if (m_filterView == findViewById(R.id.filter_view)) {
            m_filterView = null;
        }
        super.onDestroy();
    }
}
