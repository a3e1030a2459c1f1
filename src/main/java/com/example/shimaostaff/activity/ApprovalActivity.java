/*
 * Shows approvals on three ViewPager pages, each an ApprovalFragment, with a TabLayout for
 * switching and a filter panel whose results go to the page in view. onCreate binds views, hooks
 * the filter callback, makes the system bars transparent and then builds the pages in initVIew.
 * Selecting a tab refreshes that page with the audit values last stored by setSelect. The filter
 * panel sits in a static field, so other code can open it through showFilterView while an instance
 * is alive. onDestroy clears that field only if it still refers to this activity's panel.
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
import com.example.shimaostaff.fragment.ApprovalFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

public class ApprovalActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.approval_tab)
    TabLayout approvalTab;
    @BindView(R.id.approval_viewpager)
    ViewPager approvalViewpager;

    private ArrayList<Fragment> fragments;
    /**
     * The array length sets the page count, and each index becomes the page's tabId.
     */
    private String[] mTitles = {"待审批", "已审批", "我发起的"};
    private String auditType = "";
    private String auditSubType = "";
    private String auditStatus = "";
    /**
     * These start empty, are reset in onCreate and may be set to null through the setters.
     */
    public String divideName = "";
    public String divideId = "";

    /**
     * Replaces a stored null with "", so callers of this getter and getDivideId always get a
     * non-null string.
     */
    public String getDivideName() {
        if (divideName == null) {
            divideName = "";
        }
        return divideName;
    }

    public String getDivideId() {
        if (divideId == null) {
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

    public static void start(Context context) {
        Intent starter = new Intent(context, ApprovalActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        ButterKnife.bind(this);
        this.divideName = "";
        this.divideId = "";

        // Stored in a static field so the static showFilterView can reach it without an activity
        // instance.
        m_filterView = findViewById(R.id.filter_view);
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                // Ignores the map passed in and reads the selection from the view instead.
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem item) {
                // Any item click re-applies the same type and empty argument used at startup.
                m_filterView.updateType(13, "");
            }
        });
        m_filterView.updateType(13, "");
        // On Lollipop and later, content is laid out behind the status and navigation bars.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the transparent bar colours to take
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Must follow ButterKnife.bind, because initVIew uses the bound pager and tab views.
        initVIew();
    }

    /**
     * These hold the values from the last filter action.
     */
    String m_spDL;
    String m_spXL;
    String m_spStatus;

    private void onFilterAction(Map<String, Object> items) {
        // A missing key gives "", while a key mapped to null gives null. For example, with {"30":
        // "A"} the fields become "A", "", "". Each value must be a String, or the cast throws.
        m_spDL = items.containsKey("30") ? (String) items.get("30") : "";
        m_spXL = items.containsKey("31") ? (String) items.get("31") : "";
        m_spStatus = items.containsKey("32") ? (String) items.get("32") : "";

        // Only the page now shown receives the filter values. Other pages keep their old ones.
        ApprovalFragment fragment = (ApprovalFragment) fragments.get(approvalViewpager.getCurrentItem());
        fragment.update(m_spDL, m_spXL, m_spStatus);
    }

    private void initVIew() {
        fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            // For example, the three titles give fragments with tabId 0, 1 and 2.
            fragments.add(ApprovalFragment.newInstance(bundle));
        }
        approvalViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The pager may hand back a restored fragment instead of calling getItem(), so the
                // list is kept pointing at the instance actually attached.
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
        // The tab labels come from getPageTitle, so tabs and pages share mTitles as their source.
        approvalTab.setupWithViewPager(approvalViewpager);
        approvalTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                approvalViewpager.setCurrentItem(tab.getPosition());
                ApprovalFragment fragment = (ApprovalFragment) fragments.get(tab.getPosition());
                // Passes the setSelect values, which are "" until set, not the m_sp* filter
                // values.
                fragment.onRefresh(auditType, auditSubType, auditStatus);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Static, so it can outlive the activity that set it until onDestroy clears it.
     */
    static SMFilterView m_filterView;


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    public static void showFilterView() {
        // Does nothing when no live activity has set the panel.
        if (m_filterView != null) {
            m_filterView.animationShowout();
        }
    }

    /**
     * Only stores the values, which take effect on the next tab selection. No page is refreshed
     * here.
     */
    public void setSelect(String auditType, String auditSubType, String auditStatus) {
        this.auditType = auditType;
        this.auditSubType = auditSubType;
        this.auditStatus = auditStatus;
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps an older activity's destruction from clearing a panel set by a
        // newer instance.
        if (m_filterView == findViewById(R.id.filter_view)) {
            m_filterView = null;
        }
        super.onDestroy();
    }
}
