/*
 * Hosts three approval list tabs inside a ViewPager linked to a TabLayout. Each tab is an
 * NKApprovalFragment told its position through a "tabId" argument. A shared filter view is kept in
 * a static field so showFilterView can open it from elsewhere. When a filter is applied,
 * onFilterAction reads two selected values and passes them to the fragment on the current page,
 * and selecting a tab refreshes that tab's fragment.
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

public class NKApprovalActivity extends AppCompatActivity {


    @BindView(R.id.approval_tab)
    TabLayout approvalTab;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.approval_viewpager)
    ViewPager approvalViewpager;
    private ArrayList<Fragment> fragments;
    /**
     * The number of titles sets both how many fragments initVIew builds and the pager's page
     * count. The titles also label the tabs.
     */
    private String[] mTitles = {"待审批", "已审批", "我发起的"};
    String m_spStatus;
    String m_spDL;
    String m_spXL;
    String m_filterAuditType;
    /**
     * Static so that showFilterView can reach the view without an activity instance. onDestroy
     * clears it.
     */
    static SMFilterView m_filterView;
    public static String divideName = "";//全局变量
    public static String divideId = "";

    public static void goTo(Context context) {
        Intent starter = new Intent(context, NKApprovalActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nkapproval);
        ButterKnife.bind(this);
        // Reset on every onCreate, so values from an earlier visit do not carry over.
        divideName = "";
        divideId = "";
        m_filterView = (SMFilterView) findViewById(R.id.filter_view);
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> itemSelected) {
                // The passed map is not used; the current selection is read again from the filter
                // view.
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem item) {
                // Each item click repeats the same updateType call made once at setup.
                m_filterView.updateType(17, "");

            }
        });
        m_filterView.updateType(17, "");


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        initVIew();

    }

    private void onFilterAction(Map<String, Object> itemSelected) {
        // An absent key gives "". For example, a selection holding only "42" passes that value
        // with "" as the audit type.
        m_spStatus = itemSelected.containsKey("42") ? (String) itemSelected.get("42") : "";

        m_filterAuditType = itemSelected.containsKey("46") ? (String) itemSelected.get("46") : "";

        // Only the fragment on the visible page is updated here.
        NKApprovalFragment fragment = (NKApprovalFragment) fragments.get(approvalViewpager.getCurrentItem());
        fragment.update(m_spStatus, m_filterAuditType);
    }


    private void initVIew() {

        fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            // tabId values 0, 1 and 2 match the titles at the same index.
            bundle.putInt("tabId", i);
            fragments.add(NKApprovalFragment.newInstance(bundle));
        }
        approvalViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a restore, the pager may return a fragment it recreated rather than the
                // one built above. Writing it back keeps fragments.get(position) pointing at the
                // instance on screen, which onFilterAction and the tab listener rely on.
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

        // This runs alongside the listener that setupWithViewPager adds. It reloads the newly
        // selected fragment each time a different tab is picked, and reselecting the same tab does
        // nothing.
        approvalTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                approvalViewpager.setCurrentItem(tab.getPosition());
                NKApprovalFragment fragment = (NKApprovalFragment) fragments.get(tab.getPosition());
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
    public static void showFilterView(){
        if(m_filterView != null){
            m_filterView.animationShowout();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still holds this activity's view, so a newer instance that
        // has already replaced it keeps its own.
        if (m_filterView == findViewById(R.id.filter_view)) {
            m_filterView = null;
        }
        super.onDestroy();
    }
}
