/*
 * Hosts the engineering-inspection list screen: a ViewPager with two PollingListFragment pages,
 * to-do and done, linked to a TabLayout and a filter bar. init() clears the shared static filter
 * values, builds one fragment per tab carrying its index and entry mode, and then wires the pager,
 * the tabs and the filter. Choosing filters writes endDate and fOtStatus and refreshes only the
 * visible page. Switching tabs refreshes the page just shown, so it picks up any filter set in the
 * meantime.
 */
package com.example.shimaostaff.ProjectPolling;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

/**
 * 工程巡检：待办、已办两个页签，保存当前的地块与筛选条件。
 * extra "type" 为 "gdlb_gcxj" 时从工单列表进入（列表页按工单列表方式取数）。
 */
public class PollingListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 列表页每次请求都读这些静态值；init() 每次进入时清空
     */
    public static String divideName = "";
    /**
     * divideId, like divideName, is only reset by this class and never assigned here.
     */
    public static String divideId = "";
    public static String endDate = "";
    public static String fOtStatus = "";

    private TabLayout tblPolling;
    private ViewPager vpPolling;
    /**
     * Titles also fix the page order: index 0 becomes tabId 0 (to-do) and index 1 becomes tabId 1
     * (done), and getCount uses the same length.
     */
    private String[] mTitles = {"待办", "已办"};
    /**
     * Entries are replaced with the instances the pager really attaches (see instantiateItem), so
     * the casts to PollingListFragment and the onRefresh calls reach the fragment on screen.
     */
    private ArrayList<MVPBaseFragment> fragments;
    private SMFilterView m_filterView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polling_list);
        //设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        init();
    }

    private void init() {
        // Reset before anything else, because these are static fields and values left by an
        // earlier visit would otherwise leak into the first request of this one.
        divideName = "";
        divideId = "";
        endDate = "";
        fOtStatus = "";
        // Calling equals on the literal keeps a missing extra harmless: a null type gives false,
        // the normal entry mode.
        boolean formGDLB = "gdlb_gcxj".equals(getIntent().getStringExtra("type"));

        m_filterView = findViewById(R.id.filter_view);
        // onItemClicked does nothing; onFilter ignores the map it receives and reads the filter
        // view's current selection instead.
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onItemClicked(SMFilterItem item) {

            }

            @Override
            public void onFilter(Map<String, Object> items) {
                onFilterAction(m_filterView.getItemSelected());
            }
        });
        m_filterView.updateType(5, "");

        tblPolling = findViewById(R.id.tbl_polling);
        vpPolling = findViewById(R.id.vp_polling);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            bundle.putBoolean("formGDLB", formGDLB);
            fragments.add(PollingListFragment.newInstance(bundle));
        }
        // A limit equal to the page count keeps both pages created, so neither fragment is
        // destroyed while the other one is shown.
        vpPolling.setOffscreenPageLimit(fragments.size());
        vpPolling.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public MVPBaseFragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated, the state adapter can hand back a restored
                // fragment rather than the one from getItem; writing it back keeps fragments in
                // step with what is displayed.
                Object item = super.instantiateItem(container, position);
                fragments.set(position, (MVPBaseFragment) item);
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
        // Tabs are built from the adapter's getPageTitle, so their labels come from mTitles.
        tblPolling.setupWithViewPager(vpPolling);
        tblPolling.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpPolling.setCurrentItem(tab.getPosition());
                // Every tab change reloads the chosen page; this is how a page that was off screen
                // during filtering gets the new endDate and fOtStatus.
                PollingListFragment fragment = (PollingListFragment) fragments.get(tab.getPosition());
                fragment.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens on the to-do page.
        vpPolling.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is given this listener, so no other id reaches this method.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 显示筛选栏
     */
    public void showFilterView() {
        // Guarded because m_filterView is assigned only in init(), so a call made before onCreate
        // finishes would find it null.
        if (m_filterView != null) {
            m_filterView.animationShowout();
        }
    }

    /**
     * 筛选键 "8" 为周期（请求里的 period），"9" 为是否超时（F_OT_STATUS）；没选的为空串，不作筛选。
     * 只刷新当前页签，另一页签在选中时刷新。
     */
    private void onFilterAction(Map<String, Object> items) {
        // A missing key becomes an empty string, meaning no filter. For example, a map holding
        // only "9" leaves endDate empty and sets fOtStatus to that value. A value that is not a
        // String fails the cast.
        endDate = items.containsKey("8") ? (String) items.get("8") : "";
        fOtStatus = items.containsKey("9") ? (String) items.get("9") : "";
        // Refreshes only the fragment of the selected tab, which is found by its position in
        // fragments.
        PollingListFragment fragment = (PollingListFragment) fragments.get(tblPolling.getSelectedTabPosition());
        fragment.onRefresh();
    }
}
