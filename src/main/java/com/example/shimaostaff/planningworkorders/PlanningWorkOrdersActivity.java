/*
 * Hosts a two-tab pager of PlanningWorkOrderListFragment pages and a filter panel, and keeps the
 * current filter in public static fields. init runs once from onCreate. It clears the static
 * filter values, wires up the filter view, and builds one fragment per tab title with its index in
 * the "tabId" argument. It then fills the two spinners. When a tab is selected or a filter is
 * applied, only the fragment of the selected tab is refreshed. The filter path first rewrites
 * period and status before that refresh.
 */
package com.example.shimaostaff.planningworkorders;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.planningworkorderlist.PlanningWorkOrderListFragment;
import com.example.shimaostaff.view.shaixuan.JHGD.JHGD_LayerView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

public class PlanningWorkOrdersActivity extends AppCompatActivity implements View.OnClickListener, JHGD_LayerView.CallBackListener_Layer {

    private TabLayout tbl_jihuagongdan;
    private ViewPager vp_jihuagongdan;
    /**
     * Tab titles. Their count sets both the number of fragments and the pager count, so the two
     * always match.
     */
    private String[] mTitles = {"待跟进","已跟进"};
    private ArrayList<MVPBaseFragment> fragments;

    private Spinner sp_jhgd_gdlx;
    private Spinner sp_jhgd_sfcs;

    /**
     * These are static, so the values outlive this activity instance and any class can read them
     * without a reference to it. init resets all four, so each new screen starts with no filter.
     */
    public static String divideName = "";
    public static String divideId = "";
    public static String period = "",status = "";
    private SMFilterView m_filterView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planningworkorders);
        //设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags are cleared first because they would override the transparent
            // bar colours set below. The layout flags let content draw under both bars.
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
        period = "";
        status = "";
        divideId = "";
        divideName = "";
        m_filterView = findViewById(R.id.filter_view);
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onItemClicked(SMFilterItem item) {

            }

            @Override
            public void onFilter(Map<String, Object> items) {
                // The map passed in is ignored. The selection is read back from the filter view
                // itself.
                onFilterAction(m_filterView.getItemSelected());
            }
        });
        m_filterView.updateType(5, "");
        tbl_jihuagongdan = findViewById(R.id.tbl_jihuagongdan);
        vp_jihuagongdan = findViewById(R.id.vp_jihuagongdan);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        fragments = new ArrayList<>();
        // Tab index i and fragments index i refer to the same page, and each fragment receives i
        // as "tabId".
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle=new Bundle();
            bundle.putInt("tabId",i);
            fragments.add(PlanningWorkOrderListFragment.newInstance(bundle));
        }
        // A limit equal to the page count, here 2, keeps every page alive while it is off screen.
        vp_jihuagongdan.setOffscreenPageLimit(fragments.size());
        vp_jihuagongdan.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public MVPBaseFragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentStatePagerAdapter may return a fragment restored from saved state
                // instead of the one created in init. Storing it back keeps the list pointing at
                // the attached page, so the refresh calls below reach the live fragment.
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
        tbl_jihuagongdan.setupWithViewPager(vp_jihuagongdan);
        tbl_jihuagongdan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_jihuagongdan.setCurrentItem(tab.getPosition());
                // Calls onRefresh on the newly selected page every time it becomes selected.
                // Reselecting the current tab does nothing.
                PlanningWorkOrderListFragment fragment=(PlanningWorkOrderListFragment)fragments.get(tab.getPosition());
                fragment.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vp_jihuagongdan.setCurrentItem(0);

        //工单类型
        sp_jhgd_gdlx = findViewById(R.id.sp_jhgd_gdlx);
        ArrayList<String> data_list = new ArrayList<String>();
        data_list.add("工单类型");
        data_list.add("周维护");
        data_list.add("月维护");
        data_list.add("年维护");
        data_list.add("视情维护");
        //适配器
        ArrayAdapter<String> arr_adapter1= new ArrayAdapter<String>(this, R.layout.spinner_item_text2, data_list);
        //设置样式
        arr_adapter1.setDropDownViewResource(R.layout.spinner_item_text2);
        //加载适配器
        sp_jhgd_gdlx.setAdapter(arr_adapter1);
        // Index 0 is the placeholder label, so the spinner starts with no real choice shown.
        sp_jhgd_gdlx.setSelection(0,true);

        //是否超时
        sp_jhgd_sfcs = findViewById(R.id.sp_jhgd_sfcs);
        ArrayList<String> data_list2 = new ArrayList<String>();
        data_list2.add("是否超时");
        data_list2.add("周维护");
        data_list2.add("月维护");
        data_list2.add("年维护");
        data_list2.add("视情维护");
        //适配器
        ArrayAdapter<String> arr_adapter2= new ArrayAdapter<String>(this, R.layout.spinner_item_text2, data_list2);
        //设置样式
        arr_adapter2.setDropDownViewResource(R.layout.spinner_item_text2);
        //加载适配器
        sp_jhgd_sfcs.setAdapter(arr_adapter2);
        // Starts on its placeholder label at index 0, the same as the first spinner.
        sp_jhgd_sfcs.setSelection(0,true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                // Only the back icon is handled. Any other clicked view falls through and does
                // nothing.
                finish();
                break;

        }
    }

    @Override
    public void JHGDMode(String period, String status) {
        // The values are written to the static fields and not to per-instance state.
        this.period = period;
        this.status = status;
        // Only the page of the currently selected tab is refreshed. The other tab keeps its
        // earlier list until it is selected, which triggers its own onRefresh.
        PlanningWorkOrderListFragment fragment=(PlanningWorkOrderListFragment)fragments.get(tbl_jihuagongdan.getSelectedTabPosition());
        fragment.pageHelper.refresh();
    }


    /**
     * Show filterview
     */
    public void showFilterView() {
        // m_filterView is assigned in init, so before that the call does nothing.
        if (m_filterView != null) {
            m_filterView.animationShowout();
        }
    }

    private void onFilterAction(Map<String, Object> items) {
        // A missing key becomes an empty string rather than null, so a field the user left unset
        // resets to empty. The stored values are cast to String.
        this.period = items.containsKey("8") ? (String) items.get("8") : "";
        this.status = items.containsKey("9") ? (String) items.get("9") : "";
        PlanningWorkOrderListFragment fragment=(PlanningWorkOrderListFragment)fragments.get(tbl_jihuagongdan.getSelectedTabPosition());
        fragment.pageHelper.refresh();
    }
}
