/*
 * Hosts three tabs of RectificationListFragment in a ViewPager and drives them from a filter
 * panel. Filter choices and the selected divide are held in public static strings, so one copy is
 * shared across every instance and outlives the activity; init resets most of them on each
 * creation. Selecting a tab refreshes that tab's fragment. Applying the filter copies the chosen
 * values into the statics and refreshes the fragment on the current page. The filter view is also
 * kept in a static field, so showFilterView can open it without an instance.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

public class RectificationListOldActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.rec_tab)
    TabLayout rec_tabTab;
    /**
     * Each title gives one tab, and the number of titles sets both how many fragments are built
     * and the pager's page count.
     */
    private String[] mTitles = {"待处理", "已处理", "全部"};
    ArrayList<MVPBaseFragment> fragments;
    @BindView(R.id.rec_viewpager)
    ViewPager recViewpager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Static reference to the filter view of the live activity. It is null before the first
     * onCreate and after onDestroy of the activity that set it.
     */
    static SMFilterView m_filterView = null;
    public static String divideName = "";
    public static String divideId = "";
    public static String m_filterAuditType = "";
    public static String m_target_year = "";
    public static String m_audit_turns_no = "";
    public static String m_audit_status = "";


    String status = "";

    public static void goTo(Context context) {
        Intent intent = new Intent(context, RectificationListOldActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_list);
        ButterKnife.bind(this);
        // From API 21 on, the layout is drawn behind transparent status and navigation bars
        // instead of translucent ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        init();
    }

    private void init() {
        divideName = "";
        divideId = "";
        m_audit_turns_no = "";
        m_target_year = "";
        m_audit_status = "";

        m_filterView = findViewById(R.id.filter_view);
        // Applying the filter reads the panel's current selection through getItemSelected, not the
        // items map passed to onFilter.
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem item) {
                m_filterView.updateType(18, "");
            }
        });
        m_filterView.updateType(18, "");
        fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            // Each fragment receives its tab index under "tabId", from 0 to 2, in the same order
            // as the titles.
            bundle.putInt("tabId", i);
            fragments.add(RectificationListFragment.newInstance(bundle));
        }

        // getItem hands out the instances built above. The tab and filter handlers later read
        // those instances back from the same list by position.
        recViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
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
        rec_tabTab.setupWithViewPager(recViewpager);
        rec_tabTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                recViewpager.setCurrentItem(tab.getPosition());
                // The cast holds because every entry in the list was created by
                // RectificationListFragment.newInstance.
                RectificationListFragment rectificationListFragment = (RectificationListFragment) (fragments.get(tab.getPosition()));
                rectificationListFragment.onRefresh();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The back icon gets its own lambda listener here, which closes the activity directly.
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Does nothing when no activity has set the filter view, or after the activity that set it has
     * been destroyed.
     */
    public static void showFilterView() {
        if(m_filterView!=null){
            m_filterView.animationShowout();
        }
    }


    private void onFilterAction(Map<String, Object> items) {
        //key 46-审核类型  43-年份  44-轮次  45-审核状态
        m_filterAuditType = items.containsKey("46")?(String)items.get("46"):"";
        m_target_year = items.containsKey("43")?(String)items.get("43"):"";
        m_audit_turns_no = items.containsKey("44")?(String)items.get("44"):"";
        m_audit_status = items.containsKey("45")?(String)items.get("45"):"";
        // Only the fragment on the visible page is refreshed here; other tabs are refreshed when
        // they are selected.
        RectificationListFragment rectificationListFragment = (RectificationListFragment) (fragments.get(recViewpager.getCurrentItem()));
        rectificationListFragment.pageHelper.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points at this activity's view. This way a newer
        // instance's filter view survives the destruction of an older instance.
        if (m_filterView == findViewById(R.id.filter_view)) {
            m_filterView = null;
        }
        super.onDestroy();
    }
}
