/*
 * Shows one resource, identified by the "zyId" intent extra, in a three-tab pager. The tabs are
 * two order lists (tabId 0 and 1) and a base-information page (tabId 2). The tv_sx button opens a
 * filter panel with type 15 on the first tab and 16 on the second, and the button is hidden on the
 * third tab. Selecting either list tab reads the panel's selected values and passes them to the
 * visible list fragment through update. The fragments list is shared between the pager adapter and
 * the filter code, and the adapter keeps it pointing at the attached instances.
 */
package com.example.shimaostaff.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ResourceInformationOrderList.ResourceInformationOrderListFragment;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.fragment.ResouceBaseInfoFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

public class SaoMaZiYuanActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewPager vp_ziyuanxinxi;
    private TabLayout tbl_ziyuanxinxi;

    private String[] mTitles = {"待处理工单", "历史工单", "基本信息"};
    private ArrayList<Fragment> fragments;

    private String zyId;
    private SMFilterView m_filterView;
    private TextView m_tv_sx;
    /**
     * Holds the type last passed to showFilterView; item clicks in the panel refresh it with this
     * type.
     */
    private int m_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_ying_shou_jiao_lv2);

        // On API 21 and above, content is laid out behind transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
        }
        // The launching intent must carry extras containing "zyId", which is passed on to every
        // tab fragment.
        zyId = getIntent().getExtras().getString("zyId");
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        m_tv_sx = (TextView)findViewById(R.id.tv_sx);
        m_tv_sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden on page 2, so a tap here comes from page 0 (type 15) or
                // page 1 (type 16).
                showFilterView(vp_ziyuanxinxi.getCurrentItem() == 0 ? 15 : 16);
            }
        });
        m_filterView = (SMFilterView)findViewById(R.id.filter_view);
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onItemClicked(SMFilterItem src) {
                m_filterView.updateType(m_type, "");
            }

            @Override
            public void onFilter(Map<String, Object> map) {

            }
        });

        // The initial type 15 matches page 0, which is the page shown first.
        m_filterView.updateType(15, "");

        init();
    }

    private void init() {
        tbl_ziyuanxinxi = (TabLayout) findViewById(R.id.tbl_ziyunxinxi);
        vp_ziyuanxinxi = (ViewPager) findViewById(R.id.vp_ziyunxinxi);

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        fragments = new ArrayList<>();

        // Index 2 gets the base-info fragment and indexes 0 and 1 get order-list fragments. Each
        // fragment's bundle carries its tabId and the resource zyId.
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("tabId", i);
                bundle.putString("zyId", zyId);
                fragments.add(ResouceBaseInfoFragment.newInstance(bundle));
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("tabId", i);
                bundle.putString("zyId", zyId);
                fragments.add(ResourceInformationOrderListFragment.newInstance(bundle));
            }
        }

        vp_ziyuanxinxi.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // After state restore the pager may attach a recreated fragment instead of the one
                // in the list. Storing the attached instance lets onFilterAction reach the
                // fragment that is actually shown.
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

        // Tab titles come from getPageTitle, so the tabs follow mTitles in order.
        tbl_ziyuanxinxi.setupWithViewPager(vp_ziyuanxinxi);

        tbl_ziyuanxinxi.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_ziyuanxinxi.setCurrentItem(tab.getPosition());
                // Only pages 0 and 1 are order lists, and the cast in onFilterAction holds only
                // for them.
                if(tab.getPosition() < 2)
                    onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        vp_ziyuanxinxi.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The filter button is hidden on the base-info page and shown on both list pages.
                if(position == 2)
                    m_tv_sx.setVisibility(View.GONE);
                else
                    m_tv_sx.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here; it closes the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Records the type before showing the panel so later item clicks refresh with it. Does nothing
     * if the filter view was not found.
     */
    public void showFilterView(int type) {
        if (m_filterView != null) {
            m_type = type;
            m_filterView.animationShowout();
            m_filterView.updateType(type, "");
        }
    }

    /**
     * Reads filter keys "40", "41", "19", "9" and "25" as description, type ID, status, emergency
     * and assignee. Absent keys stay "", so an empty map sends five empty strings. Present values
     * must be Strings for the casts to succeed.
     */
    private void onFilterAction(Map<String, Object> map)
    {
        String desc = "";
        String typeId = "";
        String status = "";
        String emergency = "";
        String assignId = "";

        if(map.containsKey("40")) {
            desc = (String) map.get("40");
        }
        if(map.containsKey("41")) {
            typeId = (String) map.get("41");
        }
        if(map.containsKey("19")) {
            status = (String) map.get("19");
        }
        if(map.containsKey("9")) {
            emergency = (String) map.get("9");
        }
        if(map.containsKey("25")) {
            assignId = (String) map.get("25");
        }

        // The current page must be 0 or 1 here, since only those pages hold
        // ResourceInformationOrderListFragment.
        ResourceInformationOrderListFragment fragment = (ResourceInformationOrderListFragment) fragments.get(vp_ziyuanxinxi.getCurrentItem());
        fragment.update(desc, typeId, status, emergency, assignId);
    }
}
